// Stand-in for the Kuaishou SDK's interstitial page state, shared by its presenters.
package com.kwad.sdk.interstitial;

import android.app.Dialog;
import android.view.View;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class InterstitialPage {
    public View rootView;
    public AdTemplate adTemplate;
    public Dialog dialog;
    public KsVideoPlayConfig videoPlayConfig;
    public AdVideoPlayerView videoPlayerView;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public ApkDownloadHelper downloadHelper;
    public List<VideoPlayCallback> videoPlayCallbacks = new ArrayList<>();
    public List<PageCallback> pageCallbacks = new ArrayList<>();

    public interface PageCallback { void onPageReady(); }

    public void addPageCallback(PageCallback c) { pageCallbacks.add(c); }

    public void addVideoPlayCallback(VideoPlayCallback c) { videoPlayCallbacks.add(c); }

    public void handleAdClick(View view, boolean isDownloadButton) {
        if (adInteractionListener != null) adInteractionListener.onAdClicked();
    }
}
