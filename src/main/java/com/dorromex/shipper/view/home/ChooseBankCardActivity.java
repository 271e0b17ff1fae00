/*
 * Shows the bank cards of one carrier, whose id comes in the "transport_id" intent extra, and
 * hands the tapped card back to the caller. onCreate sets the layout, binds the views and calls
 * initData. initData builds the list and its adapter, then makes the single request through
 * getData. The response replaces both the adapter contents and mModelList; the two are kept in the
 * same order so that a tapped position picks the same card from mModelList. Tapping a card returns
 * it under "model" with RESULT_OK and finishes; the back button finishes with no result set.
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
import com.dorromex.shipper.models.BankCardModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.viewholder.BankCardItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 选择银行卡列表
 */

public class ChooseBankCardActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;


    /**
     * Created inside initData and kept here so getData can later clear and refill it.
     */
    RecyclerArrayAdapter<BankCardModel> mAdapter;
    /**
     * Mirrors the adapter's items in the same order. The item click listener reads the chosen card
     * from this list by position.
     */
    List<BankCardModel> mModelList = new ArrayList<>();

    /**
     * Null if the starting intent carries no such extra.
     */
    private String transport_id;//承运人的id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bankcard_layout);
        // Must run before initData, because initData uses tvTitle and easyRecycleView.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("银行卡列表");

        transport_id = getIntent().getStringExtra("transport_id");

        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // Assigning mAdapter inside the setAdapter call keeps a reference for getData and the
        // click listener.
        easyRecycleView.setAdapter(mAdapter = new RecyclerArrayAdapter<BankCardModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row, whatever its viewType, uses BankCardItemHolder.
                return new BankCardItemHolder(parent);
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                //返回上个界面
                Intent intent = new Intent();
                // Reads from mModelList rather than the adapter, which depends on both holding the
                // same items in the same order.
                intent.putExtra("model", mModelList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        getData();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }


    /**
     * 网络请求
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);

        // One request for the whole list. There is no paging on this screen.
        Observable<HttpResult<List<BankCardModel>>> observable = Api.getDefault().bankcard(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BankCardModel>>(ChooseBankCardActivity.this) {
            @Override
            protected void _onNext(List<BankCardModel> list) {
                // Clearing both lists before adding means a repeated call replaces the list rather
                // than appending to it. An empty response leaves the list empty.
                mAdapter.clear();
                mModelList.clear();
                mAdapter.addAll(list);
                mModelList.addAll(list);
            }
        }, "bankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


}
