/*
 * Looks up the fragment's required recycler view when it is bound and clears that field again on
 * unbind, which may run only once.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

public class ExamineItemFragment_ViewBinding implements Unbinder {
  private ExamineItemFragment target;

  @UiThread
  public ExamineItemFragment_ViewBinding(ExamineItemFragment target, View source) {
    this.target = target;

    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecycleView = null;
  }
}
