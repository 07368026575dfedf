/*
 * Inflates the shared indicator-list layout and binds the refresh container, the category
 * indicator and the list, while onCreate sets no adapter, listener or data.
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
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * List of discussions, by category.
 */
public class DiscussListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_indicator_list);
        // Must run after setContentView, since the views are looked up by id in the layout just
        // set.
        ButterKnife.bind(this);
    }
}
