// Stand-in for the ad aggregator SDK's feed ad state listener.
package com.bravonor.adsdk.Interface;

public interface ModelListener {
    void click(String source, int price, String spareType, String sid, String posId, String tuuid, String nativeUuid);
    void show(String source, int price, String spareType, String sid, String posId, String tuuid, String nativeUuid);
    void error(String source, String msg, String spareType, String posId, String code, int retryCount);
}
