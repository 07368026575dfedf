// Stand-in for OkGo's POST request (com.lzy.okgo), which Maven Central does not serve.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/** A POST whose body is the params as a form. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value == null ? "" : value);
            }
        }
        return new okhttp3.Request.Builder().url(url).post(form.build()).tag(tag).build();
    }
}
