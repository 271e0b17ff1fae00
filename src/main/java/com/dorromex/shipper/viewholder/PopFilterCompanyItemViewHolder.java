/*
 * Shows one company name string in a row of the company filter popup list.
 */
package com.dorromex.shipper.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;

public class PopFilterCompanyItemViewHolder extends BaseViewHolder<String> {

    TextView tvText = $(R.id.tvText);

    public PopFilterCompanyItemViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.popup_company_item_layout);
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // For a null or empty string the text is left untouched, so the row keeps whatever text it
        // showed before.
        if (!TextUtils.isEmpty(data)) {
            tvText.setText(data);
        }
    }


}
