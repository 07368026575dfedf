/*
 * Inflates the regroup list layout and binds a search box and button, a refresh container, a
 * TabLayout, a MagicIndicator and the list, while onCreate adds no tabs, listeners or data.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Mergers and reorganisations list with search and filters.
 */
public class RegroupListActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_image)
    ImageView search_image;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    /**
     * Unlike IpoListActivity, the top row here is a design-library TabLayout and not a
     * MagicIndicator, so indicator code from that screen does not carry over as it is.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.sub_magic_indicator)
    MagicIndicator sub_magic_indicator;
    @BindView(R.id.regroup_recylerView)
    RecyclerView regroupRecylerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regroup_list);
        ButterKnife.bind(this);
    }
}
