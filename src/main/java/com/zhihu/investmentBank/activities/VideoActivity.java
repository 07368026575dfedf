/*
 * Inflates the video layout and binds an AliyunVodPlayerView, the pay and normal layouts, the
 * description text, the comment list and the bottom input bar. onCreate starts no playback and
 * sets no source or listener.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.weight.EllipsizingTextView;

/**
 * Plays a video, with its description and comments.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.titleBar)
    View titleBar;
    /**
     * The field name differs from its id, video_view, which is fine because ButterKnife goes only
     * by the id in the annotation.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.payLayout)
    LinearLayout payLayout;
    @BindView(R.id.normalLayout)
    LinearLayout normalLayout;
    @BindView(R.id.payCostTv)
    TextView payCostTv;
    @BindView(R.id.explainTv)
    TextView explainTv;
    @BindView(R.id.videoTv)
    TextView videoTv;
    @BindView(R.id.commitorTv)
    TextView commitorTv;
    @BindView(R.id.commitTime)
    TextView commitTime;
    @BindView(R.id.readNumTv)
    TextView readNumTv;
    /**
     * contentTv is declared as EllipsizingTextView, so the view with this id in the layout must be
     * that class or the cast made at bind time fails.
     */
    @BindView(R.id.contentTv)
    EllipsizingTextView contentTv;
    @BindView(R.id.editorTv)
    TextView editorTv;
    @BindView(R.id.comment_RecylerView)
    RecyclerView comment_RecylerView;
    @BindView(R.id.inputTv)
    TextView inputTv;
    @BindView(R.id.input_layout)
    LinearLayout input_layout;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.et_content_length)
    TextView et_content_length;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.favo_tv)
    TextView favo_tv;
    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.bodyLayout)
    LinearLayout bodyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Runs after setContentView so that the player view and the rest are found.
        ButterKnife.bind(this);
    }
}
