package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.TypeModel;

/**
 * Single-line row showing a type title (client type, goods category, insure option) in the shared layout.
 */
public class TypeListItemHolder extends BaseViewHolder<TypeModel> {

    TextView tv_title = $(R.id.tv_title);

    public TypeListItemHolder(ViewGroup itemView) {
        super(itemView, R.layout.client_info_item_layout);
    }

    @Override
    public void setData(TypeModel data) {
        super.setData(data);
        tv_title.setText(data.getTitle());
    }
}
