package com.zhihu.investmentBank.callBack;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.zhihu.investmentBank.utils.UIHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class HandleResponse {

    /**
     * Checks the raw response; an HTTP error throws, so the request ends in onError.
     */
    public static void handleReponse(okhttp3.Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new IllegalStateException("服务器错误：" + response.code());
        }
    }

    /**
     * Tells the user what went wrong.
     */
    public static void handleException(Response<String> response, Activity activity) {
        Throwable e = response.getException();
        if (e instanceof SocketTimeoutException) {
            UIHelper.toastMsg("网络请求超时");
        } else if (e instanceof IOException) {
            UIHelper.toastMsg("网络连接失败，请检查网络");
        } else if (e != null) {
            UIHelper.toastMsg(e.getMessage());
        } else {
            UIHelper.toastMsg("请求失败");
        }
    }
}
