/*
 * Shows one Baidu map search point of interest in map_layout, with its name on the first line and
 * its address on the second.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;

public class MapViewHolder extends BaseViewHolder<PoiInfo> {

    TextView item = $(R.id.map_item);
    TextView detail = $(R.id.map_detail);

    public MapViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.map_layout);
    }

    @Override
    public void setData(PoiInfo data) {
        super.setData(data);

        // name and address are public fields of PoiInfo, read directly.
        item.setText(data.name);
        detail.setText(data.address);
    }
}
