// Stand-in for the ad aggregator SDK's ad server request callback.
package com.bravonor.adsdk.api.Interface;

public interface ReqCallBack {
    void onReqFailed(int type, String msg);
    void onReqSuccess(int type, Object data);
}
