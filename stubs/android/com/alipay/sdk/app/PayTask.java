// Stand-in for the Alipay client's PayTask (billing service, not rebuilt here): it never takes money.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Answers every order as unpaid (resultStatus 6001, the user left the payment) unless a test has
 * set {@link #paidForTests}. An order info string without out_trade_no or total_amount in its
 * biz_content fails with 4000.
 */
public class PayTask {

    /**
     * For tests only: when true, a well-formed order is answered as paid (9000). Defaults to false;
     * nothing in the app sets it.
     */
    public static volatile boolean paidForTests = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean showLoading) {
        JSONObject biz = readBizContent(orderInfo);
        String tradeNo = biz == null ? "" : biz.optString("out_trade_no");
        String amount = biz == null ? "" : biz.optString("total_amount");
        if (tradeNo.isEmpty() || amount.isEmpty()) {
            return "resultStatus={4000};memo={订单信息错误};result={}";
        }
        if (!paidForTests) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        JSONObject result = new JSONObject();
        try {
            result.put("out_trade_no", tradeNo);
            result.put("total_amount", amount);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return "resultStatus={9000};memo={};result={" + result + "}";
    }

    /** The biz_content JSON of a key=value&... order string (values URL-encoded), or null. */
    private static JSONObject readBizContent(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("biz_content")) {
                try {
                    return new JSONObject(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (JSONException | UnsupportedEncodingException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
