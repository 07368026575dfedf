/*
 * Binds ReleaseBankActivity's commit button, tab layout and form views to its fields by id, and
 * clears them on unbind, under ButterKnife's Unbinder contract. The form views fall into three
 * groups, each opened by a select_layout field. unbind nulls the same set of fields the
 * constructor assigns, and it may run only once per binding.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class ReleaseBankActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it first, so a repeat call is caught.
   */
  private ReleaseBankActivity target;

  @UiThread
  public ReleaseBankActivity_ViewBinding(ReleaseBankActivity target) {
    // Defaults the lookup root to the activity's decor view, so the content layout must already be
    // set when this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseBankActivity_ViewBinding(ReleaseBankActivity target, View source) {
    // Each lookup below throws when its id is missing or the view has a different class, naming
    // the quoted field in the message.
    this.target = target;

    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // First group: et11 and et12, layout11 holding tv13, then et14 through et17.
    target.select_layout1 = Utils.findRequiredViewAsType(source, R.id.select_layout1, "field 'select_layout1'", LinearLayout.class);
    target.et11 = Utils.findRequiredViewAsType(source, R.id.et11, "field 'et11'", EditText.class);
    target.et12 = Utils.findRequiredViewAsType(source, R.id.et12, "field 'et12'", EditText.class);
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", LinearLayout.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.et14 = Utils.findRequiredViewAsType(source, R.id.et14, "field 'et14'", EditText.class);
    target.et15 = Utils.findRequiredViewAsType(source, R.id.et15, "field 'et15'", EditText.class);
    target.et16 = Utils.findRequiredViewAsType(source, R.id.et16, "field 'et16'", EditText.class);
    target.et17 = Utils.findRequiredViewAsType(source, R.id.et17, "field 'et17'", EditText.class);
    // Second group mirrors the first with ids numbered in the twenties.
    target.select_layout2 = Utils.findRequiredViewAsType(source, R.id.select_layout2, "field 'select_layout2'", LinearLayout.class);
    target.et21 = Utils.findRequiredViewAsType(source, R.id.et21, "field 'et21'", EditText.class);
    target.et22 = Utils.findRequiredViewAsType(source, R.id.et22, "field 'et22'", EditText.class);
    target.layout21 = Utils.findRequiredViewAsType(source, R.id.layout21, "field 'layout21'", LinearLayout.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
    target.et24 = Utils.findRequiredViewAsType(source, R.id.et24, "field 'et24'", EditText.class);
    target.et25 = Utils.findRequiredViewAsType(source, R.id.et25, "field 'et25'", EditText.class);
    target.et26 = Utils.findRequiredViewAsType(source, R.id.et26, "field 'et26'", EditText.class);
    target.et27 = Utils.findRequiredViewAsType(source, R.id.et27, "field 'et27'", EditText.class);
    // Third group differs: after et31, et32, layout31 with tv33 and et34, et35, it adds layout32
    // with tv36, layout33 with tv37, and et38.
    target.select_layout3 = Utils.findRequiredViewAsType(source, R.id.select_layout3, "field 'select_layout3'", LinearLayout.class);
    target.et31 = Utils.findRequiredViewAsType(source, R.id.et31, "field 'et31'", EditText.class);
    target.et32 = Utils.findRequiredViewAsType(source, R.id.et32, "field 'et32'", EditText.class);
    target.layout31 = Utils.findRequiredViewAsType(source, R.id.layout31, "field 'layout31'", LinearLayout.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    target.et34 = Utils.findRequiredViewAsType(source, R.id.et34, "field 'et34'", EditText.class);
    target.et35 = Utils.findRequiredViewAsType(source, R.id.et35, "field 'et35'", EditText.class);
    target.layout32 = Utils.findRequiredViewAsType(source, R.id.layout32, "field 'layout32'", LinearLayout.class);
    target.tv36 = Utils.findRequiredViewAsType(source, R.id.tv36, "field 'tv36'", TextView.class);
    target.layout33 = Utils.findRequiredViewAsType(source, R.id.layout33, "field 'layout33'", LinearLayout.class);
    target.tv37 = Utils.findRequiredViewAsType(source, R.id.tv37, "field 'tv37'", TextView.class);
    target.et38 = Utils.findRequiredViewAsType(source, R.id.et38, "field 'et38'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseBankActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; a new view field must be
    // added both here and in the constructor.
    target.commit_btn = null;
    target.tabLayout = null;
    target.select_layout1 = null;
    target.et11 = null;
    target.et12 = null;
    target.layout11 = null;
    target.tv13 = null;
    target.et14 = null;
    target.et15 = null;
    target.et16 = null;
    target.et17 = null;
    target.select_layout2 = null;
    target.et21 = null;
    target.et22 = null;
    target.layout21 = null;
    target.tv23 = null;
    target.et24 = null;
    target.et25 = null;
    target.et26 = null;
    target.et27 = null;
    target.select_layout3 = null;
    target.et31 = null;
    target.et32 = null;
    target.layout31 = null;
    target.tv33 = null;
    target.et34 = null;
    target.et35 = null;
    target.layout32 = null;
    target.tv36 = null;
    target.layout33 = null;
    target.tv37 = null;
    target.et38 = null;
  }
}
