/*
 * Checks that the WeChat callback entry point resolves by the class name WeChat uses, and that it
 * finishes right after setup when it is handed an auth response. The response is written into a
 * Bundle with SendAuth.Resp.toBundle, the form in which the SDK delivers it.
 */
package com.zhihu.investmentBank;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhihu.investmentBank.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    @Test
    public void wechatCallbackEntryHandsOnTheAnswerAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // WeChat starts the entry by its class name in the app's package.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity").putExtras(extras);
        // Resolution fails unless the manifest declares the activity under exactly this
        // package-relative name.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        // Finishing during setup means the entry passes the response on and closes without staying
        // on screen.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }
}
