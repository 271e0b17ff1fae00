/*
 * Binds ExamineListActivity's view fields and click handling to a view tree. The constructor finds
 * each required view under the source root, casts it to its field's type and stores it on the
 * activity. For the thirteen clickable views it also installs a listener that forwards to
 * target.onViewClicked, and it keeps its own reference to each so the listener can be removed
 * later. unbind must run at most once after the constructor: it clears every activity field and
 * every listener, and a second call throws.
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
import com.dorromex.shipper.weight.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implementing Unbinder lets the owner release every binding with a single unbind call.
 */
public class ExamineListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the binding as
   * already released.
   */
  private ExamineListActivity target;

  /**
   * This and each later view field keeps one clickable view found in the constructor. unbind needs
   * these copies because it nulls the activity's own fields before it removes the listeners.
   */
  private View view2131231147;

  private View view2131231062;

  private View view2131231063;

  private View view2131231023;

  private View view2131231045;

  private View view2131231067;

  private View view2131231031;

  private View view2131231064;

  private View view2131231316;

  private View view2131231314;

  private View view2131231315;

  private View view2131231358;

  private View view2131231306;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * It must run after the activity's content view is set, or the first lookup finds nothing and
   * throws.
   */
  @UiThread
  public ExamineListActivity_ViewBinding(ExamineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Lookups run top to bottom; the first missing or wrongly typed
   * view throws, leaving earlier fields assigned and later ones untouched. target is final so the
   * anonymous listeners can capture it.
   */
  @UiThread
  public ExamineListActivity_ViewBinding(final ExamineListActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped, cast into the activity
    // field, saved in this object's field, then given its listener.
    View view;
    // The description string goes into the exception message when this id is absent from the tree,
    // naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231147 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Each
    // clickable view routes to the same onViewClicked, which tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step, with no reference kept here,
    // because they have no listener to remove.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.ivBendLeft = Utils.findRequiredViewAsType(source, R.id.ivBendLeft, "field 'ivBendLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTitleLeft, "field 'llTitleLeft' and method 'onViewClicked'");
    target.llTitleLeft = Utils.castView(view, R.id.llTitleLeft, "field 'llTitleLeft'", LinearLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.ivBendRight = Utils.findRequiredViewAsType(source, R.id.ivBendRight, "field 'ivBendRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTitleRight, "field 'llTitleRight' and method 'onViewClicked'");
    target.llTitleRight = Utils.castView(view, R.id.llTitleRight, "field 'llTitleRight'", LinearLayout.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    // The company, load, unload and filter rows follow the same find, cast, remember and listen
    // pattern as the title bar.
    view = Utils.findRequiredView(source, R.id.llCompanyClick, "field 'llCompanyClick' and method 'onViewClicked'");
    target.llCompanyClick = Utils.castView(view, R.id.llCompanyClick, "field 'llCompanyClick'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLoadClick, "field 'llLoadClick' and method 'onViewClicked'");
    target.llLoadClick = Utils.castView(view, R.id.llLoadClick, "field 'llLoadClick'", LinearLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnLoad = Utils.findRequiredViewAsType(source, R.id.tvUnLoad, "field 'tvUnLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUnLoadClick, "field 'llUnLoadClick' and method 'onViewClicked'");
    target.llUnLoadClick = Utils.castView(view, R.id.llUnLoadClick, "field 'llUnLoadClick'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilterClick, "field 'llFilterClick' and method 'onViewClicked'");
    target.llFilterClick = Utils.castView(view, R.id.llFilterClick, "field 'llFilterClick'", LinearLayout.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast checks the actual view class, so the layout must declare a NoScrollViewPager (or a
    // subclass) here, or binding throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tvBill, "field 'tvBill'", TextView.class);
    target.rlBottomCon = Utils.findRequiredViewAsType(source, R.id.rlBottomCon, "field 'rlBottomCon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llTotalCon, "field 'llTotalCon' and method 'onViewClicked'");
    target.llTotalCon = Utils.castView(view, R.id.llTotalCon, "field 'llTotalCon'", LinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFilterTip = Utils.findRequiredViewAsType(source, R.id.tvFilterTip, "field 'tvFilterTip'", TextView.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tvStateTip, "field 'tvStateTip'", TextView.class);
    target.tagCondition = Utils.findRequiredViewAsType(source, R.id.tagCondition, "field 'tagCondition'", TagFlowLayout.class);
    // A TextView can be clickable too; the date views are wired exactly like the layout rows.
    view = Utils.findRequiredView(source, R.id.tvDateTip, "field 'tvDateTip' and method 'onViewClicked'");
    target.tvDateTip = Utils.castView(view, R.id.tvDateTip, "field 'tvDateTip'", TextView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDateLeft, "field 'tvDateLeft' and method 'onViewClicked'");
    target.tvDateLeft = Utils.castView(view, R.id.tvDateLeft, "field 'tvDateLeft'", TextView.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No cast is needed because the field's type is plain View.
    target.viewDateLine = Utils.findRequiredView(source, R.id.viewDateLine, "field 'viewDateLine'");
    view = Utils.findRequiredView(source, R.id.tvDateRight, "field 'tvDateRight' and method 'onViewClicked'");
    target.tvDateRight = Utils.castView(view, R.id.tvDateRight, "field 'tvDateRight'", TextView.class);
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    // Reset and Confirm are the last two clickable views; both forward to the same handler as the
    // rest.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups only assign fields; if any is missing, the listeners above are already
    // installed when the exception is thrown.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivCompanyArrow = Utils.findRequiredViewAsType(source, R.id.ivCompanyArrow, "field 'ivCompanyArrow'", ImageView.class);
    target.ivLoadArrow = Utils.findRequiredViewAsType(source, R.id.ivLoadArrow, "field 'ivLoadArrow'", ImageView.class);
    target.ivUnLoadArrow = Utils.findRequiredViewAsType(source, R.id.ivUnLoadArrow, "field 'ivUnLoadArrow'", ImageView.class);
  }

  /**
   * Releases the activity's view references and detaches every listener this binding installed. It
   * can run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local, then clears the field before any other work, so a repeated
    // call hits the null check.
    ExamineListActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, clickable or not, so the activity no
    // longer points at these views.
    target.rlBack = null;
    target.tvTitleLeft = null;
    target.ivBendLeft = null;
    target.llTitleLeft = null;
    target.tvTitleRight = null;
    target.ivBendRight = null;
    target.llTitleRight = null;
    target.tvRightText = null;
    target.etSearchContent = null;
    target.tvCompany = null;
    target.llCompanyClick = null;
    target.tvLoad = null;
    target.llLoadClick = null;
    target.tvUnLoad = null;
    target.llUnLoadClick = null;
    target.llFilterClick = null;
    target.viewPager = null;
    target.easyRecycleView = null;
    target.tvBill = null;
    target.rlBottomCon = null;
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
    target.ivCompanyArrow = null;
    target.ivLoadArrow = null;
    target.ivUnLoadArrow = null;

    // Listeners are removed through this object's saved copies, since the activity fields are
    // already null by this point. Each copy is then dropped as well.
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
