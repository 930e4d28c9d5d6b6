// Stand-in for the Kuaishou SDK's server config: fixed local values.
package com.kwad.sdk.core.config;

public class SdkConfigManager {
    public static int getSkipShowTime() { return 5; }

    public static String getSkipText() { return "跳过"; }

    public static int getVideoCacheType() { return 0; }
}
