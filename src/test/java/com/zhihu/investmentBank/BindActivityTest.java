/*
 * Drives the phone-binding screen on the Robolectric runtime against the backend that BackendTest
 * provides. It checks the phone checks, the countdown on the code label, a refused code and an
 * accepted code, and what a successful bind saves. askCode and logIn are shared helpers for other
 * tests. askCode opens the screen with WeChat-style extras and waits for the sent-code toast.
 * logIn then reads the code the backend recorded for that phone and submits it, so a test can
 * start from a signed-in user. The countdown checks move the main looper's clock forward instead
 * of sleeping.
 */
package com.zhihu.investmentBank;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhihu.investmentBank.activities.BindActivity;
import com.zhihu.investmentBank.activities.MainActivity;
import com.zhihu.investmentBank.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.QuizBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BindActivityTest extends BackendTest {

    /** Opens the binding screen as after a WeChat sign-in and asks the stand-in for a code. */
    static BindActivity askCode(String phone) throws Exception {
        // The extras are name/value pairs. The uid and name given here are what a successful bind
        // later saves as _wx_openid and _name, as the second test checks.
        BindActivity bind = open(BindActivity.class, "type", "1", "uid", "wx-1", "name", "微信用户", "image", "");
        ((EditText) bind.findViewById(R.id.account_et)).setText(phone);
        bind.findViewById(R.id.getCodeTv).performClick();
        // Waiting for the toast makes sure the code request has completed, so
        // backend.lastCode(phone) is set before a caller reads it.
        waitForToast("验证码已发送");
        return bind;
    }

    /** Logs the phone in through the binding screen with the code the stand-in sent. */
    static void logIn(QuizBackend backend, String phone) throws Exception {
        BindActivity bind = askCode(phone);
        ((EditText) bind.findViewById(R.id.password_et)).setText(backend.lastCode(phone));
        bind.findViewById(R.id.login_btn).performClick();
        // The screen finishing is the sign that the login went through. A wrong code leaves it
        // open, as the second test shows.
        waitFor(bind::isFinishing);
    }

    @Test
    public void phoneIsCheckedAndTheCodeLabelCountsDown() throws Exception {
        BindActivity bind = open(BindActivity.class, "type", "2", "uid", "qq-1", "name", "QQ用户", "image", "");
        TextView getCode = (TextView) bind.findViewById(R.id.getCodeTv);
        EditText phone = (EditText) bind.findViewById(R.id.account_et);
        getCode.performClick();
        waitForToast("请输入手机号");
        phone.setText("1380000");
        getCode.performClick();
        waitForToast("手机号格式不正确");
        // A seven-digit number is refused before any request is made, so the backend has no code
        // recorded for it.
        assertNull(backend.lastCode("1380000"));

        phone.setText("13800000001");
        getCode.performClick();
        waitForToast("验证码已发送");
        assertNotNull(backend.lastCode("13800000001"));
        // The label reads 60s right after sending. Twenty seconds of looper time take it to 40s.
        // Forty-one more, 61 in all, take it past zero and back to the original label.
        assertEquals("60s", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40s", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void theRightCodeLogsInSetsTheAliasAndTheMineTabShowsTheUser() throws Exception {
        // MainActivity is set up first, so the later checks see its already-shown mine tab change
        // after the login without the tab being reopened.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.mine_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before login, the mine tab shows its not-signed-in layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_none_layout).getVisibility());

        BindActivity bind = askCode("13800000002");
        ((EditText) bind.findViewById(R.id.password_et)).setText("12345");
        bind.findViewById(R.id.login_btn).performClick();
        // A wrong code shows an error toast and keeps the screen open so the user can try again.
        waitForToast("验证码错误");
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.password_et)).setText(backend.lastCode("13800000002"));
        bind.findViewById(R.id.login_btn).performClick();
        waitFor(bind::isFinishing);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("微信用户", SpUtils.get(app, "_name", ""));
        assertEquals("13800000002", SpUtils.get(app, "_telephone", ""));
        assertEquals("wx-1", SpUtils.get(app, "_wx_openid", ""));
        // The token's value comes from the backend, so the test only checks that one was saved.
        assertFalse(((String) SpUtils.get(app, "_user_token", "")).isEmpty());
        // The push alias is read from its own jpush_alias preferences file, not through SpUtils.
        assertEquals("u1", app.getSharedPreferences("jpush_alias", Context.MODE_PRIVATE).getString("alias", null));

        // Idling lets the main screen handle what the finished bind posted, after which the mine
        // tab switches to the user layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.login_none_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_user_layout).getVisibility());
        assertEquals("微信用户", ((TextView) main.findViewById(R.id.userName)).getText().toString());

        // Opened again with the user saved, the tab shows the user at once.
        main.findViewById(R.id.search_layout).performClick();
        // Switching to another tab and back rebuilds the mine tab from the saved preferences
        // alone.
        main.findViewById(R.id.mine_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_user_layout).getVisibility());
        assertEquals("微信用户", ((TextView) main.findViewById(R.id.userName)).getText().toString());
    }
}
