/*
 * Wires ClientDetailActivity's annotated fields and its back-row click to views found under a root
 * view, and undoes that wiring on unbind. The constructor looks up each id, checks its type and
 * assigns the view to the activity field. The back row's view is also kept in view7f0801ab so that
 * unbind can detach its listener. unbind may run only once: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back row, since the activity's own
   * rlBack field is nulled before that step.
   */
  private View view7f0801ab;

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the layout
    // must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0801ab = view;
    // DebouncingOnClickListener drops clicks that repeat before it is re-enabled on the main
    // thread, so a fast double tap calls onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both finds the view and checks that it is a TextView, throwing if
    // either step fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tvConnectName, "field 'tvConnectName'", TextView.class);
    target.tvConnectPhone = Utils.findRequiredViewAsType(source, R.id.tvConnectPhone, "field 'tvConnectPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'tvWorkTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tvClientType, "field 'tvClientType'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tvChargeName, "field 'tvChargeName'", TextView.class);
    target.tvChargePhone = Utils.findRequiredViewAsType(source, R.id.tvChargePhone, "field 'tvChargePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvTipTitle = null;
    target.tvCompanyName = null;
    target.tvClientName = null;
    target.tvConnectName = null;
    target.tvConnectPhone = null;
    target.tvArea = null;
    target.tvDetailAddress = null;
    target.tvWorkTitle = null;
    target.tvGoodsName = null;
    target.tvClientType = null;
    target.tvChargeName = null;
    target.tvChargePhone = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
  }
}
