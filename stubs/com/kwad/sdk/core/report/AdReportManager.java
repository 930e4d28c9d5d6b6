// Stand-in for the Kuaishou SDK's ad event reporter: logs each report, sends nothing.
package com.kwad.sdk.core.report;

import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class AdReportManager {
    private static final String TAG = "AdReportManager";

    public static void reportVideoSkip(AdTemplate t, JSONObject extra) { Log.d(TAG, "videoSkip"); }

    public static void reportAdClose(AdTemplate t, int type, JSONObject extra) { Log.d(TAG, "adClose " + type); }

    public static void reportVideoPlayStart(AdTemplate t, JSONObject extra) { Log.d(TAG, "videoPlayStart"); }

    public static void reportVideoPlayEnd(AdTemplate t, JSONObject extra) { Log.d(TAG, "videoPlayEnd"); }

    public static void reportVideoPlayProgress(AdTemplate t, int seconds, JSONObject extra) {
        Log.d(TAG, "videoPlayProgress " + seconds);
    }
}
