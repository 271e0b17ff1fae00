/*
 * Binds the fragment's EasyRecyclerView field by id, failing if the view is missing or has the
 * wrong type, and unbind clears that field again.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

public class HasSettlementItemFragment_ViewBinding implements Unbinder {
    private HasSettlementItemFragment target;

    @UiThread
    public HasSettlementItemFragment_ViewBinding(HasSettlementItemFragment target, View source) {
        this.target = target;

        target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HasSettlementItemFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easyRecycleView = null;
    }
}
