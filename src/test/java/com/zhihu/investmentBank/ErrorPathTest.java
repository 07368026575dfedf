/*
 * Exercises failure paths of the question-bank network calls and what a screen shows for each: a
 * refused answer, a lost backend, an HTTP 500, a closed port and a refused signature. Each case
 * ends in a toast that waitForToast from BackendTest checks. The HTTP 500 case points the app at a
 * throwaway local server by writing its URL under ThApplication.BACKEND_URL_KEY. The signature
 * case wraps OkGo's shared client so that every form posted has its timestamp replaced.
 */
package com.zhihu.investmentBank;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.zhihu.investmentBank.activities.QuestionBankActivity;
import com.zhihu.investmentBank.activities.QuestionDetailActivity;
import com.zhihu.investmentBank.activities.QuestionExamDetailActivity;
import com.zhihu.investmentBank.base.ThApplication;
import com.zhihu.investmentBank.fragments.QuestionBankListActivity;
import com.zhihu.investmentBank.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import okhttp3.FormBody;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The error paths the question-bank jobs rest on, as a screen shows them. */
public class ErrorPathTest extends BackendTest {

    @Test
    public void refusedAnswerShowsItsMessage() throws Exception {
        // Confirming a multiple-choice question with nothing chosen: the stand-in refuses it.
        QuestionDetailActivity a = open(QuestionDetailActivity.class, "id", "c1", "name", "第一章 保荐制度", "total", "3");
        // Page 0 appearing means the chapter's questions have loaded.
        waitFor(() -> QuestionBankTest.page(a, 0) != null);
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        QuestionBankTest.page(a, 2).findViewById(R.id.btn_confirm).performClick();
        waitForToast("请选择答案");
    }

    @Test
    public void screensWithoutTheirAnswerKeepNoStaleRowsAndIgnoreTheirButtons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankActivity.class)
                .putExtra("id", "b1").putExtra("name", "投资银行业务");
        ActivityController<QuestionBankActivity> home = Robolectric.buildActivity(QuestionBankActivity.class, intent).setup();
        waitFor(() -> QuestionBankTest.find(home.get(), "投资银行业务模拟考试") != null);
        // Stopping the backend after the first load makes the reload on return fail with a
        // connection error.
        backend.stop();
        home.pause().stop().restart().resume(); // back from another screen: the lists are asked for again
        waitForToast("网络连接失败，请检查网络");
        // The failed reload clears the list rather than leaving the earlier rows on screen.
        assertNull(QuestionBankTest.find(home.get(), "投资银行业务模拟考试"));

        // Tapped before (or without) an answer: nothing to act on yet.
        QuestionBankActivity fresh = open(QuestionBankActivity.class, "id", "b1", "name", "投资银行业务");
        // The backend is stopped above, so these freshly opened screens never get their data and
        // their buttons must start nothing.
        fresh.findViewById(R.id.ll_fav).performClick();
        assertNull(shadowOf(fresh).getNextStartedActivity());
        QuestionDetailActivity practice = open(QuestionDetailActivity.class, "id", "c1", "name", "第一章 保荐制度", "total", "3");
        practice.findViewById(R.id.iv_list).performClick();
        assertNull(shadowOf(practice).getNextStartedActivity());
        QuestionExamDetailActivity exam = open(QuestionExamDetailActivity.class, "id", "e1", "name", "投资银行业务模拟考试", "total", "3");
        exam.findViewById(R.id.iv_list).performClick();
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void httpErrorAndLostConnectionEndInHandleResponseMessages() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress
        // to build the URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            // A response length of -1 sends the 500 status with no body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        try {
            SpUtils.put(RuntimeEnvironment.getApplication(), ThApplication.BACKEND_URL_KEY,
                    "http://127.0.0.1:" + failing.getAddress().getPort());
            open(QuestionBankListActivity.class);
            waitForToast("服务器错误：500");
        } finally {
            // Stopping the server in finally frees the port even if the toast check fails.
            failing.stop(0);
        }
        // The server is stopped and the URL still points at its port, so the connection is refused
        // and the network-failure message is shown.
        open(QuestionBankListActivity.class);
        waitForToast("网络连接失败，请检查网络");
    }

    @Test
    public void refusedSignShowsSignError() throws Exception {
        // No screen signs wrongly, so the app's own client alters a signed field on the way out.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    // FormBody cannot be changed in place, so the body is rebuilt field by field.
                    // The cast expects every request to go out as a form post.
                    FormBody form = (FormBody) chain.request().body();
                    FormBody.Builder altered = new FormBody.Builder();
                    for (int i = 0; i < form.size(); i++) {
                        // Only timestamp is replaced with "0" and every other field passes through
                        // unchanged, so the sign sent no longer matches the fields.
                        altered.add(form.name(i), form.name(i).equals("timestamp") ? "0" : form.value(i));
                    }
                    return chain.proceed(chain.request().newBuilder().post(altered.build()).build());
                }).build());
        open(QuestionBankListActivity.class);
        waitForToast("签名错误");
    }
}
