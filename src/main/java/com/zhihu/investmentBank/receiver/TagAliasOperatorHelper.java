/*
 * Passes push-alias requests to JPush through one lazily created instance: handleAction drops a
 * null context or bean, calls setAlias only for a bean whose action is ACTION_SET with
 * isAliasAction true, and logs a warning for every other bean.
 */
package com.zhihu.investmentBank.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名的操作：action 2 且 isAliasAction 时通过JPush设置别名。
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    private static final String TAG = "TagAliasOperatorHelper";

    /**
     * 每次请求前加一，作为请求的序号。
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * synchronized so that two threads calling it first cannot each build an instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET && tagAliasBean.isAliasAction) {
            // The sequence argument goes to JPush, not the static field of the same name.
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else {
            Log.w(TAG, "unsupported action: " + tagAliasBean.action);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
