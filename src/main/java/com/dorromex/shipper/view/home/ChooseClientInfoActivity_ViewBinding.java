/*
 * Binds ChooseClientInfoActivity's view fields to views found by id under a source view, and sends
 * clicks on the back and search containers to the activity's onViewClicked. The constructor looks
 * up each required view, casts it to the field's type and keeps its own references to the two
 * clickable views. unbind reverses this by nulling the activity's fields and removing both click
 * listeners, and it can run only once per binding.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

public class ChooseClientInfoActivity_ViewBinding implements Unbinder {
  private ChooseClientInfoActivity target;

  private View rlBackView;
  private View rlSearchClickView;

  @UiThread
  public ChooseClientInfoActivity_ViewBinding(ChooseClientInfoActivity target) {
    // Binding from the window's decor view means the activity's layout must already be set, or the
    // required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClientInfoActivity_ViewBinding(final ChooseClientInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept here because unbind nulls the activity's rlBack field before it detaches this view's
    // listener.
    rlBackView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search_click, "field 'rlSearchClick' and method 'onViewClicked'");
    target.rlSearchClick = Utils.castView(view, R.id.rl_search_click, "field 'rlSearchClick'", RelativeLayout.class);
    rlSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClientInfoActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etSearchContent = null;
    target.rlSearchClick = null;
    target.easyRecycleView = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
  }
}
