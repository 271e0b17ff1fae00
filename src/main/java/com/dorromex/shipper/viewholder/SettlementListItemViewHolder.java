/*
 * Binds one settlement order to its row and wires its check box for the two selectable lists.
 * setData writes each model field with its label, tints the status badge from the model's colour,
 * then picks a selection list and an event by type. Type "1" uses the static list and event of the
 * unpaid fragment, and "2" those of the invoice fragment. Each click updates the chosen list and
 * then posts the event object that was created once for that bind.
 */
package com.dorromex.shipper.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.event.CalcEvent;
import com.dorromex.shipper.event.CalcInvoiceEvent;
import com.dorromex.shipper.models.SettlementItemModel;
import com.dorromex.shipper.utils.PxDp;
import com.dorromex.shipper.view.home.HasSettlementItemFragment;
import com.dorromex.shipper.view.home.NoSettlementFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Settlement order row. Type "1" (unpaid list) and "2" (paid, invoice tab) carry a check box that
 * adds or removes the row's transport_id in the fragment's shared selection and asks it to
 * recalculate the total; types "3" and "4" are display only.
 */
public class SettlementListItemViewHolder extends BaseViewHolder<SettlementItemModel> {

    CheckBox cbSelect = $(R.id.cbSelect);
    TextView tvOrderNo = $(R.id.tvOrderNo);
    TextView tvState = $(R.id.tvState);
    TextView tvSource = $(R.id.tvSource);
    TextView tvDestination = $(R.id.tvDestination);
    TextView tvPlate = $(R.id.tvPlate);
    TextView tvUnitFreight = $(R.id.tvUnitFreight);
    TextView tvUnloadNumber = $(R.id.tvUnloadNumber);
    TextView tvTotalFreight = $(R.id.tvTotalFreight);
    TextView tvCreateTime = $(R.id.tvCreateTime);
    TextView tvAuditTime = $(R.id.tvAuditTime);

    /**
     * Fixed at construction. Only "1" and "2" enable the check box; any other value, including
     * null, hides it, since the equals calls are made on the literals.
     */
    private final String type;

    public SettlementListItemViewHolder(String type, ViewGroup parent) {
        super(parent, R.layout.settlement_list_item);
        this.type = type;
    }

    @Override
    public void setData(final SettlementItemModel data) {
        super.setData(data);
        tvOrderNo.setText("编号:" + data.getTransport_no());
        tvState.setText(data.getPage_status_text());
        tvSource.setText(data.getSource_company_name());
        tvDestination.setText(data.getDestination_company_name());
        tvPlate.setText("车牌号:" + data.getPlate_number());
        tvUnitFreight.setText("单价:" + data.getUnit_freight() + "元/吨");
        tvUnloadNumber.setText("卸货量:" + data.getUnload_number() + "吨");
        tvTotalFreight.setText("运费:" + data.getTotal_freight() + "元");
        tvCreateTime.setText("创建时间:" + data.getCreate_time());
        tvAuditTime.setText("审核时间:" + data.getFreight_audit_time());

        // Same badge as the order list: "#1A" + color behind, "#" + color text, top-right corner rounded.
        if (!TextUtils.isEmpty(data.getPage_status_color())) {
            GradientDrawable drawable = new GradientDrawable();
            // A 6 dp radius converted to pixels for the screen's density.
            float r = PxDp.dip2px(getContext(), 6);
            // The radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left.
            // Only the second pair is non-zero.
            drawable.setCornerRadii(new float[]{0, 0, r, r, 0, 0, 0, 0});
            drawable.setColor(Color.parseColor("#1A" + data.getPage_status_color()));
            tvState.setTextColor(Color.parseColor("#" + data.getPage_status_color()));
            tvState.setBackground(drawable);
        }

        final List<String> selected;
        final Object event;
        if ("1".equals(type)) {
            selected = NoSettlementFragment.selectOrderIDList;
            event = new CalcEvent();
        } else if ("2".equals(type)) {
            selected = HasSettlementItemFragment.selectOrderIDList;
            event = new CalcInvoiceEvent();
        } else {
            cbSelect.setVisibility(View.GONE);
            return;
        }
        cbSelect.setVisibility(View.VISIBLE);
        // The tick is rebuilt from the shared list on every bind, so a recycled row shows its own
        // order's state rather than the previous one's.
        cbSelect.setChecked(selected.contains(data.getTransport_id()));
        // A click listener rather than a checked-change listener, so the setChecked above never
        // adds, removes or posts anything while binding.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the CheckBox has already toggled, so isChecked reports
                // the new state.
                if (cbSelect.isChecked()) {
                    // The contains check keeps each transport_id in the list at most once, so the
                    // single remove below fully clears it.
                    if (!selected.contains(data.getTransport_id())) {
                        selected.add(data.getTransport_id());
                    }
                } else {
                    selected.remove(data.getTransport_id());
                }
                // Posted after the list has changed, so a subscriber that reads the shared list
                // sees this click's result.
                EventBus.getDefault().post(event);
            }
        });
    }
}
