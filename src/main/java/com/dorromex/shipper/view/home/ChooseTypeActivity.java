/*
 * Lets the user pick one TypeModel from a list whose title and data source depend on the "type"
 * extra, then returns the pick in the "model" extra with RESULT_OK. initData stores the extra in
 * mExtra, builds the adapter, sets the title and calls getData once. getData chooses the request
 * from mExtra and replaces both the adapter's items and mDataList with the response. "goods",
 * "client", "human" and "day" load a list. "bank" and "unit" set a title but leave the list empty,
 * and any other value sets neither.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.models.TypeModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.viewholder.TypeListItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseTypeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;

    /**
     * Mirrors the adapter's items in the same order, so a click position can be looked up here.
     */
    List<TypeModel> mDataList = new ArrayList<>();
    RecyclerArrayAdapter<TypeModel> mAdapter;

    private String mExtra;
    /**
     * The request chosen in getData; every endpoint there yields a List<TypeModel>.
     */
    private Observable<HttpResult<List<TypeModel>>> mOb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // The "type" extra must be present, because switching on a null String throws
        // NullPointerException here and in getData.
        mExtra = getIntent().getStringExtra("type");
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerArrayAdapter<TypeModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                return new TypeListItemHolder(parent);
            }
        };
        // No refresh or load-more listener is set here, so the list is filled by the single
        // getData call.
        easyRecycleView.setAdapter(mAdapter);

        switch (mExtra) {
            case "goods":
                tvTitle.setText("货物种类");
                break;
            case "client":
                tvTitle.setText("客户类型");
                break;
            case "human":
                tvTitle.setText("人员数量");
                break;
            case "day":
                tvTitle.setText("购买天数");
                break;
            case "bank":
                tvTitle.setText("银行列表");
                break;
            case "unit":
                tvTitle.setText("货物单位");
                break;
            default:
                break;
        }
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent();
                // Position indexes mDataList, which getData fills in the same order as the
                // adapter.
                i.putExtra("model", mDataList.get(position));
                setResult(RESULT_OK, i);
                finish();
            }
        });
        getData();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Every branch that sets mOb uses an endpoint returning List<TypeModel>, so one subscriber
     * handles them all.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        switch (mExtra) {
            case "goods":
                mOb = Api.getDefault().goods_category(map);
                break;
            case "client":
                mOb = Api.getDefault().customer_customer_type(map);
                break;
            case "human":
                // "human" and "day" share one endpoint and differ only in the type parameter: "1"
                // for the first and "2" for the second.
                map.put("type", "1");
                mOb = Api.getDefault().transport_driver_insure(map);
                break;
            case "day":
                map.put("type", "2");
                mOb = Api.getDefault().transport_driver_insure(map);
                break;
            default:
                // No list is served for the other types ("bank", "unit"), so nothing is requested.
                return;
        }
        HttpUtil.getInstance().toSubscribe(mOb, new ProgressSubscriber<List<TypeModel>>(this) {
            @Override
            protected void _onNext(List<TypeModel> list) {
                // The response replaces the current items instead of appending to them, both in
                // the adapter and in mDataList.
                mAdapter.clear();
                mAdapter.addAll(list);
                mDataList.clear();
                mDataList.addAll(list);
            }
        }, "type", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }
}
