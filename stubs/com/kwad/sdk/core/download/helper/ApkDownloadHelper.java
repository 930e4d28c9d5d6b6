// Stand-in for the Kuaishou SDK's app download helper: downloads nothing, keeps the state listener.
package com.kwad.sdk.core.download.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

public class ApkDownloadHelper {
    public AdTemplate adTemplate;
    public AppDownloadListener listener;

    public ApkDownloadHelper(AdTemplate adTemplate, Object downloadListener, AppDownloadListener listener) {
        this.adTemplate = adTemplate;
        this.listener = listener;
    }
}
