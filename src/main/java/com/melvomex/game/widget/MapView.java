package com.melvomex.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.itwonder.mota21g.R;
import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.bean.ImageInfoBean;
import com.melvomex.game.bean.MapBean;

import app.game.engine.data.GameScope;
import app.game.engine.map.MapLoader;
import app.game.engine.map.MapPool;

public class MapView extends View
{
	public MapBean map;

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void redraw()
	{
		if (map != null)
		{
			MapPool.recycle(map);
		}
		map = MapLoader.loadMap(MapLoader.getMapKey(GameScope.getInstance().getGameMain().floor));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (map == null)
		{
			return;
		}
		int size = Math.min(getWidth() / map.width, getHeight() / map.height);
		for (int y = 0; y < map.height; y++)
		{
			for (int x = 0; x < map.width; x++)
			{
				ImageInfoBean tile = map.tiles[y][x];
				if (tile != null)
				{
					drawCell(canvas, getResources().getIdentifier(tile.image, "drawable", getContext().getPackageName()), x, y, size);
				}
			}
		}
		GameInformation hero = GameScope.getInstance().getGameMain();
		drawCell(canvas, R.drawable.hero, hero.x, hero.y, size);
	}

	void drawCell(Canvas canvas, int resId, int x, int y, int size)
	{
		Drawable d = getContext().getDrawable(resId);
		d.setBounds(x * size, y * size, (x + 1) * size, (y + 1) * size);
		d.draw(canvas);
	}
}
