/*
 * Robolectric tests for SettingFragment on a GameActivity whose config preferences start with game
 * sound and all-function mode off. setUp shows the fragment, and each test acts through view
 * clicks, idling the main looper after each so posted work runs. The checks then read
 * SharedPreferences, the sound pool shadow, the fragment manager, the requested orientation and
 * started intents. The activity controller is kept so one test can pause, save state and stop the
 * activity.
 */
package com.melvomex.game.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.widget.CheckBox;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import app.game.listeners.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    ActivityController<GameActivity> c;
    GameActivity a;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        // Other keys are left unset, so what they show depends on their defaults, which the
        // checkbox test expects to read as checked.
        prefs.edit().clear().putBoolean("game_sound", false).putBoolean("open_all_function", false).commit();
        c = Robolectric.buildActivity(GameActivity.class).setup();
        a = c.get();
        GameActivity.getFragmentController(a).show(SettingFragment.class);
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    boolean shown(Class<?> cls) {
        return a.getSupportFragmentManager().findFragmentByTag(cls.getName()) != null;
    }

    @Test
    public void boxesShowAndStoreTheirKeys() {
        int[] ids = {R.id.game_sound, R.id.background_music, R.id.shop_shortcut, R.id.show_fight_dialog, R.id.open_all_function};
        // Keys line up with ids by index; the fight dialog box stores under show_fight_view, not a
        // key matching its id.
        String[] keys = {"game_sound", "background_music", "shop_shortcut", "show_fight_view", "open_all_function"};
        for (int i = 0; i < ids.length; i++) {
            // An absent key reads as true here, so unset keys must show checked. After one click
            // the key must hold the opposite value. For example, game_sound starts false, and
            // after a click it must read true.
            boolean stored = prefs.getBoolean(keys[i], true);
            assertEquals(keys[i], stored, ((CheckBox) a.findViewById(ids[i])).isChecked());
            click(ids[i]);
            // Using stored as the fallback makes the check fail if the click wrote nothing at all.
            assertEquals(keys[i], !stored, prefs.getBoolean(keys[i], stored));
        }
    }

    @Test
    public void soundMusicAndShortcutFollowTheirBoxes() {
        ShadowSoundPool pool = shadowOf(a.soundPlayer);
        SoundPlayer.playEffect(SoundPlayer.SoundEffect.fight);
        // Sound is off from setUp, so the fight effect must not reach the pool until the box is
        // clicked on.
        assertFalse(pool.wasResourcePlayed(R.raw.sound_fight));
        click(R.id.game_sound);
        SoundPlayer.playEffect(SoundPlayer.SoundEffect.fight);
        assertTrue(pool.wasResourcePlayed(R.raw.sound_fight));

        click(R.id.background_music);
        // Music is unset and so on at start, and the first click turns it off. Simulating the load
        // then plays nothing, while after the second click the same load must start playback.
        pool.notifyResourceLoaded(R.raw.music_background, true);
        assertFalse(pool.wasResourcePlayed(R.raw.music_background));
        click(R.id.background_music);
        pool.notifyResourceLoaded(R.raw.music_background, true);
        assertTrue(pool.wasResourcePlayed(R.raw.music_background));

        // The shortcut key is also unset, so its fragment is shown at start, and each click
        // toggles whether it is attached.
        assertTrue(shown(ShopShortcutFragment.class));
        click(R.id.shop_shortcut);
        assertFalse(shown(ShopShortcutFragment.class));
        click(R.id.shop_shortcut);
        assertTrue(shown(ShopShortcutFragment.class));
    }

    @Test
    public void orientationIsStoredAndApplied() {
        click(R.id.orientation_land);
        // The fallback of -1 makes the check fail if no orientation was stored.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, prefs.getInt("screen_orientation", -1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        click(R.id.orientation_port);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void shareOpensChooserOrToasts() {
        click(R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.getString(R.string.share_message), send.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities(true), Robolectric refuses intents that no activity resolves, so
        // the second share has no target and must end in the no_share_app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.share);
        assertEquals(a.getString(R.string.no_share_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closesByButtonAndWhenActivityStops() {
        click(R.id.close);
        assertFalse(shown(SettingFragment.class));
        GameActivity.getFragmentController(a).show(SettingFragment.class);
        ShadowLooper.idleMainLooper();
        // The controller runs pause, state save and stop in that order, and the fragment must be
        // gone once the activity has stopped.
        c.pause().saveInstanceState(new android.os.Bundle()).stop();
        ShadowLooper.idleMainLooper();
        assertFalse(shown(SettingFragment.class));
    }
}
