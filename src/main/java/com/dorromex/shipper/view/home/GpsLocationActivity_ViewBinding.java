package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.shipper.R;

/**
 * Binds the map picker's views by id. Clicks on rl_back and tvRightText go to onViewClicked(View);
 * the search row gets its listener in the activity itself.
 */
public class GpsLocationActivity_ViewBinding implements Unbinder {
  private GpsLocationActivity target;

  private View rlBackView;
  private View tvRightTextView;

  @UiThread
  public GpsLocationActivity_ViewBinding(GpsLocationActivity target) {
    // Views are found from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsLocationActivity_ViewBinding(final GpsLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRightText, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.rlLocationSearch = Utils.findRequiredViewAsType(source, R.id.rl_location_search, "field 'rlLocationSearch'", RelativeLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsLocationActivity target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.mapview = null;
    target.easyrecycleview = null;
    target.rlLocationSearch = null;
    target.ivSearchIcon = null;
    target.check = null;

    // The listeners capture the activity, so they are removed as well.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
