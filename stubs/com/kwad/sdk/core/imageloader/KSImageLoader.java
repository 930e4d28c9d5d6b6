// Stand-in for the Kuaishou SDK's image loader: no network, the view keeps its placeholder.
package com.kwad.sdk.core.imageloader;

import android.widget.ImageView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KSImageLoader {
    public static final int IMGOPTION_NORMAL = 0;

    public static void loadImage(ImageView view, String url, AdTemplate t, int option) {}

    public static void loadAppIcon(ImageView view, String url, AdTemplate t, int radius) {}
}
