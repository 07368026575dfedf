/*
 * Binds a MyForumActivity's list view and pull-refresh container from its layout into the
 * activity's fields at construction, and clears them on unbind. unbind can run only once.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

public class MyForumActivity_ViewBinding implements Unbinder {
  private MyForumActivity target;

  @UiThread
  public MyForumActivity_ViewBinding(MyForumActivity target) {
    // The decor view root means both ids must be present in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyForumActivity_ViewBinding(MyForumActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not the requested type.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeat unbind trips the check above.
    this.target = null;

    target.recylerView = null;
    target.refresh_layout = null;
  }
}
