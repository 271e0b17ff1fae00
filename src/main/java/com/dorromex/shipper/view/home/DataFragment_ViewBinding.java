/*
 * Attaches the views of a DataFragment layout to the fragment's fields and routes clicks on the
 * start and end containers to the fragment's onViewClicked; unbind undoes both. The constructor
 * looks up each view by id under the given root and casts it to the field's type. The two
 * clickable containers are also held in this binder's own fields, so unbind can still detach their
 * listeners after it has nulled the fragment's copies. unbind may run only once per binding, since
 * the second call throws.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DataFragment target;

  /**
   * Kept apart from target.llStart because unbind nulls the fragment's field first but still needs
   * this view to remove its click listener.
   */
  private View llStartView;
  private View llEndView;

  /**
   * Every lookup here is required. If an id is missing from source, or its view has a different
   * type, ButterKnife throws an exception whose message names the field, so the layout and the
   * fragment's fields must stay in step.
   */
  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    // Reused as a temporary holder for the two views that need both a field and a listener.
    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.lineWeightChart = Utils.findRequiredViewAsType(source, R.id.lineWeightChart, "field 'lineWeightChart'", LineChart.class);
    target.easyRecycleViewRank = Utils.findRequiredViewAsType(source, R.id.easyRecycleViewRank, "field 'easyRecycleViewRank'", EasyRecyclerView.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLoadTextTip = Utils.findRequiredViewAsType(source, R.id.tvLoadTextTip, "field 'tvLoadTextTip'", TextView.class);
    target.tvLoadNum = Utils.findRequiredViewAsType(source, R.id.tvLoadNum, "field 'tvLoadNum'", TextView.class);
    target.tvLoadUnit = Utils.findRequiredViewAsType(source, R.id.tvLoadUnit, "field 'tvLoadUnit'", TextView.class);
    target.tvUnLoadTextTip = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTextTip, "field 'tvUnLoadTextTip'", TextView.class);
    target.tvUnLoadNum = Utils.findRequiredViewAsType(source, R.id.tvUnLoadNum, "field 'tvUnLoadNum'", TextView.class);
    target.tvUnLoadUnit = Utils.findRequiredViewAsType(source, R.id.tvUnLoadUnit, "field 'tvUnLoadUnit'", TextView.class);
    target.tvSettlementTextTip = Utils.findRequiredViewAsType(source, R.id.tvSettlementTextTip, "field 'tvSettlementTextTip'", TextView.class);
    target.tvSettlementNum = Utils.findRequiredViewAsType(source, R.id.tvSettlementNum, "field 'tvSettlementNum'", TextView.class);
    target.tvSettlementUnit = Utils.findRequiredViewAsType(source, R.id.tvSettlementUnit, "field 'tvSettlementUnit'", TextView.class);
    target.tvInvoiceTextTip = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTextTip, "field 'tvInvoiceTextTip'", TextView.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNum, "field 'tvInvoiceNum'", TextView.class);
    target.tvInvoiceUnit = Utils.findRequiredViewAsType(source, R.id.tvInvoiceUnit, "field 'tvInvoiceUnit'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
    target.tvTipTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTipTitle2, "field 'tvTipTitle2'", TextView.class);
    target.tvPriceTipTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTipTitle, "field 'tvPriceTipTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    // Looked up and cast in two steps because the untyped view is also needed for the listener;
    // the description names both the field and the method so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.llStart, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.llStart, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    // Both containers send clicks to the same onViewClicked, so that method has to tell them apart
    // by the clicked view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEnd, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaxValue = Utils.findRequiredViewAsType(source, R.id.tvMaxValue, "field 'tvMaxValue'", TextView.class);
    target.tvMinValue = Utils.findRequiredViewAsType(source, R.id.tvMinValue, "field 'tvMinValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.lineWeightChart = null;
    target.easyRecycleViewRank = null;
    target.segmentTabLayout = null;
    target.tvTitle = null;
    target.tvLoadTextTip = null;
    target.tvLoadNum = null;
    target.tvLoadUnit = null;
    target.tvUnLoadTextTip = null;
    target.tvUnLoadNum = null;
    target.tvUnLoadUnit = null;
    target.tvSettlementTextTip = null;
    target.tvSettlementNum = null;
    target.tvSettlementUnit = null;
    target.tvInvoiceTextTip = null;
    target.tvInvoiceNum = null;
    target.tvInvoiceUnit = null;
    target.tvTipTitle = null;
    target.tvTipTitle2 = null;
    target.tvPriceTipTitle = null;
    target.swipeRefreshLayout = null;
    target.tvStart = null;
    target.llStart = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.tvMaxValue = null;
    target.tvMinValue = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the views
    // from keeping the fragment reachable after unbind.
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
