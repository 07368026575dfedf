/*
 * Inflates the IPO list layout and binds a search box and button, a refresh container, two
 * MagicIndicator rows and the list, while onCreate wires no listeners, adapters or data.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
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
 * IPO list with search and filters.
 */
public class IpoListActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_image)
    ImageView search_image;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * A second indicator bound separately from magicIndicator, since the two are distinct views
     * with their own ids.
     */
    @BindView(R.id.sub_magic_indicator)
    MagicIndicator sub_magic_indicator;
    @BindView(R.id.ipo_recylerView)
    RecyclerView ipoRecylerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipo_list);
        // Must come after setContentView so that every id resolves in activity_ipo_list.
        ButterKnife.bind(this);
    }
}
