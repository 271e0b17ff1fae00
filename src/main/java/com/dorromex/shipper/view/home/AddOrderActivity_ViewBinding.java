/*
 * Looks up every view that AddOrderActivity uses in a source view tree, casts each one to its
 * widget type and stores it in the activity's field. Clicks on eight of these views go to the
 * activity's single onViewClicked(View) handler, which receives the clicked view and so must tell
 * the views apart by id. Each clickable view is also kept in a private field so that unbind can
 * detach its listener. unbind clears the activity's fields and listeners, and it works only once:
 * a second call throws.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddOrderActivity target;

  /**
   * Holds the rl_back view so unbind can remove its click listener. The seven view fields below
   * play the same role for the other clickable views.
   */
  private View view2131231147;

  private View view2131231049;

  private View view2131231037;

  private View view2131231046;

  private View view2131231068;

  private View view2131231041;

  private View view2131231065;

  private View view2131231372;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent.
    // castView then checks that the view really is a RelativeLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231147 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending in the same frame, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMain, "field 'tvMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMainClick, "field 'llMainClick' and method 'onViewClicked'");
    target.llMainClick = Utils.castView(view, R.id.llMainClick, "field 'llMainClick'", LinearLayout.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGoodsNameClick, "field 'llGoodsNameClick' and method 'onViewClicked'");
    target.llGoodsNameClick = Utils.castView(view, R.id.llGoodsNameClick, "field 'llGoodsNameClick'", LinearLayout.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLoadCompanyClick, "field 'llLoadCompanyClick' and method 'onViewClicked'");
    target.llLoadCompanyClick = Utils.castView(view, R.id.llLoadCompanyClick, "field 'llLoadCompanyClick'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUnLoadCompanyClick, "field 'llUnLoadCompanyClick' and method 'onViewClicked'");
    target.llUnLoadCompanyClick = Utils.castView(view, R.id.llUnLoadCompanyClick, "field 'llUnLoadCompanyClick'", LinearLayout.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.etPlate, "field 'etPlate'", EditText.class);
    target.etDriverPhone = Utils.findRequiredViewAsType(source, R.id.etDriverPhone, "field 'etDriverPhone'", EditText.class);
    target.etFright = Utils.findRequiredViewAsType(source, R.id.etFright, "field 'etFright'", EditText.class);
    // Only the check box is bound here. Clicks for insurance are wired on llInsureClick and
    // llUnInsureClick, not on ckInsure or ckUnInsure.
    target.ckInsure = Utils.findRequiredViewAsType(source, R.id.ckInsure, "field 'ckInsure'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llInsureClick, "field 'llInsureClick' and method 'onViewClicked'");
    target.llInsureClick = Utils.castView(view, R.id.llInsureClick, "field 'llInsureClick'", LinearLayout.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckUnInsure = Utils.findRequiredViewAsType(source, R.id.ckUnInsure, "field 'ckUnInsure'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llUnInsureClick, "field 'llUnInsureClick' and method 'onViewClicked'");
    target.llUnInsureClick = Utils.castView(view, R.id.llUnInsureClick, "field 'llUnInsureClick'", LinearLayout.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.etGoodsNum, "field 'etGoodsNum'", EditText.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.etGoodsPrice, "field 'etGoodsPrice'", EditText.class);
    // The submit text view is both a stored field and a click target, and it feeds the same
    // handler as the rows above.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInsureInfoCon = Utils.findRequiredViewAsType(source, R.id.llInsureInfoCon, "field 'llInsureInfoCon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so its fields can still be cleared after this.target
    // is nulled.
    AddOrderActivity target = this.target;
    // Callers must unbind exactly once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views it was given.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvMain = null;
    target.llMainClick = null;
    target.tvGoodsName = null;
    target.llGoodsNameClick = null;
    target.tvLoadCompany = null;
    target.llLoadCompanyClick = null;
    target.tvUnLoadCompany = null;
    target.llUnLoadCompanyClick = null;
    target.etPlate = null;
    target.etDriverPhone = null;
    target.etFright = null;
    target.ckInsure = null;
    target.llInsureClick = null;
    target.ckUnInsure = null;
    target.llUnInsureClick = null;
    target.etGoodsNum = null;
    target.etGoodsPrice = null;
    target.tvSubmit = null;
    target.llInsureInfoCon = null;

    // Each anonymous listener captured the final target, so clearing the listeners breaks the path
    // from the views back to the activity.
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
  }
}
