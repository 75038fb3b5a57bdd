/* Stand-in for PayTask (Alipay SDK): no payment service. payV2 answers that the user cancelled
 * (resultStatus "6001") unless a test has set another answer with setTestResult. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;
    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus and result payV2 answers from now on; null restores "6001". */
    public static void setTestResult(String resultStatus, String result) {
        testResultStatus = resultStatus;
        testResult = result;
    }

    /**
     * Both arguments are ignored here. The SDK opens the Alipay payment flow for the order and
     * blocks until that flow ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        String status = testResultStatus;
        if (status == null) {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户中途取消");
            answer.put("result", "");
        } else {
            answer.put("resultStatus", status);
            answer.put("memo", "");
            answer.put("result", testResult != null ? testResult : "");
        }
        return answer;
    }
}
