/*
 * Binds one payment result row for an EasyRecyclerView list. The status decides both the state
 * label and the color of the tip. The remaining fields are copied from the model, some with a
 * fixed label in front.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.AllPayResultModel;

/**
 * Each $(...) field initializer runs after the superclass constructor has inflated
 * all_pay_result_item, so the views are found once per holder and reused for every bind.
 */
public class AllPayResultHolder extends BaseViewHolder<AllPayResultModel> {

    TextView tvOrderNo = $(R.id.tvOrderNo);
    TextView tvState = $(R.id.tvState);
    TextView tvSourceCompany = $(R.id.tvSourceCompany);
    TextView tvDestinationCompany = $(R.id.tvDestinationCompany);
    TextView tvPlate = $(R.id.tvPlate);
    TextView tvFright = $(R.id.tvFright);
    TextView tvWormTip = $(R.id.tvWormTip);


    public AllPayResultHolder(ViewGroup itemView) {
        super(itemView, R.layout.all_pay_result_item);
    }

    @Override
    public void setData(AllPayResultModel data) {
        super.setData(data);

        // The tip text is set before the branch, which changes only its color, so the message
        // wording is the same for success and failure.
        tvWormTip.setText("温馨提示："+data.getRes_msg());
        // Only the exact string "1" counts as success. Any other status, including "", takes the
        // red failure branch.
        if (data.getRes_status().equals("1")) {
            tvState.setText("操作成功");
            tvState.setTextColor(getContext().getResources().getColor(R.color.green_2DCD73));
            tvWormTip.setTextColor(getContext().getResources().getColor(R.color.green_2DCD73));
        } else {
            tvState.setText("操作失败");
            tvState.setTextColor(getContext().getResources().getColor(R.color.red_ee0c0c));
            tvWormTip.setTextColor(getContext().getResources().getColor(R.color.red_ee0c0c));
        }

        tvOrderNo.setText("运单编号:" + data.getTransport_no());
        tvSourceCompany.setText(data.getSource_company_name());//发车地
        tvDestinationCompany.setText(data.getDestination_company_name());
        tvPlate.setText("车牌号:" + data.getPlate_number());
        tvFright.setText("运费总价:" + data.getTotal_freight());

    }
}
