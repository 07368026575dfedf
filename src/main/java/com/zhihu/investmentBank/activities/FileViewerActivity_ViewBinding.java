/*
 * Binds the single SuperFileView2 of a FileViewerActivity into its mSuperFileView field in the
 * constructor and sets that field back to null in unbind. The lookup throws if the root holds no
 * view with that id or if the view is not a SuperFileView2.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.weight.SuperFileView2;

public class FileViewerActivity_ViewBinding implements Unbinder {
  private FileViewerActivity target;

  @UiThread
  public FileViewerActivity_ViewBinding(FileViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewerActivity_ViewBinding(FileViewerActivity target, View source) {
    this.target = target;

    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
  }
}
