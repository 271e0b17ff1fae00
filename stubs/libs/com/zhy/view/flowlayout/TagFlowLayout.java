// Stand-in for the flowlayout library (not the real one), written for this app's calls only.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a {@link TagAdapter}, single choice: a click selects the tag (and
 * unselects any other), a click on the selected tag unselects it; then the listener is called.
 * Selected tag views have setSelected(true).
 */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter adapter;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        reload();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tag views from the adapter; the selection is cleared. */
    @SuppressWarnings("unchecked")
    void reload() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> click(tag, position));
            addView(tag);
        }
    }

    private void click(View tag, int position) {
        boolean wasSelected = selected.contains(position);
        for (int i : selected) {
            getChildAt(i).setSelected(false);
        }
        selected.clear();
        if (!wasSelected) {
            selected.add(position);
            tag.setSelected(true);
        }
        if (listener != null) {
            listener.onTagClick(tag, position, this);
        }
    }
}
