/*
 * Shows the bank card text of one BankCardModel in a single title line, reusing the same row
 * layout as the client info list.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.BankCardModel;

public class BankCardItemHolder extends BaseViewHolder<BankCardModel> {

    TextView tv_title = $(R.id.tv_title);

    public BankCardItemHolder(ViewGroup itemView) {
        super(itemView, R.layout.client_info_item_layout);
    }

    @Override
    public void setData(BankCardModel data) {
        super.setData(data);
        tv_title.setText(data.getBankcard_text());
    }
}
