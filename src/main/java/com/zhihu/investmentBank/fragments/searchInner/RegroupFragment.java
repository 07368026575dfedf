/*
 * Inflates the fragment_regroup layout and uses ButterKnife to bind its search field, search
 * image, refresh container and RecyclerView to the fields below. The bindings hold only from
 * onCreateView until onDestroyView, where they are released.
 */
package com.zhihu.investmentBank.fragments.searchInner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

/**
 * Mergers and reorganisations search.
 */
public class RegroupFragment extends Fragment {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_image)
    ImageView search_image;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    @BindView(R.id.regroup_recylerView)
    RecyclerView regroupRecylerView;

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regroup, container, false);
        // Binding must follow inflation, because the @BindView ids are looked up inside this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they must not be used again until the next
        // onCreateView.
        unbinder.unbind();
    }
}
