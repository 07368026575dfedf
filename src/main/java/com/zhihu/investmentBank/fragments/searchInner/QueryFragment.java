package com.zhihu.investmentBank.fragments.searchInner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;
import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

/**
 * Search tab: the search row, the query categories and the search history.
 */
public class QueryFragment extends Fragment {

    @BindView(R.id.select_layout1)
    LinearLayout select_layout1;
    @BindView(R.id.select_layout2)
    LinearLayout select_layout2;
    @BindView(R.id.select_layout3)
    LinearLayout select_layout3;
    @BindView(R.id.select_layout4)
    LinearLayout select_layout4;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_image)
    ImageView search_image;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
