// Stand-in for the ad aggregator SDK's ad center.
package com.bravonor.adsdk.center;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdCenter {
    public static AdCenter getInstance(Context c) { return new AdCenter(); }

    public void initSWSDK(Activity activity, String appId) { Log.d("AdCenter", "init " + appId); }
}
