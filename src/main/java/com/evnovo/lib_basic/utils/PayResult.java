/*
 * Wraps the pay result map and keeps only its status code for the caller to compare.
 */
package com.evnovo.lib_basic.utils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map），resultStatus "9000" 为支付成功
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // Null when the map has no resultStatus entry.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
