/*
 * Process-wide singleton, set up once when the process starts. It gives OkGo an OkHttp client
 * whose interceptor can redirect every request to a server chosen in settings. It opens the
 * search-history database and keeps one DaoSession for the app. It also runs a 60-second countdown
 * tied to a phone number, which screens receive as local broadcasts. getInstance and getDaoSession
 * return null until onCreate has run.
 */
package com.zhihu.investmentBank.base;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.zhihu.investmentBank.constants.Configer;
import com.zhihu.investmentBank.db.DaoMaster;
import com.zhihu.investmentBank.db.DaoSession;
import com.zhihu.investmentBank.utils.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ThApplication extends Application {

    /**
     * Setting that sends every request to another server (scheme, host and port replaced, path
     * kept), e.g. "http://127.0.0.1:8765". Unset: the URLs as written.
     */
    public static final String BACKEND_URL_KEY = "backend_url";

    /**
     * Static, so helpers without a Context, such as the interceptor below, can reach the
     * application.
     */
    private static ThApplication instance;
    private DaoSession daoSession;
    /**
     * Holds the only running countdown; startTimer replaces it.
     */
    private CountDownTimer countDownTimer;

    public static ThApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The setting is read on every request, so a change applies to the next
                        // request without a restart.
                        String backend = (String) SpUtils.get(instance, BACKEND_URL_KEY, "");
                        // An empty setting, or a string that HttpUrl.parse cannot read, gives
                        // null, and the request then goes out unchanged.
                        HttpUrl base = TextUtils.isEmpty(backend) ? null : HttpUrl.parse(backend);
                        if (base != null) {
                            HttpUrl url = request.url().newBuilder().scheme(base.scheme())
                                    .host(base.host()).port(base.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // DevOpenHelper drops and recreates the tables when the schema version changes, so stored
        // history is lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "search-history-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Counts down from 60 s, broadcasting the seconds left each second (0 at the end) with the
     * number the code was sent to.
     */
    public void startTimer(final String tel) {
        // Cancelling first keeps a second call from leaving two timers broadcasting at once for
        // different numbers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding absorbs early ticks: 58996 ms left gives 59, where truncation would
                // give 58 and skip a second.
                sendCountDown(tel, (int) Math.round(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                sendCountDown(tel, 0);
            }
        };
        countDownTimer.start();
    }

    private void sendCountDown(String tel, int seconds) {
        Intent intent = new Intent(Configer.LOCAL_COUNTDOWN_ACTION);
        intent.putExtra(Configer.LOCAL_COUNTDOWN_KEY, seconds);
        intent.putExtra(Configer.LOCAL_COUNTDOWN_TEL, tel);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
