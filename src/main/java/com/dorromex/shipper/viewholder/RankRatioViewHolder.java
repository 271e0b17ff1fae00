/*
 * Binds one ranking row: company name, total count and a HorRatioView bar. The bar is given the
 * item's scale and two shades of its color, and its animation is started a moment after binding.
 */
package com.dorromex.shipper.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.DataAnalyseModel;
import com.dorromex.shipper.weight.HorRatioView;

public class RankRatioViewHolder extends BaseViewHolder<DataAnalyseModel.ListBean> {

    HorRatioView horRatioView = $(R.id.horRatioView);
    TextView tvCompanyName = $(R.id.tvCompanyName);
    TextView tvTotalNum = $(R.id.tvTotalNum);

    public RankRatioViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.layout_rank_ratio_item);
    }

    @Override
    public void setData(DataAnalyseModel.ListBean data) {
        super.setData(data);
        tvCompanyName.setText(data.getCompany_name());
        // Concatenating with "" turns the value into text. An int passed straight to setText would
        // be read as a string resource id.
        tvTotalNum.setText("" + data.getNumber());

        // From a six-digit color "RRGGBB", this builds "#40RRGGBB" (alpha 64/255, about 25%) and
        // an opaque "#RRGGBB", giving the bar a translucent and a solid shade of the same hue.
        horRatioView.setRatio(data.getScale(), Color.parseColor("#40" + data.getColor()), Color.parseColor("#" + data.getColor()));
        // The start is posted to the view rather than called directly. The 1000 ms animation
        // therefore begins on the UI thread 100 ms after setData returns.
        horRatioView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horRatioView.startAni(1000L);
            }
        }, 100L);

    }


}
