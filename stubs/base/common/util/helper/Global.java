// Stand-in for the ad aggregator's base.common helper Global.
package base.common.util.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class Global {
    public static String concat(String a, String b) { return a + b; }

    /** data parsed as JSON of cls, or null when it is not. */
    public static <T> T parseJson(Object data, Gson gson, Class<T> cls) {
        try {
            return data == null ? null : gson.fromJson(data.toString(), cls);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static String kjErrorCodeMsg(int code, String msg) {
        return msg.isEmpty() ? String.valueOf(code) : code + ":" + msg;
    }
}
