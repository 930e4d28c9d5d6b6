// Stand-in for the ad aggregator SDK's interstitial state listener.
package com.bravonor.adsdk.Interface;

public interface AdStateListener {
    void click(String source, String posId, String type);
    void show(String source, String posId, String type);
    void error(String source, String msg, String spareType, String posId, String code, int retryCount);
}
