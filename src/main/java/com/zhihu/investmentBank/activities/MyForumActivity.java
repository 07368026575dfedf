/*
 * Inflates the shared refresh-list layout and binds its list and refresh container, while onCreate
 * sets no adapter or data.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;

/**
 * The user's own forum posts.
 */
public class MyForumActivity extends BaseActivity {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh_list);
        // Binding after setContentView lets ButterKnife find both ids in that layout.
        ButterKnife.bind(this);
    }
}
