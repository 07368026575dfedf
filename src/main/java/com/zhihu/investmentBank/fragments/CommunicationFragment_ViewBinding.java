/*
 * Binds a CommunicationFragment's view fields to views under a root view, then releases them on
 * unbind. The constructor finds each ID in source and stores it, type-checked, on the fragment.
 * unbind drops the target first, so only the first call nulls the fields and any later call
 * throws.
 */
package com.zhihu.investmentBank.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.weight.MyGridView;

public class CommunicationFragment_ViewBinding implements Unbinder {
    private CommunicationFragment target;

    @UiThread
    public CommunicationFragment_ViewBinding(CommunicationFragment target, View source) {
        this.target = target;

        // refresh_layout must be the app's own PullRefreshLayout and both grids must be
        // MyGridView; any other class at these IDs fails the type check and throws with the field
        // name.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.toStudyListLayout = Utils.findRequiredViewAsType(source, R.id.toStudyListLayout, "field 'toStudyListLayout'", RelativeLayout.class);
        target.toDiscussListLayout = Utils.findRequiredViewAsType(source, R.id.toDiscussListLayout, "field 'toDiscussListLayout'", RelativeLayout.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
        target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
        target.center_recylerView = Utils.findRequiredViewAsType(source, R.id.center_recylerView, "field 'center_recylerView'", RecyclerView.class);
        target.discuss_recylerView = Utils.findRequiredViewAsType(source, R.id.discuss_recylerView, "field 'discuss_recylerView'", RecyclerView.class);
        // These three use the same title-bar IDs as the BusinessOpportunitiesFragment binding, so
        // this layout must include that bar too.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTvTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunicationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // again.
        this.target = null;

        // Every bound field is nulled so the fragment keeps no references into the view tree; a
        // field added to the constructor needs a matching line here.
        target.refresh_layout = null;
        target.parentView = null;
        target.toStudyListLayout = null;
        target.toDiscussListLayout = null;
        target.gridview = null;
        target.gridview2 = null;
        target.center_recylerView = null;
        target.discuss_recylerView = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSubTitle = null;
    }
}
