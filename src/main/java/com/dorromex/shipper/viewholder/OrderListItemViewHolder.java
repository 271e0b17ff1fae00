/*
 * Binds one order row. It copies the transport fields into labelled text lines, tints the status
 * badge with the server's color, and shows an edit button by edit_button_status. A visible button
 * opens EditOrderActivity with the transport id, while a hidden one keeps its space and does
 * nothing.
 */
package com.dorromex.shipper.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.OrderListModel;
import com.dorromex.shipper.utils.PxDp;
import com.dorromex.shipper.view.home.EditOrderActivity;

public class OrderListItemViewHolder extends BaseViewHolder<OrderListModel> {

    TextView tvEdit = $(R.id.tvEdit);
    RelativeLayout rlEdit = $(R.id.rlEdit);
    TextView tvState = $(R.id.tvState);
    TextView tvOrderNo = $(R.id.tvOrderNo);
    TextView tvSource = $(R.id.tvSource);
    TextView tvDestination = $(R.id.tvDestination);
    TextView tvPlate = $(R.id.tvPlate);
    TextView tvPhone = $(R.id.tvPhone);
    TextView tvCreateTime = $(R.id.tvCreateTime);

    public OrderListItemViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.order_list_item);
    }

    @Override
    public void setData(OrderListModel data) {
        super.setData(data);
        tvOrderNo.setText("编号:" + data.getTransport_no());
        tvState.setText(data.getTransport_status_text());
        tvSource.setText(data.getSource_company_name());
        tvDestination.setText(data.getDestination_company_name());
        tvPlate.setText("车牌号:" + data.getPlate_number());
        tvPhone.setText("手机号:" + data.getDriver_phone());
        tvCreateTime.setText(data.getCreate_time());


        GradientDrawable drawable = new GradientDrawable();
        // The radii are x/y pairs in top-left, top-right, bottom-right, bottom-left order, so only
        // the top-right corner is rounded by 6dp.
        float[] radius = new float[]{0, 0, PxDp.dip2px(getContext(), 6), PxDp.dip2px(getContext(), 6), 0, 0, 0, 0};
        // The radii and the background are applied only when a color is present. With an empty
        // color the new drawable is never used, and tvState keeps the styling it already had.
        if (!TextUtils.isEmpty(data.getTransport_status_color())) {
            drawable.setCornerRadii(radius);
            // The "1A" alpha prefix gives the badge a faint tint of the same hue the text shows
            // opaque. Color.parseColor throws IllegalArgumentException if the server value is not
            // six valid hex digits.
            drawable.setColor(Color.parseColor("#1A" + data.getTransport_status_color()));

            tvState.setTextColor(Color.parseColor("#" + data.getTransport_status_color()));
            tvState.setBackground(drawable);
        }

        // Only the exact string "0" blocks editing. The empty listener still replaces any edit
        // listener left from the row's previous bind.
        if (data.getEdit_button_status().equals("0")) {
            rlEdit.setVisibility(View.INVISIBLE);
            rlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //不可编辑状态
                }
            });
        } else {
            rlEdit.setVisibility(View.VISIBLE);
            rlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the transport id, under the key "transport_id", is passed to the edit
                    // screen.
                    Intent intent = new Intent(getContext(), EditOrderActivity.class);
                    intent.putExtra("transport_id", data.getTransport_id());
                    getContext().startActivity(intent);
                }
            });
        }

    }


}
