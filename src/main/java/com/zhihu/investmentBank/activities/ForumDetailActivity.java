/*
 * Inflates the forum-detail layout and binds the post header, a WebView body, the comment list and
 * the bottom input bar. onCreate loads no content and attaches no listener, so the WebView stays
 * blank and every view keeps the state the layout gives it.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;

/**
 * One forum post with its comments, and the comment input.
 */
public class ForumDetailActivity extends BaseActivity {

    /**
     * Each field id must match a view in activity_forum_detail, because ButterKnife throws at bind
     * time for a required id missing from the layout, so renaming a layout id means changing the
     * annotation too.
     */
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.forumTv)
    TextView forumTv;
    @BindView(R.id.commitorTv)
    TextView commitorTv;
    @BindView(R.id.commitTime)
    TextView commitTime;
    @BindView(R.id.readNumTv)
    TextView readNumTv;
    @BindView(R.id.bodyLayout)
    LinearLayout bodyLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.comment_RecylerView)
    RecyclerView comment_RecylerView;
    @BindView(R.id.inputTv)
    TextView inputTv;
    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.favo_tv)
    TextView favo_tv;
    @BindView(R.id.input_layout)
    LinearLayout input_layout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.et_content_length)
    TextView et_content_length;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.delete_image)
    ImageView delete_image;
    @BindView(R.id.comment_image)
    ImageView comment_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        // Runs after setContentView, because binding any earlier would find no views.
        ButterKnife.bind(this);
    }
}
