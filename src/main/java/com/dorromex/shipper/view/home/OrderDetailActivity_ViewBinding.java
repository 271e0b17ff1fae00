/*
 * Finds the order-detail screen's views by resource id and stores them in the activity's fields.
 * It also sends clicks on eleven of those views to the activity's single onViewClicked method,
 * through debouncing listeners. All binding happens in the constructor, and unbind reverses it by
 * nulling the activity's fields and removing every listener it attached. The clickable views are
 * also kept in this object's own fields, so unbind can reach each of them, including rlCopy, which
 * has no field on the activity. The order is construct once, then unbind once; a second unbind
 * throws.
 */
package com.dorromex.shipper.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

/**
 * Implements Unbinder so that a caller holding only the Unbinder type can release the bindings
 * without knowing the activity's fields.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is how unbind
     * detects a repeated call.
     */
    private OrderDetailActivity target;

    /**
     * The eleven fields from here down keep each clickable view only so unbind can detach its
     * listener. They are typed as plain View because setOnClickListener is the only call made on
     * them.
     */
    private View tvBackView;
    private View tvCheckView;
    private View rlBackView;
    private View tvPhoneView;
    private View tvLicenseView;
    private View tvToInsureView;
    private View tvToContractView;
    private View ivLoadBillView;
    private View ivUnLoadBillView;
    private View ivCallPhoneView;
    private View rlCopyView;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole window
     * content. It must run after the activity's layout is in place, or the required lookups fail.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step. The quoted text appears only in the
        // exception raised when the id is missing or the view has another type.
        target.ivStateBg = Utils.findRequiredViewAsType(source, R.id.ivStateBg, "field 'ivStateBg'", ImageView.class);
        target.ivStateCenterImg = Utils.findRequiredViewAsType(source, R.id.ivStateCenterImg, "field 'ivStateCenterImg'", ImageView.class);
        target.tvTopState = Utils.findRequiredViewAsType(source, R.id.tvTopState, "field 'tvTopState'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        // Reused for each view that gets both a field and a click listener, because the uncast
        // View is needed for the listener and for the unbind field.
        View view;
        // The description names both the field and the method, so an error message shows which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener drops a click that arrives before the previous accepted click's
        // reset has run on the main thread. A fast double tap therefore reaches onViewClicked
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler and passes itself as v, so the
                // activity tells them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        // The same find, cast, store and listen sequence repeats below for each clickable view;
        // only the id, field name and view class change.
        tvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The resource id rl_back and the field rlBack differ in form; the binding ties them only
        // through this explicit pairing.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another id written with an underscore, bound to a camel-case field in the same way.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rlTopTitle, "field 'rlTopTitle'", RelativeLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvBelongCompany, "field 'tvBelongCompany'", TextView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
        target.tvLoadWeight = Utils.findRequiredViewAsType(source, R.id.tvLoadWeight, "field 'tvLoadWeight'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
        target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
        target.tvUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnLoadAddress, "field 'tvUnLoadAddress'", TextView.class);
        target.tvUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadWeight, "field 'tvUnLoadWeight'", TextView.class);
        target.tvUnLoadTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
        target.tvFright = Utils.findRequiredViewAsType(source, R.id.tvFright, "field 'tvFright'", TextView.class);
        target.tvTotalFright = Utils.findRequiredViewAsType(source, R.id.tvTotalFright, "field 'tvTotalFright'", TextView.class);
        target.tvGetMoneyName = Utils.findRequiredViewAsType(source, R.id.tvGetMoneyName, "field 'tvGetMoneyName'", TextView.class);
        // tvLicense is both a text field and a click target, so it goes through the two-step path
        // rather than findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tvLicense, "field 'tvLicense' and method 'onViewClicked'");
        target.tvLicense = Utils.castView(view, R.id.tvLicense, "field 'tvLicense'", TextView.class);
        tvLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tvBankCardNo, "field 'tvBankCardNo'", TextView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tvBankInfo, "field 'tvBankInfo'", TextView.class);
        target.tvInsureState = Utils.findRequiredViewAsType(source, R.id.tvInsureState, "field 'tvInsureState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvToInsure, "field 'tvToInsure' and method 'onViewClicked'");
        target.tvToInsure = Utils.castView(view, R.id.tvToInsure, "field 'tvToInsure'", TextView.class);
        tvToInsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContractState = Utils.findRequiredViewAsType(source, R.id.tvContractState, "field 'tvContractState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvToContract, "field 'tvToContract' and method 'onViewClicked'");
        target.tvToContract = Utils.castView(view, R.id.tvToContract, "field 'tvToContract'", TextView.class);
        tvToContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Image views bind the same way as text views; only the class passed to castView changes.
        view = Utils.findRequiredView(source, R.id.ivLoadBill, "field 'ivLoadBill' and method 'onViewClicked'");
        target.ivLoadBill = Utils.castView(view, R.id.ivLoadBill, "field 'ivLoadBill'", ImageView.class);
        ivLoadBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivUnLoadBill, "field 'ivUnLoadBill' and method 'onViewClicked'");
        target.ivUnLoadBill = Utils.castView(view, R.id.ivUnLoadBill, "field 'ivUnLoadBill'", ImageView.class);
        ivUnLoadBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llBottom is a field only and gets no click listener.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivCallPhone, "field 'ivCallPhone' and method 'onViewClicked'");
        target.ivCallPhone = Utils.castView(view, R.id.ivCallPhone, "field 'ivCallPhone'", ImageView.class);
        ivCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoadContainer = Utils.findRequiredViewAsType(source, R.id.llLoadContainer, "field 'llLoadContainer'", LinearLayout.class);
        target.llUnLoadContainer = Utils.findRequiredViewAsType(source, R.id.llUnLoadContainer, "field 'llUnLoadContainer'", LinearLayout.class);
        target.llBankContainer = Utils.findRequiredViewAsType(source, R.id.llBankContainer, "field 'llBankContainer'", LinearLayout.class);
        // rlCopy is bound for its click alone: the description names only the method, nothing is
        // cast or stored on the activity, and rlCopyView is the only reference kept.
        view = Utils.findRequiredView(source, R.id.rlCopy, "method 'onViewClicked'");
        rlCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper means a subclass that overrides unbind must still call this version, or the fields
     * and listeners below stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling steps after the field itself
        // is cleared.
        OrderDetailActivity target = this.target;
        // Makes unbind one-shot: a second call finds null here and throws instead of running the
        // nulling steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields gets null rather than a view from a
        // layout that is no longer bound.
        target.ivStateBg = null;
        target.ivStateCenterImg = null;
        target.tvTopState = null;
        target.tvOrderNo = null;
        target.tvBack = null;
        target.tvCheck = null;
        target.scrollView = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlTopTitle = null;
        target.tvGoodsName = null;
        target.tvBelongCompany = null;
        target.tvPlate = null;
        target.tvPhone = null;
        target.tvCreateTime = null;
        target.tvLoadCompany = null;
        target.tvLoadAddress = null;
        target.tvLoadWeight = null;
        target.tvLoadTime = null;
        target.tvUnLoadCompany = null;
        target.tvUnLoadAddress = null;
        target.tvUnLoadWeight = null;
        target.tvUnLoadTime = null;
        target.tvFright = null;
        target.tvTotalFright = null;
        target.tvGetMoneyName = null;
        target.tvLicense = null;
        target.tvBankCardNo = null;
        target.tvBankInfo = null;
        target.tvInsureState = null;
        target.tvToInsure = null;
        target.tvContractState = null;
        target.tvToContract = null;
        target.ivLoadBill = null;
        target.ivUnLoadBill = null;
        target.llBottom = null;
        target.ivCallPhone = null;
        target.llLoadContainer = null;
        target.llUnLoadContainer = null;
        target.llBankContainer = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable. Each view field is then nulled so this object releases
        // the view too.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvLicenseView.setOnClickListener(null);
        tvLicenseView = null;
        tvToInsureView.setOnClickListener(null);
        tvToInsureView = null;
        tvToContractView.setOnClickListener(null);
        tvToContractView = null;
        ivLoadBillView.setOnClickListener(null);
        ivLoadBillView = null;
        ivUnLoadBillView.setOnClickListener(null);
        ivUnLoadBillView = null;
        ivCallPhoneView.setOnClickListener(null);
        ivCallPhoneView = null;
        // rlCopy is released like the others, even though the activity never had a field for it.
        rlCopyView.setOnClickListener(null);
        rlCopyView = null;
    }
}
