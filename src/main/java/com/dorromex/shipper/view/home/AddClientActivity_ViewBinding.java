/*
 * Binds the add-client screen's views into fields of an AddClientActivity and sends clicks on six
 * views to its onViewClicked method. unbind undoes all of it. The constructor looks up each view
 * under the given root, stores it on the target, and keeps a private reference to every clickable
 * view. unbind later clears the target's fields and detaches those listeners. Construction must
 * happen before the activity reads its view fields, and unbind may succeed only once per binding.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

public class AddClientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private AddClientActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the target's
   * own fields are cleared. rlChooseLocationView has no matching field on the target.
   */
  private View rlBackView;
  private View llCompanyClickView;
  private View llAreaClickView;
  private View llClientTypeView;
  private View tvSaveView;
  private View rlChooseLocationView;

  @UiThread
  public AddClientActivity_ViewBinding(AddClientActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the layout lacks the id.
    // A removed or renamed view id therefore shows up at bind time rather than as a null field
    // later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each clickable view gets a debouncing listener that passes the clicked view to the same
    // onViewClicked handler, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompanyClick, "field 'llCompanyClick' and method 'onViewClicked'");
    target.llCompanyClick = Utils.castView(view, R.id.llCompanyClick, "field 'llCompanyClick'", LinearLayout.class);
    llCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", EditText.class);
    target.etConnectName = Utils.findRequiredViewAsType(source, R.id.etConnectName, "field 'etConnectName'", EditText.class);
    target.etConnectPhone = Utils.findRequiredViewAsType(source, R.id.etConnectPhone, "field 'etConnectPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAreaClick, "field 'llAreaClick' and method 'onViewClicked'");
    target.llAreaClick = Utils.castView(view, R.id.llAreaClick, "field 'llAreaClick'", LinearLayout.class);
    llAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'tvWorkTitle'", TextView.class);
    target.etGoodsType = Utils.findRequiredViewAsType(source, R.id.etGoodsType, "field 'etGoodsType'", EditText.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tvClientType, "field 'tvClientType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llClientType, "field 'llClientType' and method 'onViewClicked'");
    target.llClientType = Utils.castView(view, R.id.llClientType, "field 'llClientType'", LinearLayout.class);
    llClientTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChargeName = Utils.findRequiredViewAsType(source, R.id.etChargeName, "field 'etChargeName'", EditText.class);
    target.etChargePhone = Utils.findRequiredViewAsType(source, R.id.etChargePhone, "field 'etChargePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here. The activity keeps no field for this view, so afterwards
    // it is reachable only through rlChooseLocationView.
    view = Utils.findRequiredView(source, R.id.rlChooseLocation, "method 'onViewClicked'");
    rlChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClientActivity target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released from this point on.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvTipTitle = null;
    target.tvCompanyName = null;
    target.llCompanyClick = null;
    target.etClientName = null;
    target.etConnectName = null;
    target.etConnectPhone = null;
    target.tvArea = null;
    target.llAreaClick = null;
    target.etDetailAddress = null;
    target.tvWorkTitle = null;
    target.etGoodsType = null;
    target.tvClientType = null;
    target.llClientType = null;
    target.etChargeName = null;
    target.etChargePhone = null;
    target.tvSave = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference to it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCompanyClickView.setOnClickListener(null);
    llCompanyClickView = null;
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
    llClientTypeView.setOnClickListener(null);
    llClientTypeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlChooseLocationView.setOnClickListener(null);
    rlChooseLocationView = null;
  }
}
