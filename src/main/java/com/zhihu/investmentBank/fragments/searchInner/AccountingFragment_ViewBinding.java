/*
 * Binds six views of an AccountingFragment, a search box and its image, a pull-refresh layout, two
 * MagicIndicators and a RecyclerView, and clears all six on unbind. Every lookup is required, so
 * construction throws IllegalStateException if any id is missing under source or holds a view of
 * another type. The constructor runs on the UI thread and unbind must follow at most once.
 */
package com.zhihu.investmentBank.fragments.searchInner;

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

public class AccountingFragment_ViewBinding implements Unbinder {
  private AccountingFragment target;

  @UiThread
  public AccountingFragment_ViewBinding(AccountingFragment target, View source) {
    this.target = target;

    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_image = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'search_image'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullRefreshLayout.class);
    // This field is filled from accounting_indicator, not magic_indicator, so its layout id
    // differs from the one LawsFragment uses for its field of the same name.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.accounting_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.sub_magic_indicator = Utils.findRequiredViewAsType(source, R.id.sub_magic_indicator, "field 'sub_magic_indicator'", MagicIndicator.class);
    target.accountingRecylerView = Utils.findRequiredViewAsType(source, R.id.accounting_recylerView, "field 'accountingRecylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountingFragment target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.search_image = null;
    target.refresh_layout = null;
    target.magicIndicator = null;
    target.sub_magic_indicator = null;
    target.accountingRecylerView = null;
  }
}
