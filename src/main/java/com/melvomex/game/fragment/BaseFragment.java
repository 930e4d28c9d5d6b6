/*
 * Base for game panels. If the layout has a view with id close, tapping it reaches handleClick
 * through FragmentClickListener, and by default handleClick removes the fragment.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;

import app.fragment.listener.FragmentClickListener;

public class BaseFragment extends Fragment
{
	public void handleClick()
	{
		// Subclasses may override this, as SettingFragment does.
		GameActivity.getFragmentController((GameActivity) getActivity()).close(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		View close = view.findViewById(R.id.close);
		if (close != null)
		{
			close.setOnClickListener(new FragmentClickListener(this));
		}
	}
}
