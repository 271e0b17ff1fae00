/*
 * Connects NavThreeFragment's ivBtn field and onViewClicked handler to the fragment's view, and
 * clears them in unbind. The fragment creates this binding through ButterKnife.bind and calls
 * unbind from onDestroyView.
 */
package com.dorromex.shipper.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

public class NavThreeFragment_ViewBinding implements Unbinder {
  private NavThreeFragment target;

  private View ivBtnView;

  /**
   * There is only this two-argument form; the fragment passes its own inflated view as the search
   * root.
   */
  @UiThread
  public NavThreeFragment_ViewBinding(final NavThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBtn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = Utils.castView(view, R.id.ivBtn, "field 'ivBtn'", ImageView.class);
    ivBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavThreeFragment target = this.target;
    // Calling unbind twice throws, so onDestroyView must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtn = null;

    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
  }
}
