/*
 * Inflates the release form and binds a TabLayout, a commit button and three groups of input
 * views, while onCreate adds no tabs, listeners or validation.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;

/**
 * Publishes a demand, a supply or an equity transfer.
 */
public class ReleaseBankActivity extends BaseActivity {

    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Field names follow the group number: select_layout1 with et11, et12, layout11, tv13 and
     * et14–et17 form the first group, and select_layout2 with et21–et27, layout21 and tv23 form
     * the second.
     */
    @BindView(R.id.select_layout1)
    LinearLayout select_layout1;
    @BindView(R.id.et11)
    EditText et11;
    @BindView(R.id.et12)
    EditText et12;
    @BindView(R.id.layout11)
    LinearLayout layout11;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.et14)
    EditText et14;
    @BindView(R.id.et15)
    EditText et15;
    @BindView(R.id.et16)
    EditText et16;
    @BindView(R.id.et17)
    EditText et17;
    @BindView(R.id.select_layout2)
    LinearLayout select_layout2;
    @BindView(R.id.et21)
    EditText et21;
    @BindView(R.id.et22)
    EditText et22;
    @BindView(R.id.layout21)
    LinearLayout layout21;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.et24)
    EditText et24;
    @BindView(R.id.et25)
    EditText et25;
    @BindView(R.id.et26)
    EditText et26;
    @BindView(R.id.et27)
    EditText et27;
    /**
     * The third group has a different shape: three row layouts, layout31 to layout33, with text
     * views tv33, tv36 and tv37, and edit fields et31, et32, et34, et35 and et38, with no et33,
     * et36 or et37.
     */
    @BindView(R.id.select_layout3)
    LinearLayout select_layout3;
    @BindView(R.id.et31)
    EditText et31;
    @BindView(R.id.et32)
    EditText et32;
    @BindView(R.id.layout31)
    LinearLayout layout31;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.et34)
    EditText et34;
    @BindView(R.id.et35)
    EditText et35;
    @BindView(R.id.layout32)
    LinearLayout layout32;
    @BindView(R.id.tv36)
    TextView tv36;
    @BindView(R.id.layout33)
    LinearLayout layout33;
    @BindView(R.id.tv37)
    TextView tv37;
    @BindView(R.id.et38)
    EditText et38;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_bank);
        // Runs after setContentView so that every numbered id resolves in activity_release_bank.
        ButterKnife.bind(this);
    }
}
