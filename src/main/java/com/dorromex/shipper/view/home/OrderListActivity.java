/*
 * Shows a paged, filterable list of transport orders from the server and opens an order's detail
 * screen on tap. Every filter control writes into fields of this activity, and getData turns those
 * fields into request parameters. getData(true) restarts at page 1 and replaces the list, while
 * getData(false) appends the next page. The adapter and mModelList are filled in step so that a
 * tapped position can be looked up in mModelList. EventBus events from adding or editing an order
 * reload the list, and onDestroy unregisters the activity and releases the shared pop-up manager.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.event.AddOrderSuccessEvent;
import com.dorromex.shipper.event.EditOrderSuccessEvent;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.models.OrderListModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonFilterPopManager;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.OrderListItemViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * Screen state is set up in onCreate through initData, which registers for events, wires the
 * filters and starts the first page request.
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llFilterClick)
    LinearLayout llFilterClick;
    @BindView(R.id.llCompanyClick)
    LinearLayout llCompanyClick;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.ivCompanyArrow)
    ImageView ivCompanyArrow;
    @BindView(R.id.llLoadClick)
    LinearLayout llLoadClick;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.ivLoadArrow)
    ImageView ivLoadArrow;
    @BindView(R.id.llUnLoadClick)
    LinearLayout llUnLoadClick;
    @BindView(R.id.tvUnLoad)
    TextView tvUnLoad;
    @BindView(R.id.ivUnLoadArrow)
    ImageView ivUnLoadArrow;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.llTotalCon)
    LinearLayout llTotalCon;
    @BindView(R.id.tvFilterTip)
    TextView tvFilterTip;
    @BindView(R.id.viewDateLine)
    View viewDateLine;
    @BindView(R.id.tvDateLeft)
    TextView tvDateLeft;
    @BindView(R.id.tvDateRight)
    TextView tvDateRight;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvDateTip)
    TextView tvDateTip;
    @BindView(R.id.tagCondition)
    TagFlowLayout tagCondition;
    @BindView(R.id.tvStateTip)
    TextView tvStateTip;


    /**
     * Labels for the status tags in the side drawer, in the order that the tag click handler maps
     * to status codes.
     */
    private List<String> stateDataList = new ArrayList<>();
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvReset)
    TextView tvReset;

    /**
     * Its items are always mirrored in mModelList, which the item click handler reads to find the
     * tapped order.
     */
    RecyclerArrayAdapter<OrderListModel> adapter;

    /**
     * One-based page index: reset to 1 on refresh and increased by one on each load-more call.
     */
    private int page = 1;
    /**
     * A response shorter than this ends paging, so it must match the page size the server is asked
     * for.
     */
    private int pageSize = 10;

    /**
     * Set by the load and unload pop-ups and sent only when not empty.
     */
    public String source_merge_id;
    /**
     * Unloading-place id, set by the unload pop-up, with "" meaning no filter, and sent only when
     * not empty.
     */
    public String destination_merge_id;
    public String company_id;
    public String company_name;
    public String load_id;
    public String load_name;
    /**
     * The date range is sent only when both ends are set, so these start as "" rather than null
     * for the emptiness checks.
     */
    public String start_date = "";
    public String end_date = "";
    /**
     * Shared instance from CommonFilterPopManager.getInstance(), released in onDestroy.
     */
    private CommonFilterPopManager popFilterInstance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout);
        // Views must be bound before initData, which uses them straight away.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy, so the event methods below are only live
        // while this screen exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("运单列表");
        tvRightText.setText("新增运单");
        initFilter();
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built by OrderListItemViewHolder, and rows are added in getData.
        adapter = new RecyclerArrayAdapter<OrderListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderListItemViewHolder(parent);
            }
        };
        easyRecycleView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openActivity(OrderDetailActivity.class);
            }
        });
        // Pull-to-refresh waits one second, then reloads from page 1.
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000);
            }
        });
        // Reaching the footer waits one second, then requests the next page; stopMore in getData
        // ends this once a short page arrives.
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
        // The position indexes mModelList, which getData fills in the same order as the adapter,
        // to pass the order's transport_id to the detail screen.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                intent.putExtra("transport_id", mModelList.get(position).getTransport_id());
                startActivity(intent);
            }
        });
        // This footer is shown after stopMore is called.
        adapter.setNoMore(R.layout.view_nomore);
        // First load, with no filters set yet.
        getData(true);
    }

    //处理筛选问题
    private void initFilter() {
        // Locked closed, so the filter drawer only opens through the filter button handled in
        // onViewClicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        /***右侧筛选***/
        popFilterInstance = CommonFilterPopManager.getInstance();
        // The company, loading-place and unloading-place lists load asynchronously, and each
        // pop-up is built only when its list arrives. Each pop-up's dismiss callback turns its
        // arrow back down.
        CommonApi.getInstance().getCompany(this, new CommonApi.ICompanyIndex() {
            @Override
            public void resultCompanyInex(List<CompanyIndexModel> companyIndexModels) {
                // Adds an "all" entry with id zeroIndex at index 0, so pop-up position 0 means no
                // company filter. The real entries follow, shifted by one.
                companyIndexModels.add(0, new CompanyIndexModel(zeroIndex, "全部"));
                //数据准备
                popFilterInstance.initCompanyPop(OrderListActivity.this, companyIndexModels, position -> {
                    if (position == 0) {
                        tvCompany.setText(getText(R.string.belong_company));
                        // Cleared to "" rather than zeroIndex. getData skips both values anyway.
                        company_id = "";
                        getData(true);
                    } else {
                        company_id = companyIndexModels.get(position).getCompany_id();
                        tvCompany.setText(companyIndexModels.get(position).getCompany_name());
                        getData(true);
                    }
                }, () -> ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_down));
            }
        });
        CommonApi.getInstance().getCcList(this, new CommonApi.ICcList() {
            @Override
            public void resultCcList(List<ClientInfoModel> clientList) {
                // Position 0 is the inserted "all" entry and sets source_merge_id to "", so the
                // stored id is either "" or a real id and never zeroIndex.
                clientList.add(0, new ClientInfoModel(zeroIndex, "全部"));
                // Position 0 is the inserted "all" entry, which clears the loading place. Each
                // pick reloads the list.
                popFilterInstance.initLoadPop(OrderListActivity.this, clientList, position -> {
                    if (position == 0) {
                        tvLoad.setText(getText(R.string.load_company));
                        source_merge_id = "";
                    } else {
                        tvLoad.setText(clientList.get(position).getShowname());
                        source_merge_id = clientList.get(position).getId();
                    }
                    getData(true);
                }, () -> ivLoadArrow.setImageResource(R.mipmap.icon_arrow_down));
            }
        }, "");
        // Same as the loading-place setup, but for the unloading place and destination_merge_id.
        CommonApi.getInstance().getCcList(this, new CommonApi.ICcList() {
            @Override
            public void resultCcList(List<ClientInfoModel> clientList) {
                clientList.add(0, new ClientInfoModel(zeroIndex, "全部"));
                popFilterInstance.initUnLoadPop(OrderListActivity.this, clientList, position -> {
                    if (position == 0) {
                        tvUnLoad.setText(getText(R.string.unload_company));
                        destination_merge_id = "";
                    } else {
                        tvUnLoad.setText(clientList.get(position).getShowname());
                        destination_merge_id = clientList.get(position).getId();
                    }
                    getData(true);
                }, () -> ivUnLoadArrow.setImageResource(R.mipmap.icon_arrow_down));
            }
        }, "");

        // Any focus change on the search box closes whichever filter pop-up is open.
        etSearchContent.setOnFocusChangeListener((view, b) -> popFilterInstance.dismissAll());
        tvStateTip.setVisibility(View.VISIBLE);
        // Cleared first so the seven labels are never added twice to the shared list.
        stateDataList.clear();
        stateDataList.add("进行中");
        stateDataList.add("待卸货");
        stateDataList.add("待审核");
        stateDataList.add("待申请");
        stateDataList.add("待支付");
        stateDataList.add("已完成");
        stateDataList.add("已作废");

        tagStateAdapter = new TagAdapter<String>(stateDataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(OrderListActivity.this).inflate(R.layout.state_filter_item,
                        tagCondition, false
                );
                tv.setText(s);
                return tv;
            }
        };

        // A tap only records the status code in select_check. The list is reloaded later, when
        // Confirm is pressed.
        tagCondition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // An empty selection after the tap means the tag was just deselected, so
                // select_check returns to 0, the value getData treats as no status filter.
                if (tagCondition.getSelectedList().isEmpty()) {
                    //重置状态
                    select_check = 0;
                } else {
                    //筛选状态
                    switch (position) {
                        // Tag positions map to codes as 0..4 to -1..-5, 5 to 5 and 6 to -6. For
                        // example, tapping "待审核" at position 2 stores -3, which is sent as
                        // transport_status "-3".
                        case 0:
                            select_check = -1;
                            break;
                        case 1:
                            select_check = -2;
                            break;
                        case 2:
                            select_check = -3;
                            break;
                        case 3:
                            select_check = -4;
                            break;                        case 4:
                            select_check = -5;
                            break;
                        case 5:
                            select_check = 5;
                            break;
                        case 6:
                            select_check = -6;
                            break;
                    }
                }
                return false;
            }
        });

        tagCondition.setAdapter(tagStateAdapter);
        // The keyboard's search action hides the soft keyboard and reloads from page 1 with the
        // current text as keyword.
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(OrderListActivity.this, etSearchContent);
                    getData(true);
                    return true;
                }
                return false;

            }
        });

        //监听输入
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the list without a keyword. Other edits wait for the
                // search action.
                if (editable.toString().length() == 0) {
                    getData(true);
                }
            }
        });

    }

    private TagAdapter<String> tagStateAdapter;

    /*数据请求*/
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        // For example, keyword "A1" on the third load-more call gives keyword=A1, pageIndex=4 and
        // pageSize=10.
        Map<String, String> map = MapUtils.createMap();
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        // zeroIndex is the id of the inserted "all" company entry, so it is never sent.
        if (!isEmpty(company_id) && !company_id.equals(zeroIndex)) {
            map.put("company_id", company_id);
        }
        // Both ends must be set, giving create_time as "start,end". A single end date alone sends
        // nothing.
        if (!isEmpty(start_date) && !isEmpty(end_date)) {
            map.put("create_time", start_date + "," + end_date);
        }
        // 0 is the no-filter value set by reset and tag deselection, and all seven tag codes are
        // non-zero.
        if (select_check != 0) {
            map.put("transport_status", select_check + "");
        }

        if (!isEmpty(source_merge_id)) {
            map.put("source_merge_id", source_merge_id);
        }
        if (!isEmpty(destination_merge_id)) {
            map.put("destination_merge_id", destination_merge_id);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");

        // Runs through HttpUtil with a ProgressSubscriber bound to this activity and tied to
        // lifecycleSubject with the DESTROY event.
        Observable<HttpResult<List<OrderListModel>>> listObservable = Api.getDefault().transport_index(map);
        HttpUtil.getInstance().toSubscribe(listObservable, new ProgressSubscriber<List<OrderListModel>>(this) {

            @Override
            protected void _onNext(List<OrderListModel> orderListModels) {
                // A refresh clears both lists before adding, so they stay the same length and
                // order.
                if (refresh) {
                    adapter.clear();
                    mModelList.clear();
                }
                adapter.addAll(orderListModels);
                mModelList.addAll(orderListModels);
                // A short page, for example 7 rows when pageSize is 10, means the server has no
                // more, so the load-more footer is switched to the no-more view.
                if (orderListModels.size() < pageSize) {
                    adapter.stopMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (refresh) {
                    adapter.clear();
                    mModelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    adapter.stopMore();
                }
            }
        }, "transport_cc_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Parallel copy of the adapter's items, used to get the tapped order's transport_id.
     */
    List<OrderListModel> mModelList = new ArrayList<>();
    /**
     * Id given to the inserted "all" entry in each filter pop-up list. getData never sends it as
     * company_id.
     */
    public static final String zeroIndex = "-1";
    /**
     * Order status code sent as transport_status, where 0 means no filter, as set by the tag
     * handler and by reset.
     */
    int select_check = 0;

    /**
     * One handler for the header buttons, the three filter bars and the drawer's reset, confirm
     * and date controls.
     */
    @OnClick({R.id.rl_back, R.id.tvRightText, R.id.llFilterClick, R.id.llCompanyClick, R.id.llLoadClick, R.id.llUnLoadClick, R.id.tvReset, R.id.tvConfirm, R.id.tvDateLeft, R.id.tvDateRight, R.id.llRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            //新增运单
            case R.id.tvRightText:
                // Open pop-ups are closed before leaving the screen or opening the drawer, so none
                // stays shown above them.
                popFilterInstance.dismissAll();
                openActivity(AddOrderActivity.class);
                break;
            //筛选
            case R.id.llFilterClick:
                popFilterInstance.dismissAll();
                drawerLayout.openDrawer(llRight);
                break;
            //始发公司
            case R.id.llCompanyClick:
                // The arrow points up while the pop-up is open, and the dismiss callback set in
                // initFilter points it down again.
                ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showCompanyFilterPop(llCompanyClick);
                break;
            //装货地点
            case R.id.llLoadClick:
                ivLoadArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showLoadFilterPop(llLoadClick);
                break;
            //卸货地点
            case R.id.llUnLoadClick:
                ivUnLoadArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showUnLoadFilterPop(llUnLoadClick);
                break;
            //筛选界面-确认
            case R.id.tvConfirm:
                // Drawer choices such as dates and status are only applied here, by reloading from
                // page 1.
                drawerLayout.closeDrawer(llRight);
                getData(true);
                break;
            // Clears the dates and the status code and redraws the tags, but does not reload, so
            // the list keeps the old filter until Confirm.
            case R.id.tvReset:
                tvDateLeft.setText("");
                tvDateRight.setText("");
                select_check = 0;
                start_date = "";
                end_date = "";
                tagStateAdapter.notifyDataChanged();
                break;
            //选择开始日期
            case R.id.tvDateLeft:
                // The picker writes the date into tvDateLeft, and the callback stores it in
                // start_date for getData.
                CommonUtils.getPickTimeCallBack(this, tvDateLeft, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String date) {
                        start_date = date;
                    }
                });
                break;
            //选择结束日期
            case R.id.tvDateRight:
                CommonUtils.getPickTimeCallBack(this, tvDateRight, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String date) {
                        end_date = date;
                    }
                });
                break;
        }
    }

    /**
     * A new order was saved elsewhere, so the list reloads from page 1 to show it.
     */
    @Subscribe
    public void event(AddOrderSuccessEvent addOrderSuccessEvent) {
        getData(true);
    }

    /**
     * An edited order may have changed its row, so the list is reloaded from page 1.
     */
    @Subscribe
    public void event(EditOrderSuccessEvent editOrderSuccessEvent) {
        getData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared pop-up manager whose pop-ups were built with this activity.
        CommonFilterPopManager.release();
        EventBus.getDefault().unregister(this);
    }
}
