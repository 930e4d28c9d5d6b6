// Stand-in for the Kuaishou SDK's disk cache: holds no file.
package com.kwad.sdk.core.diskcache.helper;

import java.io.File;

public class DiskCacheHelper {
    private static final DiskCacheHelper INSTANCE = new DiskCacheHelper();

    public static DiskCacheHelper getInstance() { return INSTANCE; }

    public File getCachedFile(String url) { return null; }
}
