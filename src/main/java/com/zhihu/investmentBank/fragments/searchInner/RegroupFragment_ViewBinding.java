/*
 * Wires a RegroupFragment's search field, search image, pull-refresh layout and RecyclerView from
 * a source view and nulls them in unbind, which may run only once. The constructor belongs on the
 * UI thread.
 */
package com.zhihu.investmentBank.fragments.searchInner;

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

public class RegroupFragment_ViewBinding implements Unbinder {
  private RegroupFragment target;

  @UiThread
  public RegroupFragment_ViewBinding(RegroupFragment target, View source) {
    this.target = target;

    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    // A missing or non-RecyclerView view under regroup_recylerView throws IllegalStateException
    // naming regroupRecylerView.
    target.regroupRecylerView = Utils.findRequiredViewAsType(source, R.id.regroup_recylerView, "field 'regroupRecylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Checked and cleared before the fields so a second call fails instead of repeating.
    this.target = null;

    target.search_et = null;
    target.search_image = null;
    target.refresh_layout = null;
    target.regroupRecylerView = null;
  }
}
