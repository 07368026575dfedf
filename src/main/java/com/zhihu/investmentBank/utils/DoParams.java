/*
 * Works on the given HttpParams in place and returns that same object, so the caller's params
 * carry timestamp and sign afterwards.
 */
package com.zhihu.investmentBank.utils;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the request params: a timestamp, then sign = MD5 of "k1=v1&k2=v2..." in key order
 * followed by the user's token. The backend checks it.
 */
public class DoParams {

    public static HttpParams encryptionparams(Context context, HttpParams params, String user_token) {
        // An old sign is dropped first so that it is not signed into the new one.
        params.urlParamsMap.remove("sign");
        // Added before the loop, so the seconds timestamp is itself signed.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : new TreeMap<>(params.urlParamsMap).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            List<String> values = entry.getValue();
            // Only a key's first value counts and a missing one is empty: a=1, b=2, timestamp=100
            // and token tk give a=1&b=2&timestamp=100tk.
            String value = values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0);
            builder.append(entry.getKey()).append('=').append(value);
        }
        builder.append(user_token == null ? "" : user_token);
        params.put("sign", md5(builder.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask stops negative bytes from widening, giving 32 lowercase hex
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
