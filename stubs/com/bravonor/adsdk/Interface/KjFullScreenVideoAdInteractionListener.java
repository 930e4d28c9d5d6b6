// Stand-in for the ad aggregator SDK's full-screen video listener.
package com.bravonor.adsdk.Interface;

public interface KjFullScreenVideoAdInteractionListener {
    void onFailed(String msg);
    void onAdLoadSuccess();
    void onFullVideoCached();
    void onAdShow();
    void onAdVideoClick();
    void onVideoComplete();
    void onSkippedVideo();
    void onAdClose();
}
