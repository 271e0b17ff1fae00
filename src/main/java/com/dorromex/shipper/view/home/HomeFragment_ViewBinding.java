/*
 * Copies six views from HomeFragment's inflated layout into its fields, and nulls them again in
 * unbind. The constructor takes the source view explicitly because a fragment has no window to
 * search. No listeners are attached, so unbind only clears fields.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

/**
 * Binds HomeFragment's views from the inflated source view. The fragment has no click bindings.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It also serves as the flag that rejects a second
   * unbind.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from fragment_home_layout or has another
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.easyTopAction = Utils.findRequiredViewAsType(source, R.id.easyTopAction, "field 'easyTopAction'", EasyRecyclerView.class);
    target.easyBottomAction = Utils.findRequiredViewAsType(source, R.id.easyBottomAction, "field 'easyBottomAction'", EasyRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields read null, so fragment code that runs after unbind must not use
    // them.
    target.swipeRefreshLayout = null;
    target.tvTitle = null;
    target.easyTopAction = null;
    target.easyBottomAction = null;
    target.banner = null;
    target.tvTipTitle = null;
  }
}
