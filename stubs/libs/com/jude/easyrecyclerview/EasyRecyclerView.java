// Stand-in for the EasyRecyclerView library (not the real one), written for this app's calls only.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Pull-to-refresh is enabled once a refresh listener
 * is set; any data change of the adapter ends the refreshing indicator.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        recycler = new RecyclerView(context);
        swipe.addView(recycler, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(swipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Wraps its rows when its height is not fixed (the refresh layout alone would measure 0 there). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            recycler.measure(widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recycler.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                swipe.setRefreshing(false);
            }
        });
    }

    /** No progress view here: same as setAdapter. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipe;
    }
}
