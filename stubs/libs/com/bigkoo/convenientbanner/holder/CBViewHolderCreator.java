// Stand-in for the ConvenientBanner library (not the real one), written for this app's calls only.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Builds the holder for one banner page inflated from {@link #getLayoutId()}. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
