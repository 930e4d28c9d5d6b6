// Stand-in for a Kuaishou SDK full-screen video ad.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd {
    public volatile boolean cached;
    public FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public boolean isAdEnable() { return cached; }
}
