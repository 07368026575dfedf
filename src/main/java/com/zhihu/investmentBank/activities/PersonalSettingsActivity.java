/*
 * Inflates the personal-settings layout and binds the account, phone, avatar, name, birthday and
 * sex views plus the update button, while onCreate fills in no value and sets no listener.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;

/**
 * The user's account and profile settings.
 */
public class PersonalSettingsActivity extends BaseActivity {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.account_tv)
    TextView account_tv;
    @BindView(R.id.tel_tv)
    TextView tel_tv;
    /**
     * Each item is bound as a row layout plus the view that shows its value, for example
     * birth_layout with birth_tv and sex_layout with sex_tv, while account_tv and tel_tv have no
     * row layout bound.
     */
    @BindView(R.id.header_image_layout)
    LinearLayout header_image_layout;
    @BindView(R.id.user_image)
    ImageView user_image;
    @BindView(R.id.userName_layout)
    LinearLayout userName_layout;
    @BindView(R.id.userName_tv)
    TextView userName_tv;
    @BindView(R.id.birth_layout)
    LinearLayout birth_layout;
    @BindView(R.id.birth_tv)
    TextView birth_tv;
    @BindView(R.id.sex_layout)
    LinearLayout sex_layout;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.update_btn)
    Button update_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_settings);
        ButterKnife.bind(this);
    }
}
