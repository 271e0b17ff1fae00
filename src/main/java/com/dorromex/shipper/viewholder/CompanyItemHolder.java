/*
 * Shows the company name of one CompanyIndexModel in the title line of company_item_layout.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.CompanyIndexModel;

public class CompanyItemHolder extends BaseViewHolder<CompanyIndexModel> {

    TextView tv_title = $(R.id.tv_title);

    public CompanyItemHolder(ViewGroup itemView) {
        super(itemView, R.layout.company_item_layout);
    }

    @Override
    public void setData(CompanyIndexModel data) {
        super.setData(data);
        tv_title.setText(data.getCompany_name());
    }
}
