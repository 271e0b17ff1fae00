/*
 * Copies the fragment's recycler view from the inflated layout into its field, and clears that
 * field on unbind. ButterKnife.bind in NoSettlementFragment.onCreateView creates this binder, and
 * onDestroyView calls unbind.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

public class NoSettlementFragment_ViewBinding implements Unbinder {
  private NoSettlementFragment target;

  @UiThread
  public NoSettlementFragment_ViewBinding(NoSettlementFragment target, View source) {
    this.target = target;

    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSettlementFragment target = this.target;
    // A second unbind call fails here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecycleView = null;
  }
}
