/*
 * Runs the blocking payment call off the UI thread, then sends the raw result string to the
 * activity's handler as a message with what = 1, where PayResultHandler parses it.
 */
package app.ext.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.melvomex.game.ext.ExtActivity;

public class PayRunnable implements Runnable {

    public final ExtActivity activity;
    public final String orderInfo;

    public PayRunnable(ExtActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        // The message carries the result to the handler's thread, so UI work stays there.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        ExtActivity.getHandler(activity).sendMessage(msg);
    }
}
