/*
 * Menu panel with four buttons: load and save open the record list in mode 0 and 1, settings opens
 * the settings panel, and the coin shop starts ExtActivity. The host must be GameActivity, whose
 * menuListener is taken on attach.
 */
package com.melvomex.game.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.ext.ExtActivity;

public class MenuFragment extends BaseFragment implements View.OnClickListener
{
	public interface Callback
	{
	}

	public Callback callback;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		callback = ((GameActivity) context).menuListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_menu, container, false);
		// Every listed id must exist in the layout, or findViewById returns null and this line
		// throws.
		for (int id : new int[]{R.id.menu_load, R.id.menu_save, R.id.menu_settings, R.id.menu_coin_shop})
		{
			v.findViewById(id).setOnClickListener(this);
		}
		return v;
	}

	@Override
	public void onClick(View v)
	{
		FragmentController fc = GameActivity.getFragmentController((GameActivity) getActivity());
		switch (v.getId())
		{
			case R.id.menu_load:
				// RecordFragment reads the mode back and passes it as the first argument of
				// onRecordSelected.
				fc.show(RecordFragment.class, "mode", 0);
				break;
			case R.id.menu_save:
				fc.show(RecordFragment.class, "mode", 1);
				break;
			case R.id.menu_settings:
				fc.show(SettingFragment.class);
				break;
			case R.id.menu_coin_shop:
				// The coin shop opens as a separate activity rather than as a panel.
				startActivity(new Intent(getActivity(), ExtActivity.class));
				break;
		}
	}
}
