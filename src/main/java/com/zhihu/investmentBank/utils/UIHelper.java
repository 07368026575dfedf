package com.zhihu.investmentBank.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zhihu.investmentBank.base.ThApplication;

public class UIHelper {

    public static void toastMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(ThApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 大陆手机号：11位数字，以1开头。
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1\\d{10}");
    }
}
