// Stand-in for the Kuaishou SDK's ad video play options.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public boolean videoSoundEnable, dataFlowAutoStart;

    public boolean isVideoSoundEnable() { return videoSoundEnable; }

    public static class Builder {
        private final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean b) { config.videoSoundEnable = b; return this; }

        public Builder dataFlowAutoStart(boolean b) { config.dataFlowAutoStart = b; return this; }

        public KsAdVideoPlayConfig build() { return config; }
    }
}
