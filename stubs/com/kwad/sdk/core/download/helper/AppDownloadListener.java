// Stand-in for the Kuaishou SDK's app download state listener.
package com.kwad.sdk.core.download.helper;

public interface AppDownloadListener {
    void onIdle();
    void onPaused(int progress);
    void onProgressUpdate(int progress);
    void onDownloadFailed();
    void onDownloadFinished();
    void onInstalled();
}
