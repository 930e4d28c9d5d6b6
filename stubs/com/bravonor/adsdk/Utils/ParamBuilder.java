// Stand-in for the ad aggregator SDK's request parameter builder.
package com.bravonor.adsdk.Utils;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamBuilder {
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Map<String, Object> buildSwitchParams(Context c, String event, String posId, String adType) {
        return map("event", event, "posId", posId, "adType", adType);
    }

    public static Map<String, Object> buildEventParams(Context c, String event, String posId, int price, String uuid,
            String source, String sparePosId, String spareType, String sid, String extra) {
        return map("event", event, "posId", posId, "price", price, "uuid", uuid, "source", source,
                "sparePosId", sparePosId, "spareType", spareType, "sid", sid, "extra", extra);
    }

    public static Map<String, Object> buildExceptionParams(Context c, String event, String posId, String source,
            String msg, String code, String sparePosId, String uuid, int retryCount) {
        return map("event", event, "posId", posId, "source", source, "msg", msg, "code", code,
                "sparePosId", sparePosId, "uuid", uuid, "retryCount", retryCount);
    }
}
