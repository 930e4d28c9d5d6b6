// Stand-in for the ad aggregator SDK's ad server requests (no ad server here).
package com.bravonor.adsdk.request;

import android.content.Context;
import android.util.Log;

import com.bravonor.adsdk.api.Interface.ReqCallBack;

public class RequestSender {
    public static void requestSwitch(Context c, String params, ReqCallBack callBack) {
        callBack.onReqFailed(1, "no ad server");
    }

    public static void reportEvent(Context c, String params, ReqCallBack callBack) { Log.d("RequestSender", "event " + params); }

    public static void reportException(Context c, String params, ReqCallBack callBack) { Log.d("RequestSender", "exception " + params); }
}
