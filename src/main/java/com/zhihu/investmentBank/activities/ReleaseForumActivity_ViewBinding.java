/*
 * Binds ReleaseForumActivity's title field, WebView, two layouts, indicator and add-image view to
 * its fields by id, and nulls them again on unbind, under ButterKnife's Unbinder contract.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReleaseForumActivity_ViewBinding implements Unbinder {
  private ReleaseForumActivity target;

  @UiThread
  public ReleaseForumActivity_ViewBinding(ReleaseForumActivity target) {
    // Looks the views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseForumActivity_ViewBinding(ReleaseForumActivity target, View source) {
    this.target = target;

    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // The field magicIndicator is bound from the id magic_indicator; the quoted name is used in
    // the error if the lookup fails.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseForumActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_et = null;
    target.webView = null;
    target.bodyLayout = null;
    target.bottomLayout = null;
    target.magicIndicator = null;
    target.addImage = null;
  }
}
