/*
 * Binds the MineFragment's fifteen view fields to views under a root view and clears them on
 * unbind. The constructor looks up each ID in source and assigns the type-checked result to the
 * fragment. unbind nulls the same fields after clearing its target, so it can succeed once per
 * binding.
 */
package com.zhihu.investmentBank.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is absent or the view is of another
        // type.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.focusLayout = Utils.findRequiredViewAsType(source, R.id.focusLayout, "field 'focusLayout'", RelativeLayout.class);
        target.workPlaceLayout = Utils.findRequiredViewAsType(source, R.id.workPlaceLayout, "field 'workPlaceLayout'", RelativeLayout.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", RelativeLayout.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", RelativeLayout.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notificationLayout, "field 'notificationLayout'", RelativeLayout.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", RelativeLayout.class);
        target.forumLayout = Utils.findRequiredViewAsType(source, R.id.forumLayout, "field 'forumLayout'", RelativeLayout.class);
        // settingsLayout is bound as an ImageView, so the view with this ID must be an ImageView.
        target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settingsLayout, "field 'settingsLayout'", ImageView.class);
        // Both login-state groups below are looked up unconditionally, so the layout must contain
        // every one of these views whether or not a user is logged in.
        target.login_none_layout = Utils.findRequiredViewAsType(source, R.id.login_none_layout, "field 'login_none_layout'", LinearLayout.class);
        target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
        target.login_user_layout = Utils.findRequiredViewAsType(source, R.id.login_user_layout, "field 'login_user_layout'", LinearLayout.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.authenFlag = Utils.findRequiredViewAsType(source, R.id.authenFlag, "field 'authenFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared first; a repeated call then finds
        // null and throws.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound; a field bound above but left out here
        // stays attached.
        target.parentView = null;
        target.focusLayout = null;
        target.workPlaceLayout = null;
        target.historyLayout = null;
        target.commentLayout = null;
        target.notificationLayout = null;
        target.orderLayout = null;
        target.forumLayout = null;
        target.settingsLayout = null;
        target.login_none_layout = null;
        target.login_tv = null;
        target.login_user_layout = null;
        target.userImage = null;
        target.userName = null;
        target.authenFlag = null;
    }
}
