/*
 * Binds one home bottom action tile: a title, an icon loaded by Glide from image_path, and a count
 * badge shown only when there is something to count.
 */
package com.dorromex.shipper.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.HomeDataModel;

public class HomeBottomActionViewHolder extends BaseViewHolder<HomeDataModel.ListBean> {

    ImageView ivIcon = $(R.id.ivIcon);
    TextView tvTitle = $(R.id.tvTitle);
    TextView tvNum = $(R.id.tvNum);


    public HomeBottomActionViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.home_bottom_action);
    }

    @Override
    public void setData(HomeDataModel.ListBean data) {
        super.setData(data);
        tvTitle.setText(data.getTitle());
        // Example: "3" shows the badge with 3, while "" or "0" hides it. GONE removes the badge's
        // space entirely. Only the exact text "0" is treated as zero, so "00" would still show.
        if (!TextUtils.isEmpty(data.getNumber()) && !data.getNumber().equals("0")) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(data.getNumber());
        } else {
            tvNum.setVisibility(View.GONE);
        }

        // The placeholder shows until the image arrives. Loading into the same ImageView replaces
        // any earlier request made for a recycled row.
        Glide.with(getContext())
                .load(data.getImage_path())
                .placeholder(R.mipmap.icon_home_withload)
                .into(ivIcon);

    }
}
