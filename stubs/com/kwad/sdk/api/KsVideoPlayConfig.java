// Stand-in for the Kuaishou SDK's interstitial video play options.
package com.kwad.sdk.api;

public class KsVideoPlayConfig extends KsAdVideoPlayConfig {
    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean b) { config.videoSoundEnable = b; return this; }

        public KsVideoPlayConfig build() { return config; }
    }
}
