/*
 * Attaches the pull-refresh layout and RecyclerView from a StudyListFragment's view tree to its
 * fields, and detaches them in unbind. Construction belongs on the UI thread; unbind throws if
 * called after the bindings were already cleared.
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

public class StudyListFragment_ViewBinding implements Unbinder {
  private StudyListFragment target;

  @UiThread
  public StudyListFragment_ViewBinding(StudyListFragment target, View source) {
    this.target = target;

    // The quoted text only labels this field in the error raised when the view is missing.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recylerView = null;
  }
}
