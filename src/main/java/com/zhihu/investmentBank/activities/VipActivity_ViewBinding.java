/*
 * Fills VipActivity's twelve view fields from a layout by resource ID and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches a given view.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    /**
     * Must run after setContentView, as VipActivity.onCreate does by calling ButterKnife.bind
     * right after it, or the required lookups find nothing and throw.
     */
    @UiThread
    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the ID is absent from source or the view is not of the named
     * class. Several field names differ from their IDs, such as mTvPrice from tv_price and mIvHead
     * from iv_head.
     */
    @UiThread
    public VipActivity_ViewBinding(VipActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.vip_accountTv = Utils.findRequiredViewAsType(source, R.id.vip_accountTv, "field 'vip_accountTv'", TextView.class);
        target.vip_endTimeTv = Utils.findRequiredViewAsType(source, R.id.vip_endTimeTv, "field 'vip_endTimeTv'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
        target.pay_btn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", Button.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        // The two payment row layouts are taken as plain View, with no class check.
        target.mAliPayView = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'mAliPayView'");
        target.mWechatView = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'mWechatView'");
        target.mCbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'mCbAliPay'", CheckBox.class);
        target.mCbWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'mCbWechatPay'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipActivity target = this.target;
        // A second unbind finds target already null and throws; otherwise all twelve fields are
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.vip_accountTv = null;
        target.vip_endTimeTv = null;
        target.mTvPrice = null;
        target.mTvDesc = null;
        target.recylerView = null;
        target.pay_btn = null;
        target.mIvHead = null;
        target.mAliPayView = null;
        target.mWechatView = null;
        target.mCbAliPay = null;
        target.mCbWechatPay = null;
    }
}
