/*
 * Fills three view fields of a BusinessInner3ragment from a source view in the constructor and
 * empties them in unbind; the pair should be called once each, in that order, on the UI thread.
 */
package com.zhihu.investmentBank.fragments.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessInner3ragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which refuses to run when it is already
   * null.
   */
  private BusinessInner3ragment target;

  @UiThread
  public BusinessInner3ragment_ViewBinding(BusinessInner3ragment target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInner3ragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the fragment's references to the detached views.
    target.magic_indicator = null;
    target.refresh_layout = null;
    target.recylerView = null;
  }
}
