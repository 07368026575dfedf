/*
 * Base for OkGo string callbacks. A subclass supplies onSuccess, and when asked it gets an
 * indeterminate progress dialog. The dialog is shown in onStart and dismissed in onFinish.
 */
package com.zhihu.investmentBank.callBack;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * A string callback that shows a progress dialog while the request runs, when asked to.
 */
public abstract class DialogCallBack extends StringCallback {

    /**
     * Null when showDialog was false; both hooks check for that.
     */
    private MaterialDialog dialog;

    public DialogCallBack(Activity activity, boolean showDialog) {
        if (showDialog) {
            // The dialog is not cancelable, so back cannot close it while the request runs; only
            // onFinish dismisses it.
            dialog = new MaterialDialog.Builder(activity)
                    .content("加载中...")
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The isShowing check stops a repeat onStart from showing the dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
