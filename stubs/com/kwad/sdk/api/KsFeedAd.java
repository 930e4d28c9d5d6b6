// Stand-in for a Kuaishou SDK feed ad: its view is a plain grey box that reports its first show and each tap.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class KsFeedAd {
    public View feedView;
    public KsAdVideoPlayConfig videoPlayConfig;
    public AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new View(context);
            feedView.setBackgroundColor(Color.LTGRAY);
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
            feedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAdClicked();
                }
            });
        }
        return feedView;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) { videoPlayConfig = config; }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }
}
