/*
 * Keeps a four-page pager in step with an outer tab row through EventBus, in both directions. The
 * fragment registers before it looks up the pager, and it stays registered until onDestroyView.
 */
package com.dorromex.shipper.view.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseFragment;
import com.dorromex.shipper.event.ChildFragmentSelectPositionEvent;
import com.dorromex.shipper.event.ParentSendChildPositionEvent;
import com.dorromex.shipper.weight.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已结算页：四个开票状态的 HasSettlementItemFragment(0..3)。SettlementActivity 的状态 tab 经
 * ParentSendChildPositionEvent 切页，换页后经 ChildFragmentSelectPositionEvent 告知 tab。
 */
public class HasSettlementFragment extends BaseFragment {

    /**
     * Assigned in initFragmentData; event() depends on it being set by then.
     */
    NoScrollViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.fragment_hassettlement_layout;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        viewPager = getView().findViewById(R.id.viewPager);
        // All four tabs stay alive, so each one gets the filter events.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager position, 0 to 3, is passed straight to the item fragment as its
                // status index.
                return new HasSettlementItemFragment(position);
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // A setCurrentItem call from event() also fires onPageSelected when the page actually
        // changes, so an incoming ParentSendChildPositionEvent is echoed back as a
        // ChildFragmentSelectPositionEvent.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new ChildFragmentSelectPositionEvent(position));
            }
        });
    }

    @Subscribe
    public void event(ParentSendChildPositionEvent event) {
        viewPager.setCurrentItem(event.getPosition());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
