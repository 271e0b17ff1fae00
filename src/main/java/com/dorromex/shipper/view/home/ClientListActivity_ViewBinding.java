/*
 * Looks up the views of a ClientListActivity layout, stores them in the activity's fields, and
 * routes clicks on eleven of them to the activity's single onViewClicked method, using Butter
 * Knife's Unbinder contract. The constructor does all lookups and listener wiring in one pass. It
 * keeps a private reference to each clicked view so that unbind can later detach every listener
 * and null every field. The order of calls is construct once after the layout exists, then unbind
 * at most once.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ClientListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value is how unbind detects that
   * the bindings were already cleared.
   */
  private ClientListActivity target;

  /**
   * Each *ClickView field keeps its own reference to a view that received a listener, because
   * unbind nulls the activity's fields first and still needs these views afterwards to remove the
   * listeners.
   */
  private View rlBackClickView;
  private View tvRightTextClickView;
  private View llCompanyClickView;
  private View llClientTypeClickView;
  private View llStateClickView;
  private View llFilterClickView;
  private View tvDateLeftClickView;
  private View tvDateRightClickView;
  private View tvResetClickView;
  private View tvConfirmClickView;
  private View llRightClickView;

  @UiThread
  public ClientListActivity_ViewBinding(ClientListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientListActivity_ViewBinding(final ClientListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast in one call, and is used for views
    // that only need storing and get no listener.
    target.ivCompanyArrow = Utils.findRequiredViewAsType(source, R.id.ivCompanyArrow, "field 'ivCompanyArrow'", ImageView.class);
    target.ivUpperArrow = Utils.findRequiredViewAsType(source, R.id.ivUpperArrow, "field 'ivUpperArrow'", ImageView.class);
    target.ivStateArrow = Utils.findRequiredViewAsType(source, R.id.ivStateArrow, "field 'ivStateArrow'", ImageView.class);
    // Clickable views follow four steps: find the raw view, cast it into the activity's field,
    // remember it in a private field, then attach the listener, so both the typed field and the
    // private reference point to the same view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners call the same onViewClicked, so the activity must tell the sources
        // apart by the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRightText, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    tvRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompanyClick, "field 'llCompanyClick' and method 'onViewClicked'");
    target.llCompanyClick = Utils.castView(view, R.id.llCompanyClick, "field 'llCompanyClick'", LinearLayout.class);
    llCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tvClientType, "field 'tvClientType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llClientType, "field 'llClientType' and method 'onViewClicked'");
    target.llClientType = Utils.castView(view, R.id.llClientType, "field 'llClientType'", LinearLayout.class);
    llClientTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStateClick, "field 'llStateClick' and method 'onViewClicked'");
    target.llStateClick = Utils.castView(view, R.id.llStateClick, "field 'llStateClick'", LinearLayout.class);
    llStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llFilterClick has no matching text or arrow field bound here, unlike the company, client
    // type and state rows above it.
    view = Utils.findRequiredView(source, R.id.llFilterClick, "field 'llFilterClick' and method 'onViewClicked'");
    target.llFilterClick = Utils.castView(view, R.id.llFilterClick, "field 'llFilterClick'", LinearLayout.class);
    llFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.llTotalCon = Utils.findRequiredViewAsType(source, R.id.llTotalCon, "field 'llTotalCon'", LinearLayout.class);
    target.tvFilterTip = Utils.findRequiredViewAsType(source, R.id.tvFilterTip, "field 'tvFilterTip'", TextView.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tvStateTip, "field 'tvStateTip'", TextView.class);
    target.tagCondition = Utils.findRequiredViewAsType(source, R.id.tagCondition, "field 'tagCondition'", TagFlowLayout.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tvDateTip, "field 'tvDateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDateLeft, "field 'tvDateLeft' and method 'onViewClicked'");
    target.tvDateLeft = Utils.castView(view, R.id.tvDateLeft, "field 'tvDateLeft'", TextView.class);
    tvDateLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View because no cast is needed, so any view class declared in the layout
    // under this id is accepted.
    target.viewDateLine = Utils.findRequiredView(source, R.id.viewDateLine, "field 'viewDateLine'");
    view = Utils.findRequiredView(source, R.id.tvDateRight, "field 'tvDateRight' and method 'onViewClicked'");
    target.tvDateRight = Utils.castView(view, R.id.tvDateRight, "field 'tvDateRight'", TextView.class);
    tvDateRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up last, after all the views it may contain; the lookups are independent, so their
    // order affects only which missing view is reported first.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so that the activity's fields can still be cleared after
    // this.target has been set to null.
    ClientListActivity target = this.target;
    // A second call to unbind lands here and throws, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind fails at the guard above and does not
    // act on a half-cleared binding.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so later use of these
    // fields after unbind sees null.
    target.ivCompanyArrow = null;
    target.ivUpperArrow = null;
    target.ivStateArrow = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etSearchContent = null;
    target.tvCompany = null;
    target.llCompanyClick = null;
    target.tvClientType = null;
    target.llClientType = null;
    target.tvState = null;
    target.llStateClick = null;
    target.llFilterClick = null;
    target.easyRecycleView = null;
    target.tvTotalNum = null;
    target.llTotalCon = null;
    target.tvFilterTip = null;
    target.tvStateTip = null;
    target.tagCondition = null;
    target.tvDateTip = null;
    target.tvDateLeft = null;
    target.viewDateLine = null;
    target.tvDateRight = null;
    target.llDate = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llRight = null;
    target.drawerLayout = null;

    // The listeners are anonymous classes that capture the final target, so removing them keeps
    // the views from holding the activity through those listeners. This relies on the private
    // references, because the activity's own fields were nulled above.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvRightTextClickView.setOnClickListener(null);
    tvRightTextClickView = null;
    llCompanyClickView.setOnClickListener(null);
    llCompanyClickView = null;
    llClientTypeClickView.setOnClickListener(null);
    llClientTypeClickView = null;
    llStateClickView.setOnClickListener(null);
    llStateClickView = null;
    llFilterClickView.setOnClickListener(null);
    llFilterClickView = null;
    tvDateLeftClickView.setOnClickListener(null);
    tvDateLeftClickView = null;
    tvDateRightClickView.setOnClickListener(null);
    tvDateRightClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    llRightClickView.setOnClickListener(null);
    // This is the last of the eleven listener removals; a clickable view added to the constructor
    // needs its own pair of lines here, or its listener keeps the activity reachable.
    llRightClickView = null;
  }
}
