// Stand-in for the Kuaishou SDK's player setup (URL, manifest, status, report info).
package com.kwad.sdk.contentalliance.detail.video;

public class VideoPlayConfig {
    public String videoUrl, manifest;
    public int videoPlayerStatus;
    public VideoReportInfo reportInfo;

    public static class Builder {
        private final VideoPlayConfig config = new VideoPlayConfig();

        public Builder videoUrl(String url) { config.videoUrl = url; return this; }

        public Builder manifest(String manifest) { config.manifest = manifest; return this; }

        public Builder videoPlayerStatus(int status) { config.videoPlayerStatus = status; return this; }

        public Builder reportInfo(VideoReportInfo info) { config.reportInfo = info; return this; }

        public VideoPlayConfig build() { return config; }
    }
}
