// Stand-in for the Alipay SDK's PayTask: no payment here, answers unpaid (6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";
    /** Answer of the next pay() only; afterwards it is unpaid again. */
    public static String answer = UNPAID;

    public PayTask(Activity activity) {}

    public String pay(String orderInfo, boolean showLoading) {
        String result = answer;
        answer = UNPAID;
        return result;
    }
}
