/*
 * Connects ExamineActivity's layout views to the activity's fields and sends taps on eleven of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id,
 * casts it and stores it on the target. For clickable views it also keeps its own reference and
 * attaches a debouncing listener. unbind() is the reverse: it clears every field it set on the
 * activity, then detaches each listener it attached. It must run exactly once per binding.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

public class ExamineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; unbind() sets it to null, and that null is what makes
   * a second unbind() throw.
   */
  private ExamineActivity target;

  /**
   * This field and the ten like it below keep the raw clickable views, so unbind() can detach
   * their listeners after the activity's own fields are nulled.
   */
  private View llLoadTimeClickView;

  private View ivLoadBillView;

  private View ivLoadCloseView;

  private View llUnloadTimeClickView;

  private View ivUnLoadBillView;

  private View ivUnLoadCloseView;

  private View llBankCardClickView;

  private View tvLicenseView;

  private View tvCancelView;

  private View tvAdoptView;

  private View rlBackView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs, or the required lookups fail.
   */
  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws if its id is missing from source or the view has another type, so
   * the layout must contain all of these ids. The target is final because every anonymous listener
   * below captures it.
   */
  @UiThread
  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step; they get no listener and need no extra
    // reference.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvBelongCompany, "field 'tvBelongCompany'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
    target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.etLoadWeight, "field 'etLoadWeight'", EditText.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
    // Clickable views are found first as plain Views and then cast separately, so the uncast View
    // can be kept for listener removal; the description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.llLoadTimeClick, "field 'llLoadTimeClick' and method 'onViewClicked'");
    target.llLoadTimeClick = Utils.castView(view, R.id.llLoadTimeClick, "field 'llLoadTimeClick'", LinearLayout.class);
    llLoadTimeClickView = view;
    // The debouncing listener drops rapid repeat taps. It passes the tapped view itself to
    // onViewClicked, which must tell the eleven sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoadBill, "field 'ivLoadBill' and method 'onViewClicked'");
    target.ivLoadBill = Utils.castView(view, R.id.ivLoadBill, "field 'ivLoadBill'", ImageView.class);
    ivLoadBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoadClose, "field 'ivLoadClose' and method 'onViewClicked'");
    target.ivLoadClose = Utils.castView(view, R.id.ivLoadClose, "field 'ivLoadClose'", ImageView.class);
    ivLoadCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unload section repeats the load section's pattern: four display or input views, then a
    // clickable time row and two clickable image views.
    target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
    target.tvUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnLoadAddress, "field 'tvUnLoadAddress'", TextView.class);
    target.etUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.etUnLoadWeight, "field 'etUnLoadWeight'", EditText.class);
    target.tvUnLoadTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUnloadTimeClick, "field 'llUnloadTimeClick' and method 'onViewClicked'");
    target.llUnloadTimeClick = Utils.castView(view, R.id.llUnloadTimeClick, "field 'llUnloadTimeClick'", LinearLayout.class);
    llUnloadTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUnLoadBill, "field 'ivUnLoadBill' and method 'onViewClicked'");
    target.ivUnLoadBill = Utils.castView(view, R.id.ivUnLoadBill, "field 'ivUnLoadBill'", ImageView.class);
    ivUnLoadBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUnLoadClose, "field 'ivUnLoadClose' and method 'onViewClicked'");
    target.ivUnLoadClose = Utils.castView(view, R.id.ivUnLoadClose, "field 'ivUnLoadClose'", ImageView.class);
    ivUnLoadCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The freight, total freight and remark inputs are bound as EditText, so the activity reads
    // their text straight from these fields.
    target.etFright = Utils.findRequiredViewAsType(source, R.id.etFright, "field 'etFright'", EditText.class);
    target.etTotalFright = Utils.findRequiredViewAsType(source, R.id.etTotalFright, "field 'etTotalFright'", EditText.class);
    target.tvBankCardInfo = Utils.findRequiredViewAsType(source, R.id.tvBankCardInfo, "field 'tvBankCardInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBankCardClick, "field 'llBankCardClick' and method 'onViewClicked'");
    target.llBankCardClick = Utils.castView(view, R.id.llBankCardClick, "field 'llBankCardClick'", LinearLayout.class);
    llBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetMoneyName = Utils.findRequiredViewAsType(source, R.id.tvGetMoneyName, "field 'tvGetMoneyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLicense, "field 'tvLicense' and method 'onViewClicked'");
    target.tvLicense = Utils.castView(view, R.id.tvLicense, "field 'tvLicense'", TextView.class);
    tvLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBranchInfo = Utils.findRequiredViewAsType(source, R.id.tvBranchInfo, "field 'tvBranchInfo'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
    // The cancel and adopt buttons go through the same shared onViewClicked as every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdopt, "field 'tvAdopt' and method 'onViewClicked'");
    target.tvAdopt = Utils.castView(view, R.id.tvAdopt, "field 'tvAdopt'", TextView.class);
    tvAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The layout id uses underscores (rl_back) while the field is camel case (rlBack); the lookup
    // goes by the id constant, not the field name.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view is looked up last and has no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Must be called at most once per binding; any subclass override has to call through to this
   * method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamineActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity keeps no references
    // to these views after unbinding.
    target.tvOrderNo = null;
    target.tvGoodsName = null;
    target.tvBelongCompany = null;
    target.tvPlate = null;
    target.tvPhone = null;
    target.tvCreateTime = null;
    target.tvLoadCompany = null;
    target.tvLoadAddress = null;
    target.etLoadWeight = null;
    target.tvLoadTime = null;
    target.llLoadTimeClick = null;
    target.ivLoadBill = null;
    target.ivLoadClose = null;
    target.tvUnLoadCompany = null;
    target.tvUnLoadAddress = null;
    target.etUnLoadWeight = null;
    target.tvUnLoadTime = null;
    target.llUnloadTimeClick = null;
    target.ivUnLoadBill = null;
    target.ivUnLoadClose = null;
    target.etFright = null;
    target.etTotalFright = null;
    target.tvBankCardInfo = null;
    target.llBankCardClick = null;
    target.tvGetMoneyName = null;
    target.tvLicense = null;
    target.tvBankName = null;
    target.tvBranchInfo = null;
    target.etMark = null;
    target.tvCancel = null;
    target.tvAdopt = null;
    target.scrollView = null;
    target.rlBack = null;
    target.tvTitle = null;

    // Each listener captures the final target, so removing it drops the view's reference to the
    // activity; the saved view reference is then cleared too.
    llLoadTimeClickView.setOnClickListener(null);
    llLoadTimeClickView = null;
    ivLoadBillView.setOnClickListener(null);
    ivLoadBillView = null;
    ivLoadCloseView.setOnClickListener(null);
    ivLoadCloseView = null;
    llUnloadTimeClickView.setOnClickListener(null);
    llUnloadTimeClickView = null;
    ivUnLoadBillView.setOnClickListener(null);
    ivUnLoadBillView = null;
    ivUnLoadCloseView.setOnClickListener(null);
    ivUnLoadCloseView = null;
    llBankCardClickView.setOnClickListener(null);
    llBankCardClickView = null;
    tvLicenseView.setOnClickListener(null);
    tvLicenseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAdoptView.setOnClickListener(null);
    tvAdoptView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
