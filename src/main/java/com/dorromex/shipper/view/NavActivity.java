/*
 * First-launch guide that shows three fragment pages in a swipeable ViewPager.
 */
package com.dorromex.shipper.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.view.user.NavOneFragment;
import com.dorromex.shipper.view.user.NavThreeFragment;
import com.dorromex.shipper.view.user.NavTwoFragment;

/**
 * 名称：首次启动的引导页，三页滑动；最后一页的按钮自己结束本界面
 */
public class NavActivity extends BaseActivity {

    /**
     * Created with the activity; the adapter returns these instances by position, so the pages
     * appear in order one, two, three.
     */
    private final Fragment[] fragments = {new NavOneFragment(), new NavTwoFragment(), new NavThreeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_layout);
        setStatusBarTrans();
        // Called after setContentView because initData finds the pager in that layout.
        initData();
    }

    @Override
    protected void initData() {
        ViewPager viewPager = findViewById(R.id.viewPager);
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
    }
}
