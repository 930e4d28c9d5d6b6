/*
 * Handles payment result messages on the thread whose looper was current when the handler was
 * built, and turns each raw result string into a PayResult. It then branches on the status: one
 * status credits 600 coins, refreshes the money text and shows a success toast; a second shows a
 * pending-confirmation toast; any other status shows a failure toast.
 */
package app.ext.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.game.core.config.AppConfig;
import app.pay.alipay.result.model.PayResult;
import com.melvomex.game.ext.ExtActivity;

public class PayResultHandler extends Handler {

    public final ExtActivity activity;

    public PayResultHandler(ExtActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1 is acted on, which is the code PayRunnable sends; messages with other
        // codes are dropped.
        if (msg.what == 1) {
            PayResult payResult = new PayResult((String) msg.obj);
            String memo = payResult.memo;
            String resultStatus = payResult.resultStatus;
            if (TextUtils.equals(resultStatus, "9000")) {
                // Coins are added before the refresh so the money text shows the new balance.
                AppConfig.addCoins(600);

                ExtActivity.refreshMoneyText(activity);

                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
