/*
 * Looks up four views of a BindActivity layout, stores them in that activity's fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Each lookup throws if the id is missing or the
 * view has the wrong type, so the layout must contain all four.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(BindActivity target, View source) {
    this.target = target;

    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    target.account_et = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'account_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.bind_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'bind_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCodeTv = null;
    target.account_et = null;
    target.password_et = null;
    target.bind_btn = null;
  }
}
