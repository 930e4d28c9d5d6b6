/*
 * Shows a battle dialog with the enemy's stats from the "enemy" argument beside the hero's current
 * stats, and plays the fight sound. The host must be GameActivity, whose battleDialogListener
 * becomes the callback on attach.
 */
package com.melvomex.game.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.EnemyProperty;
import com.melvomex.game.bean.GameInformation;

import app.game.listeners.SoundPlayer;

public class BattleDialog extends DialogFragment
{
	public interface Callback
	{
	}

	public Callback callback;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		callback = ((GameActivity) context).battleDialogListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.dialog_battle, container, false);
		// The arguments must hold an EnemyProperty under "enemy", as FragmentController.show puts
		// it there.
		EnemyProperty e = (EnemyProperty) getArguments().getSerializable("enemy");
		// Reads the live hero, so the numbers shown are the stats at the moment the view is built.
		GameInformation h = GameActivity.getGameData((GameActivity) getActivity()).getGameMain();
		((TextView) v.findViewById(R.id.enemy_stats)).setText(getString(R.string.battle_stats, e.name, e.hp, e.attack, e.defense));
		((TextView) v.findViewById(R.id.hero_stats)).setText(getString(R.string.battle_stats, getString(R.string.hero), h.hp, h.damage, h.defense));
		// Plays each time the view is created, so it plays again if the dialog is recreated, for
		// example after a rotation.
		SoundPlayer.playEffect(SoundPlayer.SoundEffect.fight);
		return v;
	}
}
