/*
 * Connects an order-list screen's views to fields of OrderListActivity and sends their clicks back
 * to it. The constructor looks up each view by resource id under a root view, checks its type,
 * stores it in the activity, and gives 11 of them debounced click listeners that all call
 * target.onViewClicked. It keeps those 11 clickable views in its own fields so that unbind can
 * detach their listeners later. Construct it once per activity instance and call unbind exactly
 * once, because a second call throws.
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

/**
 * Implements Butter Knife's Unbinder, so whoever creates it keeps the instance and later calls
 * unbind to release the activity's views.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; unbind sets it to null, which is how a repeated unbind call is
     * detected.
     */
    private OrderListActivity target;

    /**
     * These fields hold every view that received a click listener, so unbind can remove those
     * listeners; the numbers in the names carry no meaning here.
     */
    private View view2131231147;
    private View view2131231359;
    private View view2131231023;
    private View view2131231045;
    private View view2131231067;
    private View view2131231053;
    private View view2131231031;
    private View view2131231314;
    private View view2131231315;
    private View view2131231358;
    private View view2131231306;

    /**
     * Uses the window's decor view as the lookup root, so any view in the window can be found, but
     * only after the layout is set; before that, every required lookup throws.
     */
    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, so the raw View can be stored and given a
        // listener after the typed copy goes to the activity.
        View view;
        // Butter Knife's findRequiredView throws IllegalStateException if the id is absent, and
        // the quoted description text becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        // castView performs a checked cast to RelativeLayout and fails with the same kind of
        // descriptive error if the layout declares a different class for this id.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131231147 = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession,
        // so a double tap on back does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view forwards to this one handler, which must tell them apart by
                // the view it receives, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call and is used for views that get
        // no click handler.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRightText, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tvRightText, "field 'tvRightText'", TextView.class);
        view2131231359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search box is only bound here; no text listener is attached in this class.
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCompanyClick, "field 'llCompanyClick' and method 'onViewClicked'");
        target.llCompanyClick = Utils.castView(view, R.id.llCompanyClick, "field 'llCompanyClick'", LinearLayout.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llLoadClick, "field 'llLoadClick' and method 'onViewClicked'");
        target.llLoadClick = Utils.castView(view, R.id.llLoadClick, "field 'llLoadClick'", LinearLayout.class);
        view2131231045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUnLoad = Utils.findRequiredViewAsType(source, R.id.tvUnLoad, "field 'tvUnLoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUnLoadClick, "field 'llUnLoadClick' and method 'onViewClicked'");
        target.llUnLoadClick = Utils.castView(view, R.id.llUnLoadClick, "field 'llUnLoadClick'", LinearLayout.class);
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFilterClick, "field 'llFilterClick' and method 'onViewClicked'");
        target.llFilterClick = Utils.castView(view, R.id.llFilterClick, "field 'llFilterClick'", LinearLayout.class);
        view2131231031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The required type is a third-party recycler view, so a layout that swaps in a plain
        // RecyclerView fails this cast at construction time.
        target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.llTotalCon = Utils.findRequiredViewAsType(source, R.id.llTotalCon, "field 'llTotalCon'", LinearLayout.class);
        target.tvFilterTip = Utils.findRequiredViewAsType(source, R.id.tvFilterTip, "field 'tvFilterTip'", TextView.class);
        target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tvStateTip, "field 'tvStateTip'", TextView.class);
        // Bound as the flow-layout library's TagFlowLayout; any mismatch in the layout's class
        // name surfaces here rather than later in the activity.
        target.tagCondition = Utils.findRequiredViewAsType(source, R.id.tagCondition, "field 'tagCondition'", TagFlowLayout.class);
        target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tvDateTip, "field 'tvDateTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDateLeft, "field 'tvDateLeft' and method 'onViewClicked'");
        target.tvDateLeft = Utils.castView(view, R.id.tvDateLeft, "field 'tvDateLeft'", TextView.class);
        view2131231314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.viewDateLine = Utils.findRequiredView(source, R.id.viewDateLine, "field 'viewDateLine'");
        view = Utils.findRequiredView(source, R.id.tvDateRight, "field 'tvDateRight' and method 'onViewClicked'");
        target.tvDateRight = Utils.castView(view, R.id.tvDateRight, "field 'tvDateRight'", TextView.class);
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        view2131231358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Reset and confirm share onViewClicked with every other clickable view.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        view2131231306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound after the date and action views, though its field sits among the earlier ones;
        // each binding is independent, so the order of these blocks does not affect the result.
        view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
        view2131231053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The drawer and arrow icons are bound without listeners.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.ivCompanyArrow = Utils.findRequiredViewAsType(source, R.id.ivCompanyArrow, "field 'ivCompanyArrow'", ImageView.class);
        target.ivLoadArrow = Utils.findRequiredViewAsType(source, R.id.ivLoadArrow, "field 'ivLoadArrow'", ImageView.class);
        target.ivUnLoadArrow = Utils.findRequiredViewAsType(source, R.id.ivUnLoadArrow, "field 'ivUnLoadArrow'", ImageView.class);
    }

    /**
     * Callers must call unbind on the UI thread, as the view calls below require; CallSuper
     * obliges any override to call it too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be cleared before the activity's views are
        // touched.
        OrderListActivity target = this.target;
        // A second call arrives with target already null and fails here, before any view is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field assignments below, so the binding no longer references the
        // activity even if a later step throws.
        this.target = null;

        // Nulling each activity field stops the activity from keeping the view tree alive after
        // unbinding; it covers all 29 fields set by the constructor.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.etSearchContent = null;
        target.tvCompany = null;
        target.llCompanyClick = null;
        target.tvLoad = null;
        target.llLoadClick = null;
        target.tvUnLoad = null;
        target.llUnLoadClick = null;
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
        target.ivCompanyArrow = null;
        target.ivLoadArrow = null;
        target.ivUnLoadArrow = null;

        // Each listener captures target, so removing it from the view stops the view tree from
        // keeping the activity reachable. The reference is then dropped so this object holds no
        // views.
        view2131231147.setOnClickListener(null);
        view2131231147 = null;
        view2131231359.setOnClickListener(null);
        view2131231359 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231045.setOnClickListener(null);
        view2131231045 = null;
        view2131231067.setOnClickListener(null);
        view2131231067 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231314.setOnClickListener(null);
        view2131231314 = null;
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
    }
}
