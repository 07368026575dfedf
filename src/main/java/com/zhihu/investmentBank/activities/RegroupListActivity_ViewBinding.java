/*
 * Binds RegroupListActivity's view fields to views found by id and clears them again, under
 * ButterKnife's Unbinder contract. The constructors look up each view under a root and assign it
 * to the activity's field; unbind then nulls every field and may run once.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RegroupListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeat call is detected.
   */
  private RegroupListActivity target;

  @UiThread
  public RegroupListActivity_ViewBinding(RegroupListActivity target) {
    // With only the activity given, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegroupListActivity_ViewBinding(RegroupListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted field name goes into that error.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.sub_magic_indicator = Utils.findRequiredViewAsType(source, R.id.sub_magic_indicator, "field 'sub_magic_indicator'", MagicIndicator.class);
    // Field name differs from the layout id regroup_recylerView.
    target.regroupRecylerView = Utils.findRequiredViewAsType(source, R.id.regroup_recylerView, "field 'regroupRecylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegroupListActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.search_image = null;
    target.refresh_layout = null;
    target.tabLayout = null;
    target.sub_magic_indicator = null;
    target.regroupRecylerView = null;
  }
}
