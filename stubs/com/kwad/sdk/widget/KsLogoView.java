// Stand-in for the Kuaishou SDK's ad mark view.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsLogoView extends TextView {
    public KsLogoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void bindAdTemplate(AdTemplate t) { setText("广告"); }
}
