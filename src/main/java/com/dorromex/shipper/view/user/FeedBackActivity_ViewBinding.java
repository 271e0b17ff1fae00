/*
 * Wires FeedBackActivity's view fields to the views in its layout and sends clicks on the back,
 * image and submit views to onViewClicked. The constructor looks up each id under source and casts
 * it to the field's type. The three clickable views are kept in the *ViewRef fields so that unbind
 * can remove their listeners later. unbind nulls target before anything else, so a second call
 * throws IllegalStateException.
 */
package com.dorromex.shipper.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View rlBackViewRef;
  private View suggestIvViewRef;
  private View tvSubmitViewRef;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackViewRef = view;
    // A DebouncingOnClickListener drops rapid repeat taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast; no reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.suggestEt = Utils.findRequiredViewAsType(source, R.id.suggest_et, "field 'suggestEt'", EditText.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.suggest_iv, "field 'suggestIv' and method 'onViewClicked'");
    target.suggestIv = Utils.castView(view, R.id.suggest_iv, "field 'suggestIv'", ImageView.class);
    suggestIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitViewRef = view;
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
    FeedBackActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.suggestEt = null;
    target.easyrecycleview = null;
    target.suggestIv = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from holding on to the cleared activity through the
    // anonymous listeners.
    rlBackViewRef.setOnClickListener(null);
    rlBackViewRef = null;
    suggestIvViewRef.setOnClickListener(null);
    suggestIvViewRef = null;
    tvSubmitViewRef.setOnClickListener(null);
    tvSubmitViewRef = null;
  }
}
