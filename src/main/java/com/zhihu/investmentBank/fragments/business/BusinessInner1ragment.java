/*
 * Demand page of the business tab. It inflates the indicator-list layout, the same one the supply
 * and equity pages use. ButterKnife then binds the indicator, the pull-to-refresh layout and the
 * list from that view.
 */
package com.zhihu.investmentBank.fragments.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Demand list of the business tab.
 */
public class BusinessInner1ragment extends Fragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    /**
     * Holds the binding from onCreateView. The pager may destroy and recreate this page's view
     * while keeping the fragment, so the binding is released with the view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_indicator_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The returned view becomes the page that the pager shows.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the superclass so the bound fields are cleared once the view is gone; a
        // recreated view binds again in onCreateView.
        unbinder.unbind();
    }
}
