/*
 * Inflates the business-detail layout and binds its views to fields through ButterKnife, and
 * onCreate does nothing else, so every bound view keeps the state the layout gives it. The fields
 * are two numbered runs of text views, tv1–tv9 and dtv1–dtv8, alongside the sLayout and dLayout
 * containers, the introduction text, the contact button and favoTv.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;

/**
 * Detail of one business opportunity: its fields, introduction, follow and contact.
 */
public class BusinessDetailActivity extends BaseActivity {

    /**
     * Bound fields are package-private because ButterKnife's generated binder assigns them
     * directly, so making one private breaks the build.
     */
    @BindView(R.id.sLayout)
    LinearLayout sLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.dtv1)
    TextView dtv1;
    @BindView(R.id.dtv2)
    TextView dtv2;
    @BindView(R.id.dtv3)
    TextView dtv3;
    @BindView(R.id.dtv4)
    TextView dtv4;
    @BindView(R.id.dtv5)
    TextView dtv5;
    @BindView(R.id.dtv6)
    TextView dtv6;
    @BindView(R.id.dtv7)
    TextView dtv7;
    @BindView(R.id.dtv8)
    TextView dtv8;
    @BindView(R.id.dLayout)
    LinearLayout dLayout;
    @BindView(R.id.introduceTv)
    TextView introduceTv;
    @BindView(R.id.contact_btn)
    Button contact_btn;
    @BindView(R.id.favoTv)
    TextView favoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        // Binding must follow setContentView, because ButterKnife looks up each id in the inflated
        // view tree and throws if a required view is not found.
        ButterKnife.bind(this);
    }
}
