/*
 * Binds eight views of a QueryFragment, four LinearLayouts select_layout1 to select_layout4, a
 * search field and image, a pull-refresh layout and a FlowLayout, then clears all eight on unbind.
 * It holds no RecyclerView. Construction runs on the UI thread and throws IllegalStateException at
 * the first view that is missing or of the wrong type, leaving fields bound before it already set.
 */
package com.zhihu.investmentBank.fragments.searchInner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;

public class QueryFragment_ViewBinding implements Unbinder {
  private QueryFragment target;

  @UiThread
  public QueryFragment_ViewBinding(QueryFragment target, View source) {
    this.target = target;

    // The four select layouts are bound in id order; each must exist in the layout.
    target.select_layout1 = Utils.findRequiredViewAsType(source, R.id.select_layout1, "field 'select_layout1'", LinearLayout.class);
    target.select_layout2 = Utils.findRequiredViewAsType(source, R.id.select_layout2, "field 'select_layout2'", LinearLayout.class);
    target.select_layout3 = Utils.findRequiredViewAsType(source, R.id.select_layout3, "field 'select_layout3'", LinearLayout.class);
    target.select_layout4 = Utils.findRequiredViewAsType(source, R.id.select_layout4, "field 'select_layout4'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.select_layout1 = null;
    target.select_layout2 = null;
    target.select_layout3 = null;
    target.select_layout4 = null;
    target.search_et = null;
    target.search_image = null;
    target.refresh_layout = null;
    // Every field set in the constructor is cleared here, so a new field needs a line in both
    // places.
    target.flowLayout = null;
  }
}
