/*
 * Binds an inflated MainActivity layout to that activity's fields. It covers three
 * notification-count labels, the root RelativeLayout, five LinearLayout sections and the
 * FrameLayout that holds fragments. The constructor resolves every view at once and assigns it
 * straight into the activity, so those fields are usable only after binding. unbind nulls the same
 * fields and drops the activity reference, and a second call throws.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as state: non-null means bound, null means unbind has already run.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the search root to the decor view, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // If any id is absent or its view does not match the requested class, an exception naming the
    // field stops binding partway. Fields assigned before that point keep their views.
    target.leftNotifyNumTv = Utils.findRequiredViewAsType(source, R.id.leftNotifyNumTv, "field 'leftNotifyNumTv'", TextView.class);
    target.rightNotifyNumTv = Utils.findRequiredViewAsType(source, R.id.rightNotifyNumTv, "field 'rightNotifyNumTv'", TextView.class);
    target.centenNotifyNumTv = Utils.findRequiredViewAsType(source, R.id.centenNotifyNumTv, "field 'centenNotifyNumTv'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.consulation_layout = Utils.findRequiredViewAsType(source, R.id.consulation_layout, "field 'consulation_layout'", LinearLayout.class);
    target.business_opportunities_layout = Utils.findRequiredViewAsType(source, R.id.business_opportunities_layout, "field 'business_opportunities_layout'", LinearLayout.class);
    target.commucation_layout = Utils.findRequiredViewAsType(source, R.id.commucation_layout, "field 'commucation_layout'", LinearLayout.class);
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", LinearLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.fragment_holder = Utils.findRequiredViewAsType(source, R.id.fragment_holder, "field 'fragment_holder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against double unbind, which would otherwise silently repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, letting the
    // hierarchy be collected once the activity is gone.
    target.leftNotifyNumTv = null;
    target.rightNotifyNumTv = null;
    target.centenNotifyNumTv = null;
    target.parentView = null;
    target.consulation_layout = null;
    target.business_opportunities_layout = null;
    target.commucation_layout = null;
    target.mine_layout = null;
    target.search_layout = null;
    target.fragment_holder = null;
  }
}
