/*
 * Hosts the bottom tab bar and swaps one fragment into fragment_holder per tab. onCreate binds the
 * views, makes this activity the click listener of four tab layouts, then calls onClick itself for
 * the business tab. Each onClick, even one on the tab already shown, builds a new fragment, marks
 * only the tapped tab as selected, empties the back stack and replaces what the holder shows.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.fragments.BusinessOpportunitiesFragment;
import com.zhihu.investmentBank.fragments.CommunicationFragment;
import com.zhihu.investmentBank.fragments.MineFragment;
import com.zhihu.investmentBank.fragments.searchInner.QueryFragment;

/**
 * The launcher: a bottom tab bar whose tabs show their screen in fragment_holder. The business tab
 * shows first.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.leftNotifyNumTv)
    TextView leftNotifyNumTv;
    @BindView(R.id.rightNotifyNumTv)
    TextView rightNotifyNumTv;
    @BindView(R.id.centenNotifyNumTv)
    TextView centenNotifyNumTv;
    @BindView(R.id.parentView)
    RelativeLayout parentView;
    @BindView(R.id.consulation_layout)
    LinearLayout consulation_layout;
    @BindView(R.id.business_opportunities_layout)
    LinearLayout business_opportunities_layout;
    @BindView(R.id.commucation_layout)
    LinearLayout commucation_layout;
    @BindView(R.id.mine_layout)
    LinearLayout mine_layout;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.fragment_holder)
    FrameLayout fragment_holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        business_opportunities_layout.setOnClickListener(this);
        commucation_layout.setOnClickListener(this);
        mine_layout.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        // Called directly instead of through a tap, so the first screen goes through the same path
        // as a tab switch. It must come after bind, because onClick compares v with the bound
        // fields.
        onClick(business_opportunities_layout);
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        if (v == business_opportunities_layout) {
            fragment = new BusinessOpportunitiesFragment();
        } else if (v == commucation_layout) {
            fragment = new CommunicationFragment();
        } else if (v == mine_layout) {
            fragment = new MineFragment();
        } else {
            fragment = new QueryFragment();
        }
        // For example, tapping mine_layout selects it and clears the other three tabs.
        for (View tab : new View[]{business_opportunities_layout, commucation_layout, mine_layout, search_layout}) {
            tab.setSelected(tab == v);
        }
        // Pages a tab opened on top of itself (back stack) close with the tab.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment).commit();
    }
}
