/*
 * Reads the resultStatus and result entries from a string map into two fields, which stay null if
 * the map is null or lacks those keys.
 */
package com.obdatec.zhujianyun.lib.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果, read from the map the Alipay SDK returns.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Any other keys are skipped, and a key that maps to null sets its field to null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
