// Stand-in for the Kuaishou SDK's caching video proxy: no proxy, the URL is used as it is.
package com.kwad.sdk.core.videocache.proxy;

import android.content.Context;

public class VideoCacheProxy {
    private static final VideoCacheProxy INSTANCE = new VideoCacheProxy();

    public static VideoCacheProxy getInstance(Context context) { return INSTANCE; }

    public String getProxyUrl(String url) { return url; }
}
