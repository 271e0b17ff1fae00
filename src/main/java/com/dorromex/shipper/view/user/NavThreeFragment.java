/*
 * Final onboarding page: it binds its views onto the layout BaseFragment inflates. Its button sets
 * the "isfirst" preference, opens phone login and finishes the host activity.
 */
package com.dorromex.shipper.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseFragment;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.SPUtils;

public class NavThreeFragment extends BaseFragment {


    @BindView(R.id.ivBtn)
    ImageView ivBtn;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release these bindings when the view is
        // torn down.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run; unbinder stays null until it does.
        unbinder.unbind();
    }

    @Override
    protected int setLayout() {
        return R.layout.nav_three_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }


    @OnClick(R.id.ivBtn)
    public void onViewClicked() {
        // Sets "isfirst" to "1" before leaving, so any reader of that preference sees it set
        // afterward.
        SPUtils.put(getContext(), "isfirst", "1");
        Intent intent = new Intent(getContext(), AccountLoginActivity.class);
        intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
        startActivity(intent);
        // Finishing the host activity removes the onboarding pages from the back stack, so back
        // does not return here.
        getActivity().finish();
    }
}
