// Stand-in for the Kuaishou SDK's interstitial video controller: drives no real player.
package com.kwad.sdk.interstitial.widget;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerController;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;

public class InterstitialVideoController extends AdVideoPlayerController {
    public AdVideoPlayerView videoView;
    public boolean dataFlowAutoStart;

    public InterstitialVideoController(Context context, AdTemplate adTemplate, AdVideoPlayerView videoView) {
        this.videoView = videoView;
    }

    public void setDataFlowAutoStart(boolean b) { dataFlowAutoStart = b; }

    public void prepare() {}

    public void onVideoEnd() { videoView.completed = true; }
}
