// Stand-in for the Kuaishou SDK's video player view: a FrameLayout that plays and renders nothing.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.contentalliance.detail.video.VideoPlayConfig;

public class AdVideoPlayerView extends FrameLayout {
    public VideoPlayConfig config;
    public AdVideoPlayerController controller;
    public boolean soundEnable, completed, stopped;

    public AdVideoPlayerView(Context context) { super(context); }

    public void setVideoConfig(VideoPlayConfig config, Object attr) { this.config = config; }

    public void setVideoSoundEnable(boolean b) { soundEnable = b; }

    public void setController(AdVideoPlayerController c) { controller = c; }

    public boolean isPlayCompleted() { return completed; }

    public void stopPlay() { stopped = true; }

    public void releasePlayer() {}
}
