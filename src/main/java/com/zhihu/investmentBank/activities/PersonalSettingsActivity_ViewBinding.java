/*
 * Binds the views of the personal settings screen onto fields of a PersonalSettingsActivity and
 * later clears them. The constructor looks up each required view by resource id under a source
 * view and assigns it with its expected type. unbind nulls the same fields and drops the target,
 * so each binding is made once and unbound once, in that order.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class PersonalSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set by the constructor and cleared by unbind, which uses the
   * null value to detect a second call.
   */
  private PersonalSettingsActivity target;

  @UiThread
  public PersonalSettingsActivity_ViewBinding(PersonalSettingsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettingsActivity_ViewBinding(PersonalSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class; the
    // quoted field name only labels that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.account_tv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'account_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'tel_tv'", TextView.class);
    target.header_image_layout = Utils.findRequiredViewAsType(source, R.id.header_image_layout, "field 'header_image_layout'", LinearLayout.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    target.userName_layout = Utils.findRequiredViewAsType(source, R.id.userName_layout, "field 'userName_layout'", LinearLayout.class);
    target.userName_tv = Utils.findRequiredViewAsType(source, R.id.userName_tv, "field 'userName_tv'", TextView.class);
    target.birth_layout = Utils.findRequiredViewAsType(source, R.id.birth_layout, "field 'birth_layout'", LinearLayout.class);
    target.birth_tv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    target.sex_layout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", LinearLayout.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.update_btn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'update_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before the fields are cleared, so any later call to unbind
    // throws.
    this.target = null;

    target.rootView = null;
    target.account_tv = null;
    target.tel_tv = null;
    target.header_image_layout = null;
    target.user_image = null;
    target.userName_layout = null;
    target.userName_tv = null;
    target.birth_layout = null;
    target.birth_tv = null;
    target.sex_layout = null;
    target.sex_tv = null;
    target.update_btn = null;
  }
}
