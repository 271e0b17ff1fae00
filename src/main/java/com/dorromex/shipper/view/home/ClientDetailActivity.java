/*
 * Shows one customer's details. onCreate inflates the layout and binds views through ButterKnife,
 * then initData reads the cc_id extra and getData sends it in a map to the customer_detail
 * request. The response arrives as a list; the subscriber's _onNext keeps the first element in
 * mModel and copies its fields into the bound TextViews. Tapping the back row finishes the
 * activity.
 */
package com.dorromex.shipper.view.home;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.models.ClientDetailModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 名称：客户详情页面
 */
public class ClientDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tvTipTitle)
    TextView tvTipTitle;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvClientName)
    TextView tvClientName;
    @BindView(R.id.tvConnectName)
    TextView tvConnectName;
    @BindView(R.id.tvConnectPhone)
    TextView tvConnectPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @BindView(R.id.tvWorkTitle)
    TextView tvWorkTitle;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvClientType)
    TextView tvClientType;
    @BindView(R.id.tvChargeName)
    TextView tvChargeName;
    @BindView(R.id.tvChargePhone)
    TextView tvChargePhone;

    /**
     * Holds the first record of the last successful response; null until _onNext runs.
     */
    private ClientDetailModel mModel;
    /**
     * Customer id read from the launching Intent's "cc_id" extra; if the extra is absent it is
     * null, and null is what goes into the request map.
     */
    private String cc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail_layout);
        // Binding must happen before initData, because initData and the response handler call
        // setText on these fields, which stay null until bound.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("客户详情");
        cc_id = getIntent().getStringExtra("cc_id");
        getData();
    }

    private void getData() {
        Map<String, String> maps = MapUtils.createMap();
        maps.put("cc_id", cc_id);

        Observable<HttpResult<List<ClientDetailModel>>> observable = Api.getDefault().customer_detail(maps);
        // The DESTROY event and lifecycleSubject are handed to toSubscribe together with the
        // request and the subscriber; what they and the trailing flags do is decided inside
        // toSubscribe.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientDetailModel>>(this) {
            @Override
            protected void _onNext(List<ClientDetailModel> o) {
                // Only the first element is shown; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                mModel = o.get(0);
                tvCompanyName.setText(mModel.getCompany_name());
                tvClientName.setText(mModel.getCustomer_name());
                tvConnectName.setText(mModel.getContact_realname());
                tvConnectPhone.setText(mModel.getContact_phone());
                // Parts are joined with no separator, so "A", "B" and "C" become "ABC"; a null
                // part appears as the text "null".
                tvArea.setText(mModel.getProvince() + mModel.getCity() + mModel.getDistrict());
                tvDetailAddress.setText(mModel.getAddress());
                tvGoodsName.setText(mModel.getGoods());
                tvClientType.setText(mModel.getCustomer_type_text());
                tvChargeName.setText(mModel.getSale_realname());
                tvChargePhone.setText(mModel.getSale_phone());
            }
        }, "customer_detail", ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject, false, true, true);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
