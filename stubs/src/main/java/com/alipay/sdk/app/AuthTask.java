/* Stand-in for AuthTask (Alipay SDK): a sign-in service, so it never signs anyone in by itself.
 * authV2 answers that the user cancelled (resultStatus "6001"). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Both arguments are ignored here and nothing is shown. The SDK opens the Alipay sign-in flow
     * with them and returns its result.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "用户中途取消");
        answer.put("result", "");
        return answer;
    }
}
