/*
 * Fills the refresh_layout and recylerView fields of a MyHistoryListFragment with views found
 * under a source view, and sets them back to null when unbind is called. Lookups are strict: an
 * absent id aborts construction with IllegalStateException.
 */
package com.zhihu.investmentBank.fragments.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

public class MyHistoryListFragment_ViewBinding implements Unbinder {
  private MyHistoryListFragment target;

  @UiThread
  public MyHistoryListFragment_ViewBinding(MyHistoryListFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call throw instead of running again.
    this.target = null;

    target.refresh_layout = null;
    target.recylerView = null;
  }
}
