// Stand-in for the ConvenientBanner library (not the real one), written for this app's calls only.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** One banner page: initView runs in the constructor, updateUI shows the page's item. */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
