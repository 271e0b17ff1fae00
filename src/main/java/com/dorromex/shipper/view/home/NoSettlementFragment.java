/*
 * Lists settlement items from the pay_list request with freight_pay_status 2, with pull-to-refresh
 * and load-more paging, and reacts to event-bus messages for filtering, selection totals, pay
 * confirmation and pay success. getData is the one fetch path. A refresh resets to page 1 and
 * replaces the contents of both the adapter and modelList, while load-more appends to both, so the
 * two lists stay in the same order. The public static selectOrderIDList holds the chosen transport
 * IDs. A CalcEvent turns it into a total and a comma-joined ID string, and an AllPayEvent hands
 * that string to SubmitResultActivity once the user confirms.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorromex.shipper.event.AllPayEvent;
import com.dorromex.shipper.event.CalcEvent;
import com.dorromex.shipper.event.SettlementFilterEvent;
import com.dorromex.shipper.event.SettlementPayConShowEvent;
import com.dorromex.shipper.event.SettlementPaySuccessEvent;
import com.dorromex.shipper.models.SettlementItemModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.ArithUtils;
import com.dorromex.shipper.utils.CustomDialogManager;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.SettlementListItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class NoSettlementFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    RecyclerArrayAdapter<SettlementItemModel> adapter;
    /**
     * Sent as pageIndex; it starts at 1, each refresh resets it, and it is raised by one before
     * each load-more request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Mirrors the adapter's items in the same order; onItemClick and the CalcEvent total read from
     * this list rather than from the adapter.
     */
    private List<SettlementItemModel> modelList = new ArrayList<>();

    /**
     * These filter values come from the last SettlementFilterEvent, and getData sends each one
     * only when it is set.
     */
    private String searchContent;
    private String companyID;
    private String startAuditTime;
    private String endAuditTime;
    private String startTime;
    private String endTime;
    /**
     * Comma-joined selected IDs, rebuilt on every CalcEvent and read by requestSubmitAllPay, so a
     * pay submission carries the selection as it stood at the last CalcEvent.
     */
    private String paramIds;
    /**
     * Reached through the class rather than an instance, so code outside this fragment can read
     * and change it; it is cleared when the fragment initializes and after a successful payment.
     */
    public static List<String> selectOrderIDList = new ArrayList<>();
    public static String company_id;
    public static String company_name;

    @Override
    protected int setLayout() {
        return R.layout.fragment_nosettlement_layout;
    }

    @Override
    protected void initFragmentData() {
        //代结算
        selectOrderIDList.clear();
        // Paired with the unregister in onDestroyView; the @Subscribe handlers below receive
        // events only between the two calls.
        EventBus.getDefault().register(this);

        initSwipToRefresh(easyRecycleView, getContext());

        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<SettlementItemModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettlementListItemViewHolder("1", parent);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The position maps onto modelList because _onNext adds each page to both lists in
                // the same order.
                intent.putExtra("transport_id", modelList.get(position).getTransport_id());
                startActivity(intent);
            }
        });

        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both refresh and load-more wait 1000 ms before calling getData.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000);
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyRecycleView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 1000);

            }
        });

        // The first load runs as a refresh, so page starts at 1.
        getData(true);
    }

    @Override
    protected void lazyLoad() {

    }

    //refresh = true下拉刷新；否则加载更多
    private void getData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> map = MapUtils.createMap();

        // This key and the page are sent on every request; the others are added only when set.
        map.put("freight_pay_status", "2");

        if (!isEmpty(searchContent)) {
            //关键字查询
            map.put("keyword", searchContent);
        }

        // A company ID of "-1" counts as no company filter and is left out of the request.
        if (!isEmpty(companyID) && !companyID.equals("-1")) {
            //外调运输公司
            map.put("company_id", companyID);
        }

        // A time range is sent only when both ends are set, joined as "start,end"; for example,
        // start "s" and end "e" give "s,e". A range with one end missing is dropped entirely.
        if (!isEmpty(startAuditTime) && !isEmpty(endAuditTime)) {
            //审核时间
            map.put("freight_audit_time", startAuditTime + "," + endAuditTime);
        }

        if (!isEmpty(startTime) && !isEmpty(endTime)) {
            //创建时间
            map.put("create_time", startTime + "," + endTime);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");

        Observable<HttpResult<List<SettlementItemModel>>> observable = Api.getDefault().pay_list(map);
        // The cast at the end of this call requires the host activity to be a BaseActivity, whose
        // lifecycleSubject ties the request to the DESTROY event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<SettlementItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<SettlementItemModel> t) {
                // Clearing only on refresh means a load-more page is appended after the rows
                // already shown.
                if (refresh) {
                    adapter.clear();
                    modelList.clear();
                }

                adapter.addAll(t);
                modelList.addAll(t);

                // A page shorter than pageSize (for example 7 of 10) is taken as the last page and
                // turns off load-more. A full page of exactly 10 leaves it on, so the next request
                // may return an empty page, which then turns it off.
                if (t.size() < pageSize) {
                    adapter.stopMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows the network toast only when no
                // network is available. A failed load-more just turns off further load-more and
                // keeps the rows already shown.
                if (refresh) {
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

    @Subscribe
    public void event(CalcEvent event) {
        // Reset first so that an empty selection leaves paramIds empty.
        paramIds = "";
        if (selectOrderIDList.size() > 0) {
            double totalCount = 0d;
            // Sums total_freight for each loaded item whose transport_id is selected. A selected
            // ID that is not in modelList adds nothing to the total but still goes into paramIds.
            // For example, selecting A and C with freights "100.5" and "49.5" gives 150.0 and
            // paramIds "A,C". A non-numeric total_freight makes Double.parseDouble throw.
            for (int i = 0; i < modelList.size(); i++) {
                SettlementItemModel itemModel = modelList.get(i);
                if (selectOrderIDList.contains(modelList.get(i).getTransport_id())) {
                    totalCount = ArithUtils.getInstance().add(totalCount, Double.parseDouble(itemModel.getTotal_freight()));
                }
            }
            paramIds = formatParam(paramIds);
            // The total is posted as the string form of the double, so 150 becomes "150.0"; an
            // empty selection posts "0" instead.
            EventBus.getDefault().post(new SettlementPayConShowEvent(totalCount + ""));
        } else {
            EventBus.getDefault().post(new SettlementPayConShowEvent("0"));
        }
    }

    /**
     * Appends the selected IDs to the given prefix, with commas between them and none at the end;
     * an empty selection returns the prefix unchanged.
     */
    private String formatParam(String paramIds) {
        for (int i = 0; i < selectOrderIDList.size(); i++) {
            if (i == selectOrderIDList.size() - 1) {
                paramIds += selectOrderIDList.get(i);
            } else {
                paramIds += selectOrderIDList.get(i) + ",";
            }
        }
        return paramIds;
    }

    @Subscribe
    public void event(AllPayEvent allPayEvent) {
        // Confirming the dialog submits the paramIds computed by the latest CalcEvent, not a fresh
        // read of selectOrderIDList.
        CustomDialogManager.getInstance().showWormConformDialog(getActivity(), "运费总价合计：" + allPayEvent.getTotalText(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSubmitAllPay();
            }
        });
    }

    @Subscribe
    public void event(SettlementPaySuccessEvent settlementPaySuccessEvent) {
        // The selection is cleared and a zero total is posted before reloading, so the shown total
        // matches the emptied selection when the new page 1 arrives.
        selectOrderIDList.clear();
        EventBus.getDefault().post(new SettlementPayConShowEvent("0"));
        getData(true);
    }

    /**
     * Passes the comma-joined IDs to SubmitResultActivity with type "pay"; no request is sent from
     * here.
     */
    private void requestSubmitAllPay() {
        Intent intent = new Intent(getContext(), SubmitResultActivity.class);
        intent.putExtra("paramIds", paramIds);
        intent.putExtra("type", "pay");
        startActivity(intent);
    }


    /**
     * 筛选结果
     *
     * @param settlementFilterEvent
     */
    @Subscribe
    public void event(SettlementFilterEvent settlementFilterEvent) {
        // Every filter field is overwritten, so a filter event that carries no value for a field
        // clears that filter; the list then reloads from page 1.
        searchContent = settlementFilterEvent.getSearchContent();
        companyID = settlementFilterEvent.getId();
        startAuditTime = settlementFilterEvent.getStartAuditDate();
        endAuditTime = settlementFilterEvent.getEndAuditDate();
        startTime = settlementFilterEvent.getStartDate();
        endTime = settlementFilterEvent.getEndDate();
        getData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the view fills easyRecycleView, and the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view field, and unregistering stops event delivery once the view is
        // gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
