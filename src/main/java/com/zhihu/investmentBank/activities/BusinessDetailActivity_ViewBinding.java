/*
 * Wires twenty-two views of a BusinessDetailActivity layout into that activity's fields and nulls
 * them again on unbind, following ButterKnife's Unbinder contract. The constructor does all
 * lookups at once on the UI thread, so the layout must already be set; the one-argument
 * constructor reads the window's decor view, which holds the content the activity has set. Any
 * missing id or mismatched view class makes Utils.findRequiredViewAsType throw with the field
 * named in the message, and the later fields stay unassigned. unbind may run only once, and
 * afterwards the activity's view fields are null and must not be used.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private BusinessDetailActivity target;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target, View source) {
    this.target = target;

    // The third argument is only the description used in the error message when the lookup fails.
    target.sLayout = Utils.findRequiredViewAsType(source, R.id.sLayout, "field 'sLayout'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.dtv1 = Utils.findRequiredViewAsType(source, R.id.dtv1, "field 'dtv1'", TextView.class);
    target.dtv2 = Utils.findRequiredViewAsType(source, R.id.dtv2, "field 'dtv2'", TextView.class);
    target.dtv3 = Utils.findRequiredViewAsType(source, R.id.dtv3, "field 'dtv3'", TextView.class);
    target.dtv4 = Utils.findRequiredViewAsType(source, R.id.dtv4, "field 'dtv4'", TextView.class);
    target.dtv5 = Utils.findRequiredViewAsType(source, R.id.dtv5, "field 'dtv5'", TextView.class);
    target.dtv6 = Utils.findRequiredViewAsType(source, R.id.dtv6, "field 'dtv6'", TextView.class);
    target.dtv7 = Utils.findRequiredViewAsType(source, R.id.dtv7, "field 'dtv7'", TextView.class);
    target.dtv8 = Utils.findRequiredViewAsType(source, R.id.dtv8, "field 'dtv8'", TextView.class);
    target.dLayout = Utils.findRequiredViewAsType(source, R.id.dLayout, "field 'dLayout'", LinearLayout.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduceTv, "field 'introduceTv'", TextView.class);
    target.contact_btn = Utils.findRequiredViewAsType(source, R.id.contact_btn, "field 'contact_btn'", Button.class);
    target.favoTv = Utils.findRequiredViewAsType(source, R.id.favoTv, "field 'favoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity can still be
    // reached to null its views below.
    BusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sLayout = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.dtv1 = null;
    target.dtv2 = null;
    target.dtv3 = null;
    target.dtv4 = null;
    target.dtv5 = null;
    target.dtv6 = null;
    target.dtv7 = null;
    target.dtv8 = null;
    target.dLayout = null;
    target.introduceTv = null;
    target.contact_btn = null;
    target.favoTv = null;
  }
}
