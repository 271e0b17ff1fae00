// Stand-in for the EasyRecyclerView library (not the real one), written for this app's calls only.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder: the layout is inflated in the constructor, so subclass field initializers can
 * already look views up with {@link #$(int)}.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected <V extends View> V $(int id) {
        return itemView.findViewById(id);
    }

    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
