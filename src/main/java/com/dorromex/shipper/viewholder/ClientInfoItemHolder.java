/*
 * Shows the display name of one ClientInfoModel in a single title line of client_info_item_layout.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.ClientInfoModel;

public class ClientInfoItemHolder extends BaseViewHolder<ClientInfoModel> {

    TextView tv_title = $(R.id.tv_title);

    public ClientInfoItemHolder(ViewGroup itemView) {
        super(itemView, R.layout.client_info_item_layout);
    }

    @Override
    public void setData(ClientInfoModel data) {
        super.setData(data);
        tv_title.setText(data.getShowname());
    }
}
