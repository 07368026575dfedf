// Stand-in for the JPush client (push service, not rebuilt here): it only records the alias it is given.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * setAlias stores the alias and its sequence number in the SharedPreferences file "jpush_alias"
 * (keys "alias" and "sequence"), where the push service would have registered it.
 */
public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("jpush_alias", Context.MODE_PRIVATE);
        sp.edit().putString("alias", alias).putInt("sequence", sequence).apply();
    }
}
