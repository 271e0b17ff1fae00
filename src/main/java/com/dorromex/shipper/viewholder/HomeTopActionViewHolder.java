/*
 * Binds one home top action tile: a title and an icon that Glide loads from image_path, with a
 * customer icon shown as placeholder.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.HomeDataModel;

public class HomeTopActionViewHolder extends BaseViewHolder<HomeDataModel.ListBean> {

    ImageView ivIcon = $(R.id.ivIcon);
    TextView tvTitle = $(R.id.tvTitle);


    public HomeTopActionViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.home_top_action);
    }

    @Override
    public void setData(HomeDataModel.ListBean data) {
        super.setData(data);
        tvTitle.setText(data.getTitle());
        // Glide ties the request to ivIcon, so a recycled tile drops its earlier load when it is
        // bound to new data.
        Glide.with(getContext())
                .load(data.getImage_path())
                .placeholder(R.mipmap.icon_home_customer)
                .into(ivIcon);
    }
}
