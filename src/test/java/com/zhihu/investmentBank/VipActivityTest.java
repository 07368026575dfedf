package com.zhihu.investmentBank;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zhihu.investmentBank.activities.VipActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VipActivityTest extends BackendTest {

    @After
    public void unpaid() {
        PayTask.paidForTests = false;
    }

    /**
     * Logs a new user in through the binding screen, then opens the VIP screen and waits for both
     * plan loads (onCreate and onResume each send one) to be done.
     */
    private VipActivity openVip() throws Exception {
        BindActivityTest.logIn(backend, "13900000001");
        final VipActivity vip = open(VipActivity.class);
        waitFor(() -> list(vip).getChildCount() == 3
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return vip;
    }

    private static RecyclerView list(VipActivity vip) {
        return (RecyclerView) vip.findViewById(R.id.recylerView);
    }

    /** The screen's own price line (each plan in the list has a tv_price too, found first by id). */
    private static String price(VipActivity vip) {
        ViewGroup root = (ViewGroup) vip.findViewById(R.id.rootView);
        for (int i = 0; ; i++) {
            if (root.getChildAt(i).getId() == R.id.tv_price) return ((TextView) root.getChildAt(i)).getText().toString();
        }
    }

    @Test
    public void showsAccountExpiryAndPlansAndPaysByAlipay() throws Exception {
        VipActivity vip = openVip();
        assertEquals("会员帐号：13900000001", text(vip, R.id.vip_accountTv));
        assertEquals("会员到期日：暂未开通会员", text(vip, R.id.vip_endTimeTv));
        assertEquals("￥30.00", price(vip));
        assertEquals("您已选择月度会员套餐", text(vip, R.id.tv_desc));
        list(vip).getChildAt(2).performClick();
        assertEquals("￥268.00", price(vip));
        assertEquals("您已选择年度会员套餐", text(vip, R.id.tv_desc));

        vip.findViewById(R.id.pay_btn).performClick();
        waitForToast("支付失败");

        PayTask.paidForTests = true;
        ((TextView) vip.findViewById(R.id.vip_endTimeTv)).setText("");
        vip.findViewById(R.id.pay_btn).performClick();
        waitForToast("支付成功");
        // The reload shows the expiry again and selects the first plan.
        waitFor(() -> text(vip, R.id.vip_endTimeTv).startsWith("会员到期日："));
        assertEquals("您已选择月度会员套餐", text(vip, R.id.tv_desc));
    }

    @Test
    public void wechatPayHandsThePayRequestToTheOpenSdk() throws Exception {
        VipActivity vip = openVip();
        ShadowToast.reset();
        vip.findViewById(R.id.cb_wechat_pay).performClick();
        vip.findViewById(R.id.pay_btn).performClick();
        // No WeChat here: the OpenSDK refuses the PayReq that order/wxpay_android_pay's fields built, and logs it.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoPlansOnSaleTheAccountStillShows() throws Exception {
        restartBackend(data -> data.remove("vip_plans"));
        BindActivityTest.logIn(backend, "13900000002");
        VipActivity vip = open(VipActivity.class);
        waitFor(() -> text(vip, R.id.vip_accountTv).equals("会员帐号：13900000002"));
        assertEquals(0, list(vip).getChildCount());
    }
}
