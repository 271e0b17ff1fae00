/*
 * Binds the edit-order screen's views into fields of an EditOrderActivity. The second constructor
 * looks up each view in source by id and stores it on the target; for each clickable view it also
 * keeps its own reference and attaches a debouncing listener. unbind reverses both steps. A
 * missing id or a wrong view type fails at bind time, with a message naming the field.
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

/**
 * Binds the edit-order form by id. Clicks on the back button, save, insurance and the company,
 * goods and load/unload rows go to onViewClicked(View).
 */
public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private EditOrderActivity target;

  /**
   * Clickable views are kept here so unbind can clear their listeners; there are nine, and two of
   * them have no field on the activity.
   */
  private View rlBackView;
  private View tvToInsureView;
  private View tvSaveView;
  private View llLoadAreaClickView;
  private View llLoadCompanyClickView;
  private View llUnLoadAreaClickView;
  private View llUnLoadCompanyClickView;
  private View llBelongCompanyClickView;
  private View llGoodsTypeClickView;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    // Views are found from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its cast and listener setup.
    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    // The field tvTitle is bound to the id tv_title, so field name and id differ here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, so the activity field and the
    // listener share the same view object.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked receives whichever of the nine views
        // fired.
        target.onViewClicked(p0);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    // The EditTexts are bound as fields only and get no listener here.
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.etPlate, "field 'etPlate'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
    target.tvLoadArea = Utils.findRequiredViewAsType(source, R.id.tvLoadArea, "field 'tvLoadArea'", TextView.class);
    target.etLoadDetailAddress = Utils.findRequiredViewAsType(source, R.id.etLoadDetailAddress, "field 'etLoadDetailAddress'", EditText.class);
    target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
    target.tvUnloadArea = Utils.findRequiredViewAsType(source, R.id.tvUnloadArea, "field 'tvUnloadArea'", TextView.class);
    target.etUnLoadDetailAddress = Utils.findRequiredViewAsType(source, R.id.etUnLoadDetailAddress, "field 'etUnLoadDetailAddress'", EditText.class);
    target.etFright = Utils.findRequiredViewAsType(source, R.id.etFright, "field 'etFright'", EditText.class);
    // tvInsure is display only; the clickable insurance view is tvToInsure, bound next.
    target.tvInsure = Utils.findRequiredViewAsType(source, R.id.tvInsure, "field 'tvInsure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvToInsure, "field 'tvToInsure' and method 'onViewClicked'");
    target.tvToInsure = Utils.castView(view, R.id.tvToInsure, "field 'tvToInsure'", TextView.class);
    tvToInsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save, like every handled view, goes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four load and unload rows are both stored on the activity and clickable.
    view = Utils.findRequiredView(source, R.id.llLoadAreaClick, "field 'llLoadAreaClick' and method 'onViewClicked'");
    target.llLoadAreaClick = Utils.castView(view, R.id.llLoadAreaClick, "field 'llLoadAreaClick'", LinearLayout.class);
    llLoadAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoadCompanyClick, "field 'llLoadCompanyClick' and method 'onViewClicked'");
    target.llLoadCompanyClick = Utils.castView(view, R.id.llLoadCompanyClick, "field 'llLoadCompanyClick'", LinearLayout.class);
    llLoadCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUnLoadAreaClick, "field 'llUnLoadAreaClick' and method 'onViewClicked'");
    target.llUnLoadAreaClick = Utils.castView(view, R.id.llUnLoadAreaClick, "field 'llUnLoadAreaClick'", LinearLayout.class);
    llUnLoadAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUnLoadCompanyClick, "field 'llUnLoadCompanyClick' and method 'onViewClicked'");
    target.llUnLoadCompanyClick = Utils.castView(view, R.id.llUnLoadCompanyClick, "field 'llUnLoadCompanyClick'", LinearLayout.class);
    llUnLoadCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows only have a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.llBelongCompanyClick, "method 'onViewClicked'");
    llBelongCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoodsTypeClick, "method 'onViewClicked'");
    llGoodsTypeClickView = view;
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
    EditOrderActivity target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after unbind, and using one
    // afterwards throws NullPointerException.
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvGoodsName = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.tvRightText = null;
    target.tvCompanyName = null;
    target.etPlate = null;
    target.etPhoneNumber = null;
    target.tvLoadCompany = null;
    target.tvLoadArea = null;
    target.etLoadDetailAddress = null;
    target.tvUnLoadCompany = null;
    target.tvUnloadArea = null;
    target.etUnLoadDetailAddress = null;
    target.etFright = null;
    target.tvInsure = null;
    // The clickable fields are nulled here too; their listeners are cleared below through the
    // binding's own references.
    target.tvToInsure = null;
    target.tvSave = null;
    target.llLoadAreaClick = null;
    target.llLoadCompanyClick = null;
    target.llUnLoadAreaClick = null;
    target.llUnLoadCompanyClick = null;

    // The listeners capture the activity, so they are removed as well.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvToInsureView.setOnClickListener(null);
    tvToInsureView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llLoadAreaClickView.setOnClickListener(null);
    llLoadAreaClickView = null;
    llLoadCompanyClickView.setOnClickListener(null);
    llLoadCompanyClickView = null;
    llUnLoadAreaClickView.setOnClickListener(null);
    llUnLoadAreaClickView = null;
    llUnLoadCompanyClickView.setOnClickListener(null);
    llUnLoadCompanyClickView = null;
    // The two rows with no activity field are released here through the references kept for them.
    llBelongCompanyClickView.setOnClickListener(null);
    llBelongCompanyClickView = null;
    llGoodsTypeClickView.setOnClickListener(null);
    llGoodsTypeClickView = null;
  }
}
