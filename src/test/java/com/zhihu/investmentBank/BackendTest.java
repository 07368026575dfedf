/*
 * Robolectric base class for screen tests: each test gets a fresh QuizBackend on a system-chosen
 * port, with its URL stored under ThApplication.BACKEND_URL_KEY before the test body opens any
 * screen. Subclasses open activities with open, post signed requests directly with call, restart
 * the server on edited data with restartBackend, and wait on waitFor or waitForToast until work
 * finished on OkHttp threads has reached the main looper.
 */
package com.zhihu.investmentBank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.investmentBank.base.ThApplication;
import com.zhihu.investmentBank.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import backend.QuizBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend stand-in on a free port of this machine, and the app's
 * backend setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected QuizBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, so url() is known only after start.
        backend = new QuizBackend().start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), ThApplication.BACKEND_URL_KEY, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Restarts the stand-in on a copy of its data file as edited, the setting pointed at it. */
    protected void restartBackend(Consumer<JSONObject> edit) throws Exception {
        // Edits start from the default data file each time, not from the running server's current
        // data.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(QuizBackend.DEFAULT_DATA), StandardCharsets.UTF_8));
        edit.accept(data);
        Path copy = Files.createTempFile("banks", ".json");
        Files.write(copy, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The old server stops before the new one starts; the new one gets a new port, so the
        // setting is rewritten below.
        backend.stop();
        backend = new QuizBackend(copy).start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), ThApplication.BACKEND_URL_KEY, backend.url());
    }

    /** Posts a signed question-bank request straight to the stand-in as the guest; the answer's body. */
    protected String call(String path, String... kv) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        // An empty user_token is the guest, and a fixed timestamp keeps the signed string the same
        // on every run.
        p.put("user_token", "");
        p.put("timestamp", "1");
        // kv is read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        p.put("sign", QuizBackend.sign(p));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : p.entrySet()) form.add(e.getKey(), e.getValue());
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(backend.url() + "/question_bank/" + path + "/").post(form.build()).build();
        // try-with-resources closes the response; a false result fails the test with the body as
        // its message.
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            String body = r.body().string();
            assertTrue(body, JSON.parseObject(body).getBoolean("result"));
            return body;
        }
    }

    protected static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup drives the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (answers come back from OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit; the looper is idled before each check so posted callbacks run, and the
        // sleep gives OkHttp threads time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** The text of the TextView with this id in a view or an activity. */
    static String text(Object in, int id) {
        View v = in instanceof View ? ((View) in).findViewById(id) : ((Activity) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so a matching toast followed by another one does
                // not satisfy it.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
