/*
 * Main screen with a ViewPager of two fragment pages and two tab labels that switch between them.
 * initData wires the pager adapter, the tab clicks and the feedback entry, then selects the first
 * tab. selectTab moves the pager and recolours both labels so only the chosen one is highlighted.
 * The fragments are created once with the activity, and the adapter returns those same instances.
 */
package com.dorromex.shipper.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.view.home.DataFragment;
import com.dorromex.shipper.view.home.HomeFragment;
import com.dorromex.shipper.view.user.FeedBackActivity;

/**
 * 名称：主界面，底部两个标签切换首页和数据页，右下角进入意见反馈
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvTabHome;
    private TextView tvTabData;

    /**
     * Index order matches the tabs: 0 is home and 1 is data, and both the adapter and selectTab
     * rely on this order.
     */
    private final Fragment[] fragments = {new HomeFragment(), new DataFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        setStatusBarTrans();
        // initData runs after setContentView because it looks up views in that layout.
        initData();
    }

    @Override
    protected void initData() {
        viewPager = findViewById(R.id.viewPager);
        tvTabHome = findViewById(R.id.tvTabHome);
        tvTabData = findViewById(R.id.tvTabData);
        // The support pager calls setUserVisibleHint on its pages, which drives BaseFragment's lazyLoad.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        tvTabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        tvTabData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        findViewById(R.id.tvFeedBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedBackActivity.class);
            }
        });
        // Starts on page 0 so the label colours match the pager from the start.
        selectTab(0);
    }

    private void selectTab(int position) {
        // false switches pages without the swipe animation.
        viewPager.setCurrentItem(position, false);
        // e.g. selectTab(1) turns the home label grey and the data label the highlight colour.
        tvTabHome.setTextColor(Color.parseColor(position == 0 ? "#24a191" : "#999999"));
        tvTabData.setTextColor(Color.parseColor(position == 1 ? "#24a191" : "#999999"));
    }
}
