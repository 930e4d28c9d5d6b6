package com.melvomex.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

    public int count = 1;
    public float mark;
    private final Paint paint = new Paint();

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffcc00);
    }

    public void updateScroll(int position, float offset) {
        mark = position + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) count;
        canvas.drawRect(mark * w, 0, mark * w + w, getHeight(), paint);
    }
}
