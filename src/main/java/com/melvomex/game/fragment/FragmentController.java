/*
 * Shows and closes fragments tagged with their class name. Dialog fragments are shown or dismissed
 * as dialogs, while other fragments replace the container's content or are removed from it. All
 * commits allow state loss, so calls made after state has been saved still go through.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.io.Serializable;

public class FragmentController
{
	public final FragmentActivity activity;
	public final int containerId;

	public FragmentController(FragmentActivity activity, int containerId)
	{
		this.activity = activity;
		this.containerId = containerId;
	}

	public void show(Class<? extends Fragment> cls)
	{
		show(cls, null, null);
	}

	public void show(Class<? extends Fragment> cls, String key, Serializable value)
	{
		Fragment f = Fragment.instantiate(activity, cls.getName());
		// A null key leaves the fragment without a Bundle, so getArguments() returns null inside
		// it; RecordFragment shown this way would throw.
		if (key != null)
		{
			Bundle args = new Bundle();
			// Example: show(RecordFragment.class, "mode", 1) boxes 1 as an Integer, which
			// getInt("mode") reads back as 1.
			args.putSerializable(key, value);
			f.setArguments(args);
		}
		FragmentManager fm = activity.getSupportFragmentManager();
		if (f instanceof DialogFragment)
		{
			((DialogFragment) f).show(fm, cls.getName());
		}
		else
		{
			// replace drops whatever panel the container held, so only one non-dialog panel is
			// shown at a time.
			fm.beginTransaction().replace(containerId, f, cls.getName()).commitAllowingStateLoss();
		}
	}

	public void close(Class<? extends Fragment> cls)
	{
		Fragment f = activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
		if (f != null)
		{
			close(f);
		}
	}

	public void close(Fragment f)
	{
		if (f instanceof DialogFragment)
		{
			((DialogFragment) f).dismissAllowingStateLoss();
		}
		else
		{
			activity.getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
		}
	}
}
