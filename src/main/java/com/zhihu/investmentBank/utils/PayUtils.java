/*
 * Alipay runs in three steps: buildOrderInfo makes the order string on the caller's thread, a new
 * thread passes it to PayTask.pay, which blocks until the Alipay client returns, and the raw
 * result goes to the handler as a Message. The handler delivers on its own looper, so a handler
 * made on the main thread can update the UI. The activity given to the constructor is kept for
 * PayTask.
 */
package com.zhihu.investmentBank.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zhihu.investmentBank.constants.AppUrls;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝支付：拼出订单信息交给支付宝客户端，在子线程支付，结果(原始字符串)以what=1发给handler。
 * 订单信息不在本地签名(本地不放私钥)。
 */
public class PayUtils {
    public static final int SDK_PAY_FLAG = 1;
    public static final String ALIPAY_APP_ID = "ALIPAY_APP_ID_PLACEHOLDER";

    private Activity activity;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public void Alipay(String price, final Handler handler, String orderNo) {
        final String orderInfo = buildOrderInfo(price, orderNo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocking call; true asks the SDK to show its loading indicator while it waits.
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * app_id=..&biz_content={..}&charset=utf-8&method=..&notify_url=..&timestamp=..&version=1.0，值经URL编码。
     */
    private String buildOrderInfo(String price, String orderNo) {
        JSONObject biz = new JSONObject();
        try {
            biz.put("subject", "VIP会员");
            biz.put("body", "购买VIP会员套餐");
            biz.put("total_amount", price);
            biz.put("out_trade_no", orderNo);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("timeout_express", "30m");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // LinkedHashMap keeps insertion order, which here lists the keys alphabetically.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", AppUrls.OrderOnlinealipay_notifyUrl);
        // Formatted in the device's default time zone; Locale.CHINA sets only the formatting
        // symbols.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // Each value is URL-encoded as UTF-8, so JSON braces and quotes become %-escapes
                // and the timestamp's space becomes '+'.
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is supported on every Java platform, so this only turns the checked
                // exception into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
