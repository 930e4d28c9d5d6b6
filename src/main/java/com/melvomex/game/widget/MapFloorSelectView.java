package com.melvomex.game.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.engine.data.GameScope;
import app.game.engine.map.MapLoader;
import com.itwonder.mota21g.R;

/** One row per floor, the top floor first; the hero's floor is marked. */
public class MapFloorSelectView extends LinearLayout {

    public interface OnFloorSelectListener {
    }

    private OnFloorSelectListener listener;
    private TextView current;

    public MapFloorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int heroFloor = GameScope.getInstance().getGameMain().floor;
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        for (int floor = MapLoader.getFloorCount() - 1; floor >= 0; floor--) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.WHITE);
            row.setText(context.getString(R.string.fly_floor, floor));
            if (floor == heroFloor) {
                current = row;
                row.setSelected(true);
                row.setBackgroundColor(0xff996600);
            }
            addView(row, LayoutParams.MATCH_PARENT, height);
        }
    }

    public void setOnFloorSelectListener(OnFloorSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentFloorY() {
        return current.getTop();
    }
}
