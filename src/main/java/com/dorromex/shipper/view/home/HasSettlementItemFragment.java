/*
 * Shows one tab of settled-freight orders as a paged, pull-to-refresh list, and the tab index
 * given at construction chooses the server query. initFragmentData wires the adapter, the refresh
 * listener and the load-more listener to getData. getData builds the request map from the tab and
 * the current filter fields, then either replaces or appends rows in both the adapter and
 * modelList. EventBus handlers react to filter changes, selection totals and invoice results, and
 * tab 0 alone sums the selected freight, builds the comma-joined id string and opens the submit
 * screen. selectOrderIDList is static, so every instance of this fragment shares one selection.
 */
package com.dorromex.shipper.view.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.base.BaseFragment;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.event.AllInvoiceEvent;
import com.dorromex.shipper.event.CalcInvoiceEvent;
import com.dorromex.shipper.event.SettlementFilterEvent;
import com.dorromex.shipper.event.SettlementInvoiceConShowEvent;
import com.dorromex.shipper.event.SettlementInvoiceSuccessEvent;
import com.dorromex.shipper.event.SettlementPayConShowEvent;
import com.dorromex.shipper.models.SettlementItemModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.ArithUtils;
import com.dorromex.shipper.utils.CustomDialogManager;
import com.dorromex.shipper.utils.GetTime;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.SettlementListItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

@SuppressLint("ValidFragment")
public class HasSettlementItemFragment extends BaseFragment {
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    Unbinder unbinder;

    public static String start_date = "";
    public static String end_date = "";
    public static String company_id;
    public static String company_name;

    /**
     * Static, so the selection is visible to all tabs at once; it is cleared on setup and after a
     * successful invoice.
     */
    public static List<String> selectOrderIDList = new ArrayList<>();
    String param_customer_type = "0";
    int select_check = -1;

    RecyclerArrayAdapter<SettlementItemModel> adapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Mirrors the adapter's rows in the same order, so a click position or a selection lookup can
     * be resolved against it.
     */
    private List<SettlementItemModel> modelList = new ArrayList<>();
    private int tabIndex = 0;
    private String searchContent;
    private String companyID;
    private String startAuditTime;
    private String endAuditTime;
    private String startTime;
    private String endTime;
    private GetTime mGetTime;

    /**
     * The index fixed here decides both the invoice_status sent by getData and the view holder
     * type made by the adapter.
     */
    @SuppressLint("ValidFragment")
    public HasSettlementItemFragment(int index) {
        this.tabIndex = index;
    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_hassettlement_item_layout;
    }

    @Override
    protected void initFragmentData() {


        // Each setup starts with no selected orders, so totals from the CalcInvoiceEvent handler
        // begin from zero.
        selectOrderIDList.clear();
        initSwipToRefresh(easyRecycleView, getContext());
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below only
        // run while the view exists.
        EventBus.getDefault().register(this);

        //初始化RecyclerView
        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        //初始化adapter
        adapter = new RecyclerArrayAdapter<SettlementItemModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {


                // Tab 0 uses holder type "2" and tab 3 uses "4"; every other tab falls back to
                // "3".
                if (tabIndex == 0) {
                    return new SettlementListItemViewHolder("2", parent);

                } else if (tabIndex == 3) {

                    return new SettlementListItemViewHolder("4", parent);
                } else {

                    return new SettlementListItemViewHolder("3", parent);
                }


            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // Reads modelList rather than the adapter, which works because getData gives both
                // the same rows in the same order.
                intent.putExtra("transport_id", modelList.get(position).getTransport_id());
                startActivity(intent);
            }
        });
        //初始化RecyclerView，并设置adapter
        easyRecycleView.setAdapter(adapter);
        //设置刷新
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Waits one second, then does a full reload; getData(true) resets to page 1 and
                // replaces every row.
                easyRecycleView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000);
            }
        });
        //加载更多
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Fetches the next page after the same one-second delay; getData(false) advances
                // the page counter before sending.
                easyRecycleView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 1000);
            }
        });

        // Loads page 1 right after setup; lazyLoad issues the same request whenever the base class
        // triggers it.
        getData(true);

    }

    /**
     * Requests one page of the pay list: a refresh resets page to 1 and later replaces all rows,
     * otherwise page grows by one and rows are appended. For example, after two load-mores page is
     * 3 and pageIndex is sent as "3".
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }

        Map<String, String> map = MapUtils.createMap();
        // Tab 0 sends invoice_status "1", tab 1 sends "2", tab 2 sends "3" and tab 3 sends "0";
        // any other index sends no invoice_status.
        switch (tabIndex) {
            case 0:
                map.put("invoice_status", "1");
                break;
            case 1:
                map.put("invoice_status", "2");
                break;
            case 2:
                map.put("invoice_status", "3");
                break;
            case 3:
                map.put("invoice_status", "0");
                break;

        }
        map.put("freight_pay_status", "1");
        if (!isEmpty(searchContent)) {
            map.put("keyword", searchContent);
        }
        // A company id of "-1" means no company filter and is left out, like an empty one.
        if (!isEmpty(companyID) && !companyID.equals("-1")) {
            map.put("company_id", companyID);
        }
        // Each date range is sent as "start,end" only when both ends are set; a half-filled range
        // is dropped.
        if (!isEmpty(startAuditTime) && !isEmpty(endAuditTime)) {
            map.put("freight_audit_time", startAuditTime + "," + endAuditTime);
        }
        if (!isEmpty(startTime) && !isEmpty(endTime)) {
            map.put("create_time", startTime + "," + endTime);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");

        Observable<HttpResult<List<SettlementItemModel>>> observable = Api.getDefault().pay_list(map);
        // getContext() is cast to BaseActivity for its lifecycleSubject, so the host activity must
        // be a BaseActivity or this throws ClassCastException.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<SettlementItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<SettlementItemModel> data) {

                // Clearing only on refresh keeps earlier pages in place when more rows are loaded.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }

                adapter.addAll(data);
                modelList.addAll(data);
                // A short page ends paging: with pageSize 10, a page of 4 rows stops load-more,
                // while exactly 10 rows leaves it on for one more request.
                if (data.size() < pageSize) {
                    adapter.stopMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and warns only when the network is down; a
                // failed load-more just turns paging off and keeps the rows already shown.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    adapter.stopMore();
                }


            }
        }, "pay_list", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);
    }


    /**
     * Comma-joined transport ids of the selected orders; the CalcInvoiceEvent handler builds it
     * and requestSubmitAllInvoice sends it.
     */
    private String paramIds;

    @Subscribe
    public void event(CalcInvoiceEvent events) {

        // Every tab receives this event, but only the tab 0 instance computes and posts a total.
        if (tabIndex != 0) {
            return;
        }
        paramIds = "";
        double total = 0;
        if (selectOrderIDList.size() > 0) {

            // Sums total_freight over loaded rows whose transport_id is selected, adding through
            // ArithUtils. With ids A and B selected and freight "12.5" and "7.5", total becomes
            // 20.0 and is posted as "20.0". A non-numeric total_freight throws
            // NumberFormatException here.
            for (int i = 0; i < modelList.size(); i++) {
                SettlementItemModel settlementItemModel = modelList.get(i);
                if (selectOrderIDList.contains(modelList.get(i).getTransport_id())) {
                    Log.d("flag", "event: " + settlementItemModel.getTotal_freight());
                    Log.d("flag", "event: " + Double.parseDouble(settlementItemModel.getTotal_freight()));

                    total = ArithUtils.getInstance().add(total, Double.parseDouble(settlementItemModel.getTotal_freight()));
                    Log.d("flag", "event: " + total);
                }
            }

            // paramIds was reset to "" above, so formatParam yields only the joined ids, e.g.
            // "A,B".
            paramIds = formatParam(paramIds);

            EventBus.getDefault().post(new SettlementInvoiceConShowEvent(total + ""));
        } else {
            // With nothing selected, a zero total is posted and paramIds stays "".
            EventBus.getDefault().post(new SettlementInvoiceConShowEvent("0"));
        }
    }


    //拼装订单
    private String formatParam(String params) {

        // Puts a comma after every id but the last, so ["A","B","C"] gives "A,B,C"; an empty list
        // returns params unchanged.
        for (int i = 0; i < selectOrderIDList.size(); i++) {
            if (i == selectOrderIDList.size() - 1) {
                params = params + selectOrderIDList.get(i);
            } else {
                params = params + selectOrderIDList.get(i) + ",";
            }
        }
        return params;
    }

    @Subscribe
    public void event(AllInvoiceEvent events) {

        Log.d("flag", "event: ");
        // Only tab 0 shows the confirm dialog with the event's total text, and confirming opens
        // the submit screen.
        if (tabIndex == 0) {

            CustomDialogManager.getInstance().showWormConformDialog(getActivity(), "开票总额合计：" + events.getTotalText(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    requestSubmitAllInvoice();
                }
            });
        }
    }

    private void requestSubmitAllInvoice() {

        // Passes the ids from the last CalcInvoiceEvent on tab 0; if none has run yet, paramIds is
        // still null.
        Intent intent = new Intent(getContext(), SubmitResultActivity.class);
        intent.putExtra("paramIds", paramIds);
        intent.putExtra("type", "invoice");
        startActivity(intent);
    }

    @Subscribe
    public void event(SettlementInvoiceSuccessEvent events) {
        // After invoicing, the shared selection is cleared and a zero total is posted, then tabs 0
        // and 1 reload page 1.
        selectOrderIDList.clear();
        EventBus.getDefault().post(new SettlementInvoiceConShowEvent("0"));
        if (tabIndex == 0 || tabIndex == 1) {
            getData(true);
        }


    }


    @Subscribe
    public void event(SettlementFilterEvent events) {

        // Takes every filter field from the event, replacing earlier values even with empty ones,
        // then reloads from page 1.
        searchContent = events.getSearchContent();
        companyID = events.getId();
        startAuditTime = events.getStartAuditDate();
        endAuditTime = events.getEndAuditDate();
        startTime = events.getStartDate();
        endTime = events.getEndDate();

        getData(true);


    }

    @Subscribe
    public void event(SettlementPayConShowEvent events) {
        // Only tab 0 reloads on this event.
        if (tabIndex == 0) {
            getData(true);

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in initFragmentData and stops event delivery once the view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

}
