/*
 * Binds one transport row in the audit list, reusing the order list's row layout. It fills the
 * text lines, tints the status badge with a server-supplied color, and shows or hides the audit
 * button by audit_button_status. A visible button opens ExamineActivity with the transport id.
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
import com.dorromex.shipper.models.ExamineListItemModel;
import com.dorromex.shipper.utils.PxDp;
import com.dorromex.shipper.view.home.ExamineActivity;

public class ExamineListItemViewHolder extends BaseViewHolder<ExamineListItemModel.ListBean> {

    TextView tvEdit = $(R.id.tvEdit);
    TextView tvState = $(R.id.tvState);
    TextView tvOrderNo = $(R.id.tvOrderNo);
    TextView tvSource = $(R.id.tvSource);
    TextView tvDestination = $(R.id.tvDestination);
    TextView tvPlate = $(R.id.tvPlate);
    TextView tvPhone = $(R.id.tvPhone);
    TextView tvCreateTime = $(R.id.tvCreateTime);

    RelativeLayout rlEdit = $(R.id.rlEdit);

    public ExamineListItemViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.order_list_item);
    }

    @Override
    public void setData(ExamineListItemModel.ListBean data) {
        super.setData(data);
        // The shared layout's button label is overwritten with "审核" on every bind, so this list
        // shows audit wording where the order list shows its own.
        tvEdit.setText("审核");
        tvOrderNo.setText("编号:" + data.getTransport_no());
        tvState.setText(data.getTransport_status_text());
        tvSource.setText(data.getSource_company_name());
        tvDestination.setText(data.getDestination_company_name());
        tvPlate.setText("车牌号:" + data.getPlate_number());
        tvPhone.setText("手机号:" + data.getDriver_phone());
        tvCreateTime.setText(data.getCreate_time());

        // A new drawable is built per bind, so no two rows share one mutable background.
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable reads eight values as x/y radius pairs for top-left, top-right,
        // bottom-right and bottom-left. Only indices 2 and 3 are non-zero, so only the top-right
        // corner is rounded, by 6dp converted to pixels.
        float[] radius = new float[]{0, 0, PxDp.dip2px(getContext(), 6), PxDp.dip2px(getContext(), 6), 0, 0, 0, 0};
        drawable.setCornerRadii(radius);
        // The status color is six hex digits without "#". With "FF8800" the background is
        // "#1AFF8800" (alpha 26/255, about 10%) and the text is "#FF8800", opaque. With no color
        // the badge styling is skipped, as in the order row.
        if (!TextUtils.isEmpty(data.getTransport_status_color())) {
            drawable.setColor(Color.parseColor("#1A" + data.getTransport_status_color()));

            tvState.setTextColor(Color.parseColor("#" + data.getTransport_status_color()));
            tvState.setBackground(drawable);
        }

        // Only the exact string "0" hides the button. Any other value shows it and wires the audit
        // tap.
        if (data.getAudit_button_status().equals("0")) {
            // INVISIBLE rather than GONE keeps the button's space, so hidden and visible rows line
            // up.
            rlEdit.setVisibility(View.INVISIBLE);
            tvEdit.setOnClickListener(new View.OnClickListener() {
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
                    // The transport id, under the key "transport_id", is the only data handed to
                    // the audit screen.
                    Intent intent = new Intent(getContext(), ExamineActivity.class);
                    intent.putExtra("transport_id", data.getTransport_id());
                    getContext().startActivity(intent);
                }
            });
        }
    }


}
