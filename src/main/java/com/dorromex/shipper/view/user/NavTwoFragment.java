/*
 * Supplies nav_two_layout to BaseFragment, and its lazy-load and data-init hooks do nothing.
 */
package com.dorromex.shipper.view.user;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseFragment;

public class NavTwoFragment extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.nav_two_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }
}
