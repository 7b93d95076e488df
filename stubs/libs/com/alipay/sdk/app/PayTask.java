// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask); the SDK is not served here.
// No payment is made: every call answers unpaid unless a test set the next result first.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String nextResultStatus;

    /**
     * The activity is ignored, and no payment page is ever opened. Alipay's PayTask uses the
     * activity to open its payment pages.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Alipay's result map: resultStatus, result and memo. Answers "6001" (cancelled by the user)
     * unless setNextResultStatus chose another status for this call.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeNextResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memoFor(status));
        return result;
    }

    /** Test hook: the resultStatus of the next payV2 call only (e.g. "9000" for paid). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeNextResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : CANCELLED;
        nextResultStatus = null;
        return status;
    }

    private static String memoFor(String status) {
        switch (status) {
            case "9000":
                return "支付成功";
            case "6001":
                return "用户中途取消";
            case "4000":
                return "订单支付失败";
            default:
                return "";
        }
    }
}
