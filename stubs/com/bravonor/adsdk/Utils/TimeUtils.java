// Stand-in for the ad aggregator SDK's time helper.
package com.bravonor.adsdk.Utils;

public class TimeUtils {
    /** true once seconds have passed since last (both in milliseconds). */
    public static boolean isIntervalPassed(long last, long now, int seconds) {
        return now - last >= seconds * 1000L;
    }
}
