/*
 * Shows a pull-to-refresh list of examine items and reloads it from the audit_list endpoint. A
 * reload starts on lazy load, after a refresh gesture, on a filter event or on a success event.
 * The current filter values are kept in fields, so every later reload uses the most recent filter.
 * Each response replaces the list and posts a joined total string for other listeners; on failure
 * the list is cleared and an empty total is posted. The EventBus subscription begins in
 * initFragmentData and ends in onDestroyView.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.dorromex.shipper.event.ExamineFilterEvent;
import com.dorromex.shipper.event.ExamineSuccessEvent;
import com.dorromex.shipper.event.ExamineTotalDataEvent;
import com.dorromex.shipper.models.ExamineListItemModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.ExamineListItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class ExamineItemFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;

    RecyclerArrayAdapter<ExamineListItemModel.ListBean> adapter;
    private String searchContent;
    private String companyID;
    private String startTime;
    private String endTime;
    /**
     * Holds the same items as the adapter, in the same order, so a clicked position can be mapped
     * to its item's transport id.
     */
    private List<ExamineListItemModel.ListBean> modelList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.fragment_examine_layout;
    }

    @Override
    protected void initFragmentData() {
        // Registration here is paired with unregister in onDestroyView; without that pairing the
        // bus would keep delivering to a destroyed view.
        EventBus.getDefault().register(this);
        initRecycleview();
    }

    private void initRecycleview() {
        initSwipToRefresh(easyRecycleView, getContext());

        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ExamineListItemModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExamineListItemViewHolder(parent);
            }
        };
        easyRecycleView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The position is used as an index into modelList, which relies on modelList and
                // the adapter holding the same items in the same order.
                intent.putExtra("transport_id", modelList.get(position).getTransport_id());
                intent.putExtra("type", "examine");
                startActivity(intent);
            }
        });

        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reload starts 1000 ms after the pull gesture, not at once.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });

    }

    private void getData() {
        // Filters are added only when set, so with no filter event the request carries only
        // audit_status.
        Map<String, String> map = MapUtils.createMap();


        if (!isEmpty(searchContent)) {
            map.put("keyword", searchContent);
        }
        // A company id of "-1" is treated like no company filter and is left out of the request.
        if (!isEmpty(companyID) && !companyID.equals("-1")) {
            map.put("company_id", companyID);
        }
        // Both dates must be present; start "S" and end "E" are sent as create_time "S,E", and a
        // half-filled range sends neither.
        if (!isEmpty(startTime) && !isEmpty(endTime)) {
            map.put("create_time", startTime + "," + endTime);
        }

        // Always sent, whatever filters are set.
        map.put("audit_status", "1");

        Observable<HttpResult<List<ExamineListItemModel>>> observable = Api.getDefault().audit_list(map);

        // The cast requires the fragment's context to be a BaseActivity; the subscription is tied
        // to that activity's lifecycle subject with the DESTROY event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ExamineListItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<ExamineListItemModel> examineListItemModels) {
                // Only the first element of the response list is read; an empty list would throw
                // here.
                ExamineListItemModel examineModel = examineListItemModels.get(0);

                // Both lists are cleared before the new page is added, so each reload replaces the
                // items rather than appending to them.
                adapter.clear();
                modelList.clear();
                modelList.addAll(examineModel.getList());
                adapter.addAll(examineModel.getList());
                ExamineListItemModel.TotalBean totalBean = examineModel.getTotal();
                // Joins count, pickup number and total freight with "|"; for example 3, 2 and 150
                // give "3|2|150".
                String total = totalBean.getData_count() + "|" + totalBean.getPickup_number() + "|" + totalBean.getTotal_freight();
                EventBus.getDefault().post(new ExamineTotalDataEvent(total));
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // An empty total is posted so subscribers can reset their summary when the request
                // fails.
                EventBus.getDefault().post(new ExamineTotalDataEvent(""));
                adapter.clear();
                e.printStackTrace();
                // A toast is shown only when the network is unavailable; other errors are only
                // logged.
                if (!NetworkUtils.getInstance().
                        isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                }
            }

        }, "company_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);

    }


    /**
     * 接受Eventbus 筛选事件，并更新调度列表
     */
    @Subscribe
    public void event(ExamineFilterEvent event) {

        // The filter values are stored before reloading so later refreshes and success events
        // reuse them.
        searchContent = event.getSearchContent();
        companyID = event.getId();
        startTime = event.getStartDate();
        endTime = event.getEndDate();
        getData();

    }

    @Subscribe
    public void event(ExamineSuccessEvent event) {
        // Reloads with whatever filter is current.
        getData();
    }

    @Override
    protected void lazyLoad() {
        // The first load happens here rather than in initFragmentData.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the base class, so it must come after
        // super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the subscription that initFragmentData began.
        EventBus.getDefault().unregister(this);
    }
}
