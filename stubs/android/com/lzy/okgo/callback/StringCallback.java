// Stand-in for OkGo's StringCallback (com.lzy.okgo), which Maven Central does not serve.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/** Hands the response body on as a String. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return body.string();
    }
}
