// Stand-in for the Alipay SDK's PayTask: no payment here, answers unpaid (6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static String answer = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {}

    public String pay(String orderInfo, boolean showLoading) { return answer; }
}
