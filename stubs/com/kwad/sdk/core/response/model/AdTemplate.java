// Stand-in for the Kuaishou SDK's ad response template: the fields the interstitial presenters read.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public AdInfo adInfo = new AdInfo();
    public PhotoInfo photoInfo = new PhotoInfo();
    public int mVideoPlayerStatus;

    public static class PhotoInfo { public VideoInfo videoInfo = new VideoInfo(); }

    public static class VideoInfo { public String manifest; }
}
