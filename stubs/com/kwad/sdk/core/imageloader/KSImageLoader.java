// Stand-in for the Kuaishou SDK's image loader: no network, an image shows a plain placeholder picture
// and an app icon keeps the placeholder it has.
package com.kwad.sdk.core.imageloader;

import android.widget.ImageView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KSImageLoader {
    public static final int IMGOPTION_NORMAL = 0;

    public static void loadImage(ImageView view, String url, AdTemplate t, int option) {
        view.setImageResource(R.drawable.ksad_image_placeholder);
    }

    public static void loadAppIcon(ImageView view, String url, AdTemplate t, int radius) {}
}
