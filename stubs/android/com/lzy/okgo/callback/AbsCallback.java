// Stand-in for OkGo's callback base (com.lzy.okgo), which Maven Central does not serve.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of one request. convertResponse runs on an OkHttp thread (throwing makes the request fail);
 * the other methods run on the main thread: onStart, then onSuccess or onError, then onFinish.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) {
            android.util.Log.w("OkGo", "request failed", response.getException());
        }
    }

    public void onFinish() {
    }
}
