/*
 * Base for the app's screens. A subclass sets its layout, then calls initViews to wire the shared
 * title bar, and then uses initTitle and showToast. On destroy it cancels the OkGo requests tagged
 * with this activity, so their callbacks do not reach a finished screen.
 */
package com.zhihu.investmentBank.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.utils.UIHelper;

/**
 * 所有页面的基类：公共标题栏（返回、标题）与提示。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Both title-bar fields stay null until initViews runs, and stay null on a layout that has no
     * such ids.
     */
    protected ImageView back_image;
    protected TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Finds the shared title bar; back finishes the screen unless a screen sets its own listener.
     */
    protected void initViews() {
        back_image = (ImageView) findViewById(R.id.back_image);
        title_tv = (TextView) findViewById(R.id.title_tv);
        // findViewById returns null when the layout has no view with that id, so a screen without
        // the title bar still works here.
        if (back_image != null) {
            back_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Empty hook that subclasses may override to load their data.
     */
    protected void initDatas() {
    }

    protected void initTitle(String title) {
        // Null until initViews has found a title view, so calling this earlier has no effect.
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    protected void showToast(int resId) {
        UIHelper.toastMsg(getString(resId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
