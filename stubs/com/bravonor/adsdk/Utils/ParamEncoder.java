// Stand-in for the ad aggregator SDK's request parameter encoder (plain JSON, no secret).
package com.bravonor.adsdk.Utils;

import com.google.gson.Gson;

import java.util.Map;

public class ParamEncoder {
    public static String encode(Map<String, Object> params) { return new Gson().toJson(params); }
}
