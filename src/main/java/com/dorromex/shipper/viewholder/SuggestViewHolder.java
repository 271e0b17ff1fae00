package com.dorromex.shipper.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.event.SuggestEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One picked feedback image (a local path) with a remove control. Removal posts the row's
 * position, which equals its index in FeedBackActivity's image lists (the adapter has no header).
 */
public class SuggestViewHolder extends BaseViewHolder<String> {

    ImageView ivImage = $(R.id.ivImage);
    TextView tvDelete = $(R.id.tvDelete);

    public SuggestViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.suggest_image_item);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        Glide.with(getContext()).load(data).centerCrop().into(ivImage);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SuggestEvent(getAdapterPosition()));
            }
        });
    }
}
