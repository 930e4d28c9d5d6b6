/*
 * Shows the text of the npc tile the hero last stepped into, taking the host's dialogueListener as
 * the callback on attach.
 */
package com.melvomex.game.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;

public class DialogueFragment extends BaseFragment
{
	public interface Callback
	{
	}

	public Callback callback;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		callback = ((GameActivity) context).dialogueListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// GameScreen.npc must be set when this view is built; GameScreen sets it just before
		// onDialogue, and after reset it is null, so building the view then throws.
		View v = inflater.inflate(R.layout.fragment_dialogue, container, false);
		((TextView) v.findViewById(R.id.dialogue_text)).setText(GameActivity.getGameScreen((GameActivity) getActivity()).npc.text);
		return v;
	}
}
