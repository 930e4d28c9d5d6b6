// Stand-in for the Kuaishou SDK's video play reporter: logs, sends nothing.
package com.kwad.sdk.core.report;

import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

public class VideoPlayReporter {
    public static void reportFirstFrame(AdTemplate t, long time, int type) {
        Log.d("VideoPlayReporter", "firstFrame " + time);
    }
}
