/*
 * Attaches nineteen views of a ForumDetailActivity layout to the activity's fields, among them a
 * WebView, a RecyclerView and an EditText, and detaches them on unbind. The constructor must run
 * on the UI thread after the layout exists, because it searches the view tree at once; the
 * one-argument form searches the whole window through its decor view. Every lookup is required, so
 * a missing id throws and the later fields stay unassigned. After unbind the activity still
 * exists, but all of these fields are null.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;

public class ForumDetailActivity_ViewBinding implements Unbinder {
  /**
   * The two-argument constructor sets this field and unbind nulls it; a null value marks the
   * bindings as cleared.
   */
  private ForumDetailActivity target;

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View source) {
    this.target = target;

    // rootView is a RelativeLayout, so a view of another class with this id makes the type check
    // throw.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.forumTv = Utils.findRequiredViewAsType(source, R.id.forumTv, "field 'forumTv'", TextView.class);
    target.commitorTv = Utils.findRequiredViewAsType(source, R.id.commitorTv, "field 'commitorTv'", TextView.class);
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.commitTime, "field 'commitTime'", TextView.class);
    target.readNumTv = Utils.findRequiredViewAsType(source, R.id.readNumTv, "field 'readNumTv'", TextView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.comment_RecylerView = Utils.findRequiredViewAsType(source, R.id.comment_RecylerView, "field 'comment_RecylerView'", RecyclerView.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.inputTv, "field 'inputTv'", TextView.class);
    target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
    target.favo_tv = Utils.findRequiredViewAsType(source, R.id.favo_tv, "field 'favo_tv'", TextView.class);
    target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", LinearLayout.class);
    // This lookup uses findRequiredView without a type check, so empty_view receives a plain View
    // and any view class with this id is accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.et_content_length = Utils.findRequiredViewAsType(source, R.id.et_content_length, "field 'et_content_length'", TextView.class);
    target.commit_tv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    target.delete_image = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'delete_image'", ImageView.class);
    target.comment_image = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'comment_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.forumTv = null;
    target.commitorTv = null;
    target.commitTime = null;
    target.readNumTv = null;
    target.bodyLayout = null;
    // Nulling the WebView field only drops this reference; the view itself is not destroyed here.
    target.webView = null;
    target.comment_layout = null;
    target.comment_RecylerView = null;
    target.inputTv = null;
    target.share_tv = null;
    target.favo_tv = null;
    target.input_layout = null;
    target.empty_view = null;
    target.input_et = null;
    target.et_content_length = null;
    target.commit_tv = null;
    target.delete_image = null;
    target.comment_image = null;
  }
}
