// Stand-in for the ad aggregator SDK's preferences helper.
package com.bravonor.adsdk.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    public static final String NAME = "kj_adsdk";

    public static SharedPreferences prefs(Context c) { return c.getSharedPreferences(NAME, Context.MODE_PRIVATE); }

    public static long getLong(Context c, String key) { return prefs(c).getLong(key, 0); }

    public static int getInt(Context c, String key) { return prefs(c).getInt(key, 0); }
}
