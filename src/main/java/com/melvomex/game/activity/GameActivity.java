/*
 * Runs the game screen: it builds the movement logic, dispatcher and fragment controller, takes
 * the shared GameScope, binds the map, info and controller views, and wires up sound and settings.
 * The listener objects are created as fields, each holding this activity, and fragments pick
 * theirs up from these fields when they attach. onResume refreshes the info panel and starts music
 * when the background_music setting is on; onPause stops it. The static getters and close helpers
 * let other classes reach the activity's parts.
 */
package com.melvomex.game.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.itwonder.mota21g.R;
import com.melvomex.game.ext.ExtActivity;
import com.melvomex.game.fragment.FragmentController;
import com.melvomex.game.fragment.RecordFragment;
import com.melvomex.game.fragment.SettingFragment;
import com.melvomex.game.fragment.ShopShortcutFragment;
import com.melvomex.game.widget.GameControllerView;
import com.melvomex.game.widget.InfoView;
import com.melvomex.game.widget.MapView;

import app.game.core.config.AppConfig;
import app.game.engine.data.GameScope;
import app.game.listeners.*;
import app.game.logic.GameEventDispatcher;
import app.game.map.GameScreen;
import app.main.MainActivity;

public class GameActivity extends MainActivity
{
	public GameScope gameData;
	public GameScreen gameScreen;
	public MapView mapView;
	public InfoView infoView;
	public GameControllerView controller;
	public FragmentController fragmentController;
	public SoundPlayer soundPlayer;
	public MusicPlayer musicPlayer;
	public GameEventDispatcher eventDispatcher;
	/**
	 * These listener objects are built during field initialisation, before onCreate, when views
	 * and gameData are still null.
	 */
	public EnemyEncounterListener encounterListener = new EnemyEncounterListener(this);
	public DialogueListener dialogueListener = new DialogueListener(this);
	public BattleDialogListener battleDialogListener = new BattleDialogListener(this);
	public MenuListener menuListener = new MenuListener(this);
	public RecordListener recordListener = new RecordListener(this);
	public SettingListener settingListener = new SettingListener(this);
	public ToolBagListener toolBagListener = new ToolBagListener(this);
	public ToolTipListener toolTipListener = new ToolTipListener(this);
	public FlyListener flyListener = new FlyListener(this);
	public ShopListener shopListener = new ShopListener(this);
	public GameControllerListener gameControllerListener = new GameControllerListener(this);
	public GameEventListener gameEventListener = new GameEventListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		gameScreen = new GameScreen(this);
		// The encounter listener receives GameScreen's battle and dialogue callbacks.
		gameScreen.listener = encounterListener;
		eventDispatcher = new GameEventDispatcher(gameEventListener);
		fragmentController = new FragmentController(this, R.id.fragment_container);
		// The screen, dispatcher and fragment controller exist before super.onCreate runs, so they
		// are already set during that call.
		super.onCreate(savedInstanceState);
		// GameScope.getInstance reads AppConfig.assets, so AppConfig.init must have run before
		// this line.
		gameData = GameScope.getInstance();
		setContentView(R.layout.activity_game);
		mapView = findViewById(R.id.map_view);
		infoView = findViewById(R.id.info_view);
		controller = findViewById(R.id.controller);
		// Direction input from the controller view goes to gameControllerListener.
		controller.callback = gameControllerListener;
		findViewById(R.id.pay).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The pay button opens ExtActivity as a separate screen.
				startActivity(new Intent(GameActivity.this, ExtActivity.class));
			}
		});
		soundPlayer = new SoundPlayer(this);
		musicPlayer = new MusicPlayer(soundPlayer);
		// The sound objects exist before the first redraw and before applySettings runs.
		mapView.redraw();
		// applySettings may change the requested orientation, which Android can answer by
		// recreating the activity.
		applySettings(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		infoView.refresh();
		// The coin count is read at resume time and handed, together with the encounter listener,
		// to a runnable queued on the info view.
		infoView.post(new PayButtonUpdater(encounterListener, AppConfig.getCoins()));
		// The setting defaults to true, so music plays unless it was turned off.
		if (AppConfig.preferences.getBoolean("background_music", true))
		{
			musicPlayer.play();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Unloads the music on every pause, and onResume loads it again.
		musicPlayer.onStop();
	}

	/**
	 * Static accessors for the activity's parts, used by fragments and listeners that hold only
	 * the activity.
	 */
	public static GameControllerView getController(GameActivity a)
	{
		return a.controller;
	}

	public static FragmentController getFragmentController(GameActivity a)
	{
		return a.fragmentController;
	}

	public static GameScreen getGameScreen(GameActivity a)
	{
		return a.gameScreen;
	}

	public static GameScope getGameData(GameActivity a)
	{
		return a.gameData;
	}

	public static InfoView getInfoView(GameActivity a)
	{
		return a.infoView;
	}

	public static MapView getMapView(GameActivity a)
	{
		return a.mapView;
	}

	public static void closeRecord(GameActivity a)
	{
		// Looks the fragment up by its class-name tag and does nothing when none is shown.
		a.fragmentController.close(RecordFragment.class);
	}

	public static void closeSetting(GameActivity a)
	{
		a.fragmentController.close(SettingFragment.class);
	}

	public static void applySettings(GameActivity a)
	{
		// Portrait is used unless an orientation was stored.
		a.setRequestedOrientation(AppConfig.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
		FragmentManager fm = a.getSupportFragmentManager();
		String tag = ShopShortcutFragment.class.getName();
		Fragment f = fm.findFragmentByTag(tag);
		// The shortcut is shown when the setting is unset. It is added only if absent and removed
		// only if present, so repeated calls change nothing.
		if (AppConfig.preferences.getBoolean("shop_shortcut", true))
		{
			if (f == null)
			{
				// commitNow applies the change at once, and the AllowingStateLoss variant also
				// works after state has been saved, so a later findFragmentByTag already sees the
				// change.
				fm.beginTransaction().add(R.id.shop_shortcut_container, new ShopShortcutFragment(), tag).commitNowAllowingStateLoss();
			}
		}
		else if (f != null)
		{
			fm.beginTransaction().remove(f).commitNowAllowingStateLoss();
		}
	}
}
