package zzh2;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class TmpTest {
    @Test public void t() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        System.err.println("A"); new android.widget.TextView(act); System.err.println("A1"); LayoutInflater.from(act).inflate(com.itwonder.mota21g.R.layout.dialog_tool_tip, null); System.err.println("A2");
        android.view.View v = LayoutInflater.from(act).inflate(com.kwad.sdk.R.layout.ksad_interstitial, null);
        System.err.println("B");
        Dialog d = new Dialog(act);
        System.err.println("C");
        d.setContentView(v);
        System.err.println("D");
        d.show();
        System.err.println("E");
    }
}
