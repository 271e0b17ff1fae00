// Stand-in for the EasyRecyclerView library (not the real one), written for this app's calls only.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with row clicks and an optional footer. With setMore, a non-empty list ends in the
 * "more" footer, and binding it (scrolling it into view) calls onLoadMore once until data is
 * added; stopMore swaps it for the setNoMore footer (or none).
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1000;

    private final List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int moreLayout;
    private int noMoreLayout;
    private boolean noMore;
    private boolean loading;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The context is dropped here; the library's adapter keeps it and returns it from
     * getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Redraws the whole list here, whereas the library's add notifies only the inserted row.
     */
    public void add(T item) {
        data.add(item);
        dataAdded();
    }

    /**
     * A null collection throws here; the library's addAll skips it.
     */
    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        dataAdded();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setMore(int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int layout) {
        noMoreLayout = layout;
        notifyDataSetChanged();
    }

    public void stopMore() {
        noMore = true;
        loading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void dataAdded() {
        noMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return !data.isEmpty() && (noMore ? noMoreLayout != 0 : loadMoreListener != null);
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < data.size()) {
            holder.setData(data.get(position));
            return;
        }
        FrameLayout footer = (FrameLayout) holder.itemView;
        footer.removeAllViews();
        LayoutInflater.from(footer.getContext()).inflate(noMore ? noMoreLayout : moreLayout, footer, true);
        if (!noMore && !loading) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
