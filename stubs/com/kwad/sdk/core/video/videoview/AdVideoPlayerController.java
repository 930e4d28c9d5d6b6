// Stand-in for the Kuaishou SDK's video controller base: holds the play callback.
package com.kwad.sdk.core.video.videoview;

public class AdVideoPlayerController {
    public VideoPlayCallback callback;

    public interface VideoPlayCallback {
        void onVideoPlayStart();
        void onVideoPlaying();
        void onVideoPlayProgress(long playedDuration);
        void onVideoPlayCompleted();
    }

    public void setVideoPlayCallback(VideoPlayCallback c) { callback = c; }
}
