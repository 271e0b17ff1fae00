/*
 * Sends one batch request for the ids in "paramIds" and lists the per-waybill results it returns.
 * The "type" extra is read once. The exact value "pay" selects batch_pay_freight, the 结算 title and
 * SettlementPaySuccessEvent. Any other value, including a missing extra, selects
 * batch_request_invoice, the 开票 title and SettlementInvoiceSuccessEvent. The request starts from
 * initData as soon as the list is set up.
 */
package com.dorromex.shipper.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.SettlementInvoiceSuccessEvent;
import com.dorromex.shipper.event.SettlementPaySuccessEvent;
import com.dorromex.shipper.models.AllPayResultModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.viewholder.AllPayResultHolder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 批量结算 / 批量申请开票的结果：extra "paramIds"（逗号连接的运单 id）与 "type"（"pay" 或
 * "invoice"）选定接口，逐单列出结果，成功后通知结算页和首页刷新。
 */
public class SubmitResultActivity extends BaseActivity {

    /**
     * Filled once, from the single response, and never cleared.
     */
    RecyclerArrayAdapter<AllPayResultModel> adapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result_layout);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title)).setText("pay".equals(type) ? "结算结果" : "开票结果");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());

        EasyRecyclerView easyRecycleView = findViewById(R.id.easyRecycleView);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<AllPayResultModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AllPayResultHolder(parent);
            }
        });

        // paramIds goes through unchanged as transport_ids; a missing extra gives null.
        submit(getIntent().getStringExtra("paramIds"));
    }

    private void submit(String paramIds) {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_ids", paramIds);

        // pay is computed once and captured by the subscriber, so the success event always matches
        // the endpoint chosen here.
        boolean pay = "pay".equals(type);
        Observable<HttpResult<List<AllPayResultModel>>> observable = pay
                ? Api.getDefault().batch_pay_freight(map) : Api.getDefault().batch_request_invoice(map);
        // Only _onNext is overridden, so failures are handled entirely by ProgressSubscriber. The
        // endpoint name passed along is the same string that chose the call.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AllPayResultModel>>(this) {
            @Override
            protected void _onNext(List<AllPayResultModel> list) {
                adapter.addAll(list);
                // One success event is posted for the whole batch after the rows are added,
                // whatever the individual results in the list say.
                if (pay) {
                    EventBus.getDefault().post(new SettlementPaySuccessEvent());
                } else {
                    EventBus.getDefault().post(new SettlementInvoiceSuccessEvent());
                }
            }
        }, pay ? "batch_pay_freight" : "batch_request_invoice", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
