/*
 * Shows a filterable, paged list of clients and lets the user open, edit, add, freeze or unfreeze
 * a client. Filter choices from the type, status and company popups, the search box and the
 * drawer's date range are kept in fields. getData reads those fields each time it builds a
 * request, and either replaces the list (refresh) or appends to it (load more). The adapter and
 * mModelList are filled together so that a row position can be turned into a client id. EventBus
 * messages from list rows and from other screens trigger edits, status changes and reloads, so
 * registration in initData must be matched by unregistration in onDestroy.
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
import com.dorromex.shipper.event.AddOrEditClientSuccess;
import com.dorromex.shipper.models.ClientListModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.receiver.event.ClientEditEvent;
import com.dorromex.shipper.receiver.event.ClientFrozenEvent;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonFilterPopManager;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.CustomDialogManager;
import com.dorromex.shipper.utils.GetTime;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.ClientListItemViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class ClientListActivity extends BaseActivity {

    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.llFilterClick)
    LinearLayout llFilterClick;
    @BindView(R.id.tagCondition)
    TagFlowLayout tagCondition;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvDateLeft)
    TextView tvDateLeft;
    @BindView(R.id.tvDateRight)
    TextView tvDateRight;
    @BindView(R.id.llClientType)
    LinearLayout llClientType;
    @BindView(R.id.llStateClick)
    LinearLayout llStateClick;
    @BindView(R.id.llCompanyClick)
    LinearLayout llCompanyClick;
    @BindView(R.id.tvClientType)
    TextView tvClientType;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.ivUpperArrow)
    ImageView ivUpperArrow;
    @BindView(R.id.ivStateArrow)
    ImageView ivStateArrow;
    @BindView(R.id.ivCompanyArrow)
    ImageView ivCompanyArrow;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvDateTip)
    TextView tvDateTip;
    @BindView(R.id.tvFilterTip)
    TextView tvFilterTip;
    @BindView(R.id.tvStateTip)
    TextView tvStateTip;
    @BindView(R.id.viewDateLine)
    View viewDateLine;
    /**
     * Built in initData; its rows and mModelList are cleared and appended together in getData.
     */
    RecyclerArrayAdapter<ClientListModel.ListBean> adapter;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private GetTime mGetTime;
    private CommonFilterPopManager popFilterInstance;
    /**
     * Kept in the same order as the adapter's items, so a position from a click or a row event
     * indexes the same client here.
     */
    List<ClientListModel.ListBean> mModelList = new ArrayList<>();
    @BindView(R.id.llTotalCon)
    LinearLayout llTotalCon;

    /**
     * The date range is sent only when both ends are non-empty; the pickers and tvReset set them.
     * company_id starts null, which getData treats as no company filter.
     */
    public String start_date = "", end_date = "", company_id, company_name;
    /**
     * Starts as "0", so the first request sends customer_type=0; choosing the first popup entry
     * changes it to "", which drops the parameter, while entries 1 and 2 send "1" or "2".
     */
    String param_customer_type = "0";
    /**
     * -1 means no status filter; 1 and 0 are sent as status.
     */
    int select_check =-1;

    /**
     * getData sets this to 1 on refresh and adds 1 before each load-more request, so it always
     * holds the page most recently asked for.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_list_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // Registered before any request starts, so events posted while loading are received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvTitle.setText("客户列表");
        tvRightText.setText("新增客户");
        mGetTime = GetTime.getInstance();
        initFilterView();
        initSwipToRefresh(easyRecycleView, this);

        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows a progress view until the first data reaches the adapter.
        easyRecycleView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ClientListModel.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ClientListItemViewHolder(parent);
            }
        });
        // Focusing the search box closes any open filter popup, so the popups and the keyboard are
        // not shown together.
        etSearchContent.setOnFocusChangeListener((v, hasFocus) -> {
            popFilterInstance.dismissAll();
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ClientListActivity.this, ClientDetailActivity.class);
                // The position comes from the adapter, and mModelList holds the same order, so the
                // id matches the clicked row.
                intent.putExtra("cc_id", mModelList.get(position).getCc_id());
                startActivity(intent);
            }
        });
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts one second after the swipe, and getData(true) resets the page
                // to 1.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000);
            }
        });
        // When the end of the list shows the view_more footer, the next page is fetched after one
        // second; adapter.stopMore in getData ends this once a short page arrives.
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
        // Loads the first page; the company popup is built separately once getCompanyData's
        // callback returns.
        getData(true);
        getCompanyData();
    }

    private void initFilterView() {
        // The drawer is locked closed so it can't be swiped open; only llFilterClick opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The first callback maps the popup index to a filter and reloads from page 1; the second
        // resets the arrow icon when the popup closes.
        popFilterInstance = CommonFilterPopManager.getInstance();
        /***客户类型***/
        popFilterInstance.initUpperPop(this, index -> {
            // An index outside 0–2 changes nothing, but the list is still reloaded.
            switch (index) {
                case 0:
                    param_customer_type = "";
                    tvClientType.setText(getText(R.string.filter_upper));
                    break;
                case 1:
                    tvClientType.setText("上游");
                    param_customer_type = "" + index;
                    break;
                case 2:
                    tvClientType.setText("下游");
                    param_customer_type = "" + index;
                    break;
            }
            getData(true);
        }, () -> {
            ivUpperArrow.setImageResource(R.mipmap.icon_arrow_down);
        });
        /***状态筛选***/
        popFilterInstance.initStatePop(this, index -> {
            // Index 2 maps to 0, not 2, because the status values sent are 1 and 0.
            switch (index) {
                case 0:
                    select_check = -1;
                    tvState.setText(getText(R.string.filter_state));
                    break;
                case 1:
                    select_check = 1;
                    tvState.setText("正常");
                    break;
                case 2:
                    select_check = 0;
                    tvState.setText("冻结");
                    break;
            }
            getData(true);
        }, () -> {
            ivStateArrow.setImageResource(R.mipmap.icon_arrow_down);
        });
        /***搜索***/
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs the query; other actions return false, so
                // the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(ClientListActivity.this, etSearchContent);
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the list without a keyword, since getData leaves out
                // empty text; typing alone never starts a search.
                if (editable.toString().length() == 0) {
                    getData(true);
                    CommonUtils.hideSoft(ClientListActivity.this, etSearchContent);
                }
            }
        });
    }

    /**
     * Each popup trigger flips its arrow up first; the popup's dismiss callback set in
     * initFilterView flips it back down.
     */
    @OnClick({R.id.llClientType, R.id.llStateClick, R.id.llCompanyClick,R.id.rl_back,
            R.id.llFilterClick, R.id.llRight, R.id.tvDateLeft, R.id.tvDateRight, R.id.tvReset, R.id.tvConfirm,R.id.tvRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llClientType://客户类型
                ivUpperArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showUpperClientFilterPop(llClientType);
                break;
            case R.id.llStateClick://状态
                ivStateArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showStateFilterPop(llStateClick);
                break;
            case R.id.llCompanyClick:
                ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showCompanyFilterPop(llCompanyClick);
                break;
            case R.id.llFilterClick:
                popFilterInstance.dismissAll();
                // Open popups are closed before the drawer slides in over them.
                drawerLayout.openDrawer(llRight);
                break;
            case R.id.llRight:
                drawerLayout.closeDrawer(llRight);
                break;
            case R.id.tvDateLeft:
                // The picker writes the chosen date into the TextView and the callback stores it
                // in start_date; nothing is fetched until tvConfirm.
                CommonUtils.getPickTimeCallBack(this, tvDateLeft, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String result) {
                        start_date = result;
                    }
                });
                break;
            case R.id.tvDateRight:
                CommonUtils.getPickTimeCallBack(this, tvDateRight, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String result) {
                        end_date = result;
                    }
                });
                break;
            // Clears only the date range; the type, status, company and keyword filters stay as
            // they are.
            case R.id.tvReset:
                tvDateLeft.setText("");
                tvDateRight.setText("");
                start_date = "";
                end_date = "";
                break;
            // Closes the drawer and reloads from page 1 with the current date range.
            case R.id.tvConfirm:
                drawerLayout.closeDrawer(llRight);
                getData(true);
                break;
            //新增客户
            case R.id.tvRightText:
                popFilterInstance.dismissAll();
                openActivity(AddClientActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void getCompanyData() {
        CommonApi.getInstance().getCompany(this, new CommonApi.ICompanyIndex() {
            @Override
            public void resultCompanyInex(List<CompanyIndexModel> mList) {
                // An "all" entry is put in front, so popup index 0 clears the company filter and
                // index n chooses the nth company returned.
                mList.add(0, new CompanyIndexModel("-1", "全部"));

                popFilterInstance.initCompanyPop(ClientListActivity.this, mList, index -> {
                    // Index 0 sets company_id to "", which getData treats the same as null and
                    // leaves out.
                    if (index == 0) {
                        tvCompany.setText(getText(R.string.belong_company));
                        company_id = "";
                        getData(true);
                    } else {
                        // The lambda reads from the same mList that now holds the inserted first
                        // entry, so the index lines up with what the popup shows.
                        company_id = mList.get(index).getCompany_id();
                        tvCompany.setText(mList.get(index).getCompany_name());
                        getData(true);
                    }
                }, () -> {
                    ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_down);
                });

            }
        });
    }

    @Subscribe
    public void event(AddOrEditClientSuccess object) {
        getData(true);
    }

    /**
     * Builds the query from the current filter fields, adding only the ones that are set. For
     * example, with keyword empty, company_id null and select_check 1, a refresh sends status=1,
     * pageIndex=1, pageSize=10 and customer_type as it stands.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Any field left empty or unset is omitted from the map, so the server receives no filter
        // for it.
        Map<String, String> map = MapUtils.createMap();
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }

        // Both ends are needed; with one date chosen, the range is left out completely and no date
        // filter applies.
        if (!isEmpty(start_date) && !isEmpty(end_date)) {
            map.put("create_time", start_date + "," + end_date);
        }
        if (!isEmpty(company_id)) {
            map.put("company_id", company_id);
        }

        if (!isEmpty(param_customer_type)) {
            map.put("customer_type", param_customer_type);
        }
        // select_check is turned into a string here, giving "1" or "0".
        if (select_check != -1) {//状态(1 正常 0冻结)
            map.put("status", select_check + "");
        }

        // With pageSize 10, a second load-more after a refresh asks for pageIndex=3.
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");

        Observable<HttpResult<List<ClientListModel>>> observable = Api.getDefault().customer_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientListModel>>(this) {
            @Override
            protected void _onNext(List<ClientListModel> models) {
                // Expects a non-empty response list; its first element carries both the total
                // count and the rows for this page.
                ClientListModel clientListModel = models.get(0);
                tvTotalNum.setText(clientListModel.getCount() + "家");
                // A refresh empties both lists before adding, so the adapter and mModelList start
                // over in the same order.
                if (isRefresh) {
                    adapter.clear();
                    mModelList.clear();
                }
                adapter.addAll(models.get(0).getList());
                mModelList.addAll(models.get(0).getList());
                // A page shorter than pageSize is taken as the last one. For example, 7 rows when
                // 10 were asked for stops the load-more footer.
                if (models.get(0).getList().size() < pageSize) {
                    adapter.stopMore();
                }
            }

            // Overrides the subscriber's error handling, so the progress dialog is dismissed here.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list, while a failed load-more only stops the
                // footer and keeps the rows already loaded.
                if (isRefresh) {
                    adapter.clear();
                    mModelList.clear();
                    e.printStackTrace();
                    // The network hint is shown only when no connection is found; other failures
                    // only print the stack trace.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    adapter.stopMore();
                }
            }
        }, "customer_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    /***
     * 设置客户状态
     */
    private void setState(String type, String cc_id) {
        // Sends the client id together with the status string passed by the ClientFrozenEvent
        // handler, which is the client's current status.
        Map<String, String> map = MapUtils.createMap();
        map.put("cc_id", cc_id);
        map.put("type", type);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().customer_update_status(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                // On success a tip dialog is shown and the list reloads through the
                // AddOrEditClientSuccess handler above.
                CustomDialogManager.getInstance().showTipDialog(ClientListActivity.this, false);
                EventBus.getDefault().post(new AddOrEditClientSuccess());
            }
        }, "customer_update_status", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Subscribe
    public void event(ClientEditEvent object) {
        // The row event carries only a position, which is mapped to a client id through
        // mModelList, as in the item click.
        Intent intent = new Intent(ClientListActivity.this, AddClientActivity.class);
        intent.putExtra("cc_id", mModelList.get(object.getPosition()).getCc_id());
        startActivity(intent);
    }

    /***
     * 客户冻结/解冻
     */
    @Subscribe
    public void event(ClientFrozenEvent object) {
        // The status is read when the event arrives and kept in the confirm listener, so the
        // confirmation sends the value shown in the dialog text.
        String state = mModelList.get(object.getPosition()).getStatus();
        // Status "0" asks to unfreeze; any other value, "1" included, asks to freeze.
        String msg = state.equals("0") ? "是否确定解冻该客户？" : "是否确定冻结该客户？";
        CustomDialogManager.getInstance().showWormConformDialog(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up again only when the user confirms, so it assumes
                // mModelList has not been reordered in the meantime.
                setState(state, mModelList.get(object.getPosition()).getCc_id());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the shared popup manager and drops the EventBus subscription, so no later event
        // reaches this destroyed screen.
        super.onDestroy();
        CommonFilterPopManager.release();
        EventBus.getDefault().unregister(this);
    }
}
