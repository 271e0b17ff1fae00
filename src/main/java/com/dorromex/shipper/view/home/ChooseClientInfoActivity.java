/*
 * Lists clients page by page, filtered by an optional keyword from the search box, and hands the
 * tapped client back to the caller under "model" with RESULT_OK. initData wires several triggers
 * to getData: pull-to-refresh, load-more, the keyboard search action, the search button and
 * clearing the box. getData takes a refresh flag. True restarts at page 1 and replaces the list,
 * and false requests the next page and appends to it. The adapter and mModelList are changed
 * together so that a tapped position picks the same client from mModelList. The page counter is
 * shared by every trigger.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.ClientInfoItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 选择客户
 */

public class ChooseClientInfoActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rl_search_click)
    RelativeLayout rlSearchClick;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;


    RecyclerArrayAdapter<ClientInfoModel> mAdapter;
    List<ClientInfoModel> mModelList = new ArrayList<>();

    String searchContent = "";


    /**
     * Page numbers start at 1. Each refresh resets the counter to 1, and each load-more increments
     * it before the request is sent.
     */
    private int page = 1;
    /**
     * Sets the page size sent with each request. It is also the cut-off: a page shorter than this
     * ends load-more.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("客户列表");
        etSearchContent.setHint("客户名称");

        initSwipToRefresh(easyRecycleView, this);

        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));

        easyRecycleView.setAdapterWithProgress(mAdapter = new RecyclerArrayAdapter<ClientInfoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ClientInfoItemHolder(parent);
            }
        });

        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Requests page 1 one second after the pull, posted on the list view.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000L);
            }
        });

        // The footer shown once stopMore has been called.
        mAdapter.setNoMore(R.layout.view_nomore);

        // When the list reaches its end, this listener asks for the next page one second later.
        mAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 1000L);
            }
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a request. Other actions return false
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(ChooseClientInfoActivity.this, etSearchContent);
                    getData(true);
                    return true;
                }
                return false;
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads the unfiltered list from page 1. Typing text does not
                // send a request by itself.
                if (s.toString().length() == 0) {
                    getData(true);
                }
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //返回上个界面
                Intent intent = new Intent();
                // Reads from mModelList, which relies on it holding the same items in the same
                // order as the adapter.
                intent.putExtra("model", mModelList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        getData(true);
    }

    @OnClick({R.id.rl_back, R.id.rl_search_click})
    public void onViewClicked(View view) {
        // The search button runs the same refresh as the keyboard search action.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search_click:
                getData(true);
                break;

        }
    }

    /**
     * 网络请求
     */
    private void getData(final boolean refresh) {
        // For example, after two load-mores page is 3. A refresh sets it back to 1, while another
        // load-more asks for page 4.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> map = MapUtils.createMap();
        // The keyword entry is left out when the box is empty, so the request returns clients
        // unfiltered.
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");


        Observable<HttpResult<List<ClientInfoModel>>> observable = Api.getDefault().transport_cc_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientInfoModel>>(ChooseClientInfoActivity.this) {
            @Override
            protected void _onNext(List<ClientInfoModel> list) {
                // Only a refresh clears the lists. A load-more appends its page after the items
                // already shown.
                if (refresh) {
                    mAdapter.clear();
                    mModelList.clear();
                }
                mAdapter.addAll(list);
                mModelList.addAll(list);
                // With pageSize 10, a page of 7 calls stopMore and shows the no-more footer. A
                // full page of 10 keeps load-more on, and a following empty page then stops it.
                if (list.size() < pageSize) {
                    mAdapter.stopMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override dismisses the progress dialog itself before handling the error.
                dismissProgressDialog();
                // A failed refresh empties the list, and it shows the network toast only when no
                // network is available. A failed load-more keeps the items already shown and just
                // stops further loading.
                if (refresh) {
                    mAdapter.clear();
                    mModelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    mAdapter.stopMore();
                }
            }
        }, "transport_cc_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


}
