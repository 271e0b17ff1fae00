/*
 * Shows the key of one Baidu search suggestion in the name line of map_layout. The address line of
 * that layout is not touched.
 */
package com.dorromex.shipper.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.shipper.R;

public class SearchHolder extends BaseViewHolder<SuggestionResult.SuggestionInfo> {

    TextView item=$(R.id.map_item);

    public SearchHolder(ViewGroup itemView) {
        super(itemView, R.layout.map_layout);
    }

    @Override
    public void setData(SuggestionResult.SuggestionInfo data) {
        super.setData(data);

        item.setText(data.key);
    }
}
