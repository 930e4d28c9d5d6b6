package com.melvomex.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.FlyFragment;
import com.melvomex.game.fragment.MenuFragment;
import com.melvomex.game.fragment.ShopFragment;
import com.melvomex.game.fragment.ToolBagFragment;

public class GameControllerView extends LinearLayout implements View.OnClickListener
{
	public interface Callback
	{
	}

	public Callback callback;

	public GameControllerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v)
	{
		GameActivity a = (GameActivity) getContext();
		switch (v.getId())
		{
			case R.id.btn_up:
				a.gameScreen.move(0, -1);
				break;
			case R.id.btn_down:
				a.gameScreen.move(0, 1);
				break;
			case R.id.btn_left:
				a.gameScreen.move(-1, 0);
				break;
			case R.id.btn_right:
				a.gameScreen.move(1, 0);
				break;
			case R.id.btn_menu:
				a.fragmentController.show(MenuFragment.class);
				break;
			case R.id.btn_tool_bag:
				a.fragmentController.show(ToolBagFragment.class);
				break;
			case R.id.btn_fly:
				a.fragmentController.show(FlyFragment.class);
				break;
			case R.id.btn_shop:
				openShop();
				break;
		}
	}

	public void openShop()
	{
		((GameActivity) getContext()).fragmentController.show(ShopFragment.class);
	}
}
