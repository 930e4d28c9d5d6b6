// Stand-in for the ad aggregator SDK's reward/full-screen state listener.
package com.bravonor.adsdk.Interface;

public interface RewardStateListener {
    void click(String source, String spareType, String sid);
    void show(String source, String spareType, String sid);
    void readyShow(boolean click, Object ad, String err);
    void error(String source, String msg, String spareType, String posId, String code, int retryCount);
}
