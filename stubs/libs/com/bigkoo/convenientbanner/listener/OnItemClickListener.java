// Stand-in for the ConvenientBanner library (not the real one), written for this app's calls only.
package com.bigkoo.convenientbanner.listener;

/** Tap on a banner page, with that page's position in the list. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
