/*
 * Small UI helpers: a toast that needs no Activity, a mobile-number check, and fragment navigation
 * into the main holder.
 */
package com.zhihu.investmentBank.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.ThApplication;

public class UIHelper {

    public static void toastMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context means callers need no Activity to show a toast.
        Toast.makeText(ThApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 大陆手机号：11位数字，以1开头。
     */
    public static boolean isMobileNO(String mobiles) {
        // matches requires the whole string: 1 plus ten digits passes, while a +86 prefix or a
        // twelfth digit fails.
        return mobiles != null && mobiles.matches("1\\d{10}");
    }

    /**
     * 在主界面的 fragment_holder 中显示，返回键回到当前页。
     */
    public static void showInHolder(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().replace(R.id.fragment_holder, fragment).addToBackStack(null).commit();
    }
}
