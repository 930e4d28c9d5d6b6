// Stand-in for the ad aggregator SDK's feed ad listener.
package com.bravonor.adsdk.Interface;

import android.view.View;

import java.util.List;

public interface NativeModelListener {
    void reqSuccess(List list);
    void reqError(String msg);
    void onAdClick(View view);
    void onAdShow(View view);
    void onAdClose(View view);
}
