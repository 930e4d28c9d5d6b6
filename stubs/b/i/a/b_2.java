// Stand-in for the analytics SDK: logs each call, sends nothing.
package b.i.a;

import android.content.Context;
import android.util.Log;

public class b_2 {
    public enum a_2 { E_UM_GAME }

    public static void a(Context c) { Log.d("b_2", "resume " + c); }

    public static class a {
        public static void a(boolean debug) { Log.d("b_2", "debug " + debug); }
        public static void a(Context c, a_2 scenario) { Log.d("b_2", "scenario " + scenario); }
        public static void b(Context c) { Log.d("b_2", "pause " + c); }
    }
}
