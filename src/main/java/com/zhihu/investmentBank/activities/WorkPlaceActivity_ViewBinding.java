/*
 * Binds five views of a WorkPlaceActivity layout to its fields by resource ID and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, so it needs
 * the content view already set.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkPlaceActivity_ViewBinding implements Unbinder {
    private WorkPlaceActivity target;

    @UiThread
    public WorkPlaceActivity_ViewBinding(WorkPlaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the ID is missing from source or the view is not of the named class,
     * such as the PullRefreshLayout and MagicIndicator here, and the quoted field text names the
     * field in the error.
     */
    @UiThread
    public WorkPlaceActivity_ViewBinding(WorkPlaceActivity target, View source) {
        this.target = target;

        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPlaceActivity target = this.target;
        // Clearing target before the fields makes unbind one-shot, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_et = null;
        target.search_image = null;
        target.magic_indicator = null;
        target.refresh_layout = null;
        target.recylerView = null;
    }
}
