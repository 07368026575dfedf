/*
 * Holds app-wide constants: two directory paths under the external storage root, and fixed strings
 * named as action and key names.
 */
package com.zhihu.investmentBank.constants;

import android.os.Environment;

public class Configer {
    /**
     * Both paths are computed once, when the class loads; the avatar path ends with a slash and
     * the upload path does not.
     */
    public static final String FileDirString = Environment
            .getExternalStorageDirectory() + "/touhang/avatar/";
    public static final String FileDirStringForUpload = Environment
            .getExternalStorageDirectory() + "/touhang/avatar/upload";
    public static final String LOCAL_COUNTDOWN_ACTION = "app_count_down";
    public static final String LOCAL_USERLOGIN_ACTION = "app_user_login";
    public static final String LOCAL_COUNTDOWN_KEY = "app_count_down_key";
    public static final String LOCAL_COUNTDOWN_TEL = "app_count_down_tel";
    public static final String LOCAL_NOTIFINUM_ACTION = "app_notifiNum_login";
}
