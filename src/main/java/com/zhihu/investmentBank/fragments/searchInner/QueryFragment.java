/*
 * Builds the search tab from fragment_query: each of the four category rows opens its own search
 * screen in the main holder, and the search icon or the keyboard's search key stores the typed
 * text and redraws the history. History is the SearchItem table reached through the application's
 * DAO session, and showHistory rebuilds the FlowLayout from the whole table at creation and after
 * every save. Binding must come before the listeners and the first history draw, since both use
 * the bound views.
 */
package com.zhihu.investmentBank.fragments.searchInner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;
import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.SearchItem;
import com.zhihu.investmentBank.base.ThApplication;
import com.zhihu.investmentBank.db.SearchItemDao;
import com.zhihu.investmentBank.utils.DensityUtil;
import com.zhihu.investmentBank.utils.UIHelper;

/**
 * Search tab: the search row, the query categories and the search history.
 */
public class QueryFragment extends Fragment implements View.OnClickListener {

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
        // One listener serves all five views and onClick tells them apart by identity, so a view
        // added here needs a branch there too.
        for (View v : new View[]{select_layout1, select_layout2, select_layout3, select_layout4, search_image}) {
            v.setOnClickListener(this);
        }
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so their default handling still runs; the
                // search action is consumed once it is saved.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                saveSearch();
                return true;
            }
        });
        showHistory();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == select_layout1) {
            // A new fragment is made on each tap; on Back this tab's view is rebuilt, which
            // redraws the history.
            UIHelper.showInHolder(getFragmentManager(), new IpoFragment());
        } else if (v == select_layout2) {
            UIHelper.showInHolder(getFragmentManager(), new RegroupFragment());
        } else if (v == select_layout3) {
            UIHelper.showInHolder(getFragmentManager(), new LawsFragment());
        } else if (v == select_layout4) {
            UIHelper.showInHolder(getFragmentManager(), new AccountingFragment());
        } else if (v == search_image) {
            saveSearch();
        }
    }

    private SearchItemDao searchItemDao() {
        // Needs the fragment to be attached, because getActivity returns null otherwise.
        return ((ThApplication) getActivity().getApplication()).getDaoSession().getSearchItemDao();
    }

    /** Saves the box's text as a search-history entry; an empty box saves nothing. */
    private void saveSearch() {
        String content = search_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // There is no duplicate check, so the same text searched twice gives two rows and two
        // chips.
        searchItemDao().insert(new SearchItem(null, content));
        showHistory();
    }

    private void showHistory() {
        // The loop adds a chip for every stored row, so without this clear each save would repeat
        // the whole list.
        flowLayout.removeAllViews();
        // 8dp converted once for all chips, e.g. 24 px at density 3.
        int padding = DensityUtil.dip2px(getContext(), 8);
        for (SearchItem item : searchItemDao().loadAll()) {
            TextView tag = new TextView(getContext());
            tag.setText(item.getContent());
            tag.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
            tag.setPadding(padding, padding, padding, padding);
            flowLayout.addView(tag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
