// Stand-in for the flowlayout library (not the real one), written for this app's calls only.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one view per item for a {@link TagFlowLayout}. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter (clearing the selection). */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.reload();
        }
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }
}
