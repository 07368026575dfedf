/*
 * Binds a BusinessOpportunitiesFragment's view fields to views found under a given root, and
 * releases them again. The constructor looks up each ID in source, checks it against the field's
 * type and stores it on the fragment. unbind nulls the same fields and works only once per
 * binding, because it clears its own target first.
 */
package com.zhihu.investmentBank.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class BusinessOpportunitiesFragment_ViewBinding implements Unbinder {
    private BusinessOpportunitiesFragment target;

    @UiThread
    public BusinessOpportunitiesFragment_ViewBinding(BusinessOpportunitiesFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is missing from source or the view is of
        // another type, so the layout must hold all ten IDs.
        target.businessviewPager = Utils.findRequiredViewAsType(source, R.id.businessviewPager, "field 'businessviewPager'", ViewPager.class);
        target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
        target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        // Field names and IDs differ from here down: tabLayouts reads tabLayout, titleLayout reads
        // rl_title, and the last three read the title-bar IDs back_image, title_tv and right_tv.
        target.tabLayouts = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayouts'", TabLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'titleLayout'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTvTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessOpportunitiesFragment target = this.target;
        // Target is read into a local and cleared before the fields, so a second call finds null
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.businessviewPager = null;
        target.select_tv = null;
        target.search_image = null;
        target.search_et = null;
        target.parentView = null;
        target.tabLayouts = null;
        target.titleLayout = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSubTitle = null;
    }
}
