/*
 * Finds the search box, search icon, pull-refresh container, two MagicIndicator tab bars and the
 * list view of an IpoListActivity by resource id, and writes each into the activity's own fields.
 * Lookups run once, in the constructor, so binding must happen after the activity's layout is
 * inflated. The held target is also the bound flag, so unbind works once.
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

public class IpoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it to know which activity's fields to clear.
   */
  private IpoListActivity target;

  @UiThread
  public IpoListActivity_ViewBinding(IpoListActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpoListActivity_ViewBinding(IpoListActivity target, View source) {
    this.target = target;

    // Each lookup throws straight away, naming the quoted field, if the id is missing or the view
    // is of another type, so a broken layout fails at bind time instead of as a later null.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.sub_magic_indicator = Utils.findRequiredViewAsType(source, R.id.sub_magic_indicator, "field 'sub_magic_indicator'", MagicIndicator.class);
    target.ipoRecylerView = Utils.findRequiredViewAsType(source, R.id.ipo_recylerView, "field 'ipoRecylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above and throws.
    this.target = null;

    target.search_et = null;
    target.search_image = null;
    target.refresh_layout = null;
    target.magicIndicator = null;
    target.sub_magic_indicator = null;
    target.ipoRecylerView = null;
  }
}
