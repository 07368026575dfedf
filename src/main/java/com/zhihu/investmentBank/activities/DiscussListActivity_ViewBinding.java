/*
 * Binds a DiscussListActivity's PullRefreshLayout, MagicIndicator and RecyclerView into the
 * activity's fields and clears them on unbind. The constructor runs the lookups against either the
 * window's decor view or a supplied root, and throws if an id is absent or the view is of another
 * class. unbind throws if it is called again after the bindings are cleared.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscussListActivity_ViewBinding implements Unbinder {
  private DiscussListActivity target;

  @UiThread
  public DiscussListActivity_ViewBinding(DiscussListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussListActivity_ViewBinding(DiscussListActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    // The field name and the resource id differ here, so renaming one does not rename the other.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.magicIndicator = null;
    target.recylerView = null;
  }
}
