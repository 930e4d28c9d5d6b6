package com.melvomex.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.itwonder.mota21g.R;
import com.melvomex.game.bean.GameInformation;

import app.game.engine.data.GameScope;

public class InfoView extends TextView
{
	public InfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void refresh()
	{
		GameInformation h = GameScope.getInstance().getGameMain();
		setText(getContext().getString(R.string.info_format, h.floor, h.hp, h.damage, h.defense, h.money,
				h.keys.get("yellow"), h.keys.get("blue"), h.keys.get("red")));
	}
}
