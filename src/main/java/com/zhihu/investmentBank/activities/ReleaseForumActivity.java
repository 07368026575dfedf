/*
 * Inflates the post editor layout and binds a title field, a WebView for the body, the bottom bar
 * with a MagicIndicator and an add-image button, while onCreate loads no page and sets no
 * listener.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Writes a new forum post.
 */
public class ReleaseForumActivity extends BaseActivity {

    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.bodyLayout)
    LinearLayout bodyLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.addImage)
    ImageView addImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_forum);
        // Must follow setContentView, because the WebView and the other ids are looked up in that
        // layout.
        ButterKnife.bind(this);
    }
}
