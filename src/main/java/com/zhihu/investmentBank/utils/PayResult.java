/*
 * Splits the Alipay client's result string into resultStatus and result; a null or empty string
 * leaves both null, and memo is not kept.
 */
package com.zhihu.investmentBank.utils;

import android.text.TextUtils;

/**
 * 支付宝客户端返回的结果：resultStatus={..};result={..};memo={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * key={value}的value；value本身可含花括号，到"};"或末尾的"}"为止。没有该字段时为null。
     */
    private String getValue(String raw, String key) {
        String prefix = key + "={";
        int start = -1;
        for (int i = raw.indexOf(prefix); i >= 0; i = raw.indexOf(prefix, i + 1)) {
            // Only a match at the start or right after ';' counts, so a key inside another value
            // is skipped.
            if (i == 0 || raw.charAt(i - 1) == ';') {
                start = i + prefix.length();
                break;
            }
        }
        if (start < 0) {
            return null;
        }
        // Ends at the first '};', so result={a{b}};memo={} gives a{b}; the last field ends at the
        // final '}'.
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf("}");
        }
        if (end < start) {
            return null;
        }
        return raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
