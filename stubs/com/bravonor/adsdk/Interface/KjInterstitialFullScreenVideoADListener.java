// Stand-in for the ad aggregator SDK's interstitial listener.
package com.bravonor.adsdk.Interface;

public interface KjInterstitialFullScreenVideoADListener {
    void onFailed(String msg);
    void onAdLoadComplete();
    void onAdShow();
    void onAdClick();
    void onAdDismiss();
}
