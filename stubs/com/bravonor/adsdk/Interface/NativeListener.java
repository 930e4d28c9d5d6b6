// Stand-in for the ad aggregator SDK's native ad state listener.
package com.bravonor.adsdk.Interface;

public interface NativeListener {
    void error(String source, String msg, String posId, String code);
}
