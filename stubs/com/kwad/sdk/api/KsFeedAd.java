// Stand-in for a Kuaishou SDK feed ad: its view is a plain View.
package com.kwad.sdk.api;

import android.content.Context;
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
        if (feedView == null) feedView = new View(context);
        return feedView;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) { videoPlayConfig = config; }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }
}
