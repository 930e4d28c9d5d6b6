// Stand-in for the Kuaishou SDK's progress button: a TextView that keeps its progress.
package com.kwad.sdk.core.page.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TextProgressBar extends TextView {
    public int progress;

    public TextProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setTextDimen(float px) { setTextSize(TypedValue.COMPLEX_UNIT_PX, px); }

    public void setTextAndProgress(String text, int progress) {
        setText(text);
        this.progress = progress;
    }
}
