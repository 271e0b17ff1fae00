// Stand-in for the FlycoTabLayout library (not the real one), written for this app's calls only.
package com.flyco.tablayout.listener;

/** Tap on a tab: onTabSelect for a newly selected tab, onTabReselect for the current one. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
