// Stand-in for OkGo's request base (com.lzy.okgo), which Maven Central does not serve; sends with OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/** One request: url, params and tag, sent with OkGo's OkHttpClient; answers reach the callback on the main thread. */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    /**
     * cacheMode is stored for chaining, but send never reads it, so this stub neither caches
     * answers nor serves them from a cache, unlike OkGo, which applies the chosen mode.
     */
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams p) {
        if (p != null && p != params) params.urlParamsMap.putAll(p.urlParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object t) {
        tag = t;
        return (R) this;
    }

    /** The OkHttp request to send. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                send(callback, main);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    private void send(final AbsCallback<T> callback, final Handler main) {
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            deliver(callback, main, Response.<T>error(e, null));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                deliver(callback, main, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    result = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable e) {
                    result = Response.error(e, raw);
                } finally {
                    raw.close();
                }
                if (call.isCanceled()) return;
                deliver(callback, main, result);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, Handler main, final Response<T> result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
