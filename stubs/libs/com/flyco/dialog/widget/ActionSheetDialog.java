// Stand-in for the FlycoDialog library (not the real one), written for this app's calls only.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * A plain dialog at the bottom of the screen listing the items, with a "取消" button below. It has
 * no title and no animation.
 */
public class ActionSheetDialog extends Dialog {
    private final String[] items;
    private int itemTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private OnOperItemClickL listener;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    /** Animations are not played by this stand-in. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        return this;
    }

    /** This stand-in never shows a title. */
    public ActionSheetDialog isTitleShow(boolean show) {
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    /** The app passes a colour here: it colours the cancel button's text. */
    public ActionSheetDialog cancelText(int color) {
        cancelTextColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(itemTextColor);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(list);
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextColor(cancelTextColor);
        cancel.setTextSize(16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 32, 0, 32);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
