/*
 * Shows a paged, searchable list of companies from the company_index endpoint and returns the
 * tapped company's name and id to the caller. initData builds the adapter and wires every trigger
 * to getData. The first load, pull-to-refresh, the search key, the search button and clearing the
 * search box all request page 1 with getData(true), and reaching the list's end requests the next
 * page with getData(false). getData owns the page counter and copies each response into both the
 * adapter and mModelList, which the item click reads by position, so the two lists must stay in
 * the same order.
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
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.viewholder.CompanyItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseCompanyActivity extends BaseActivity {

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
    RecyclerArrayAdapter<CompanyIndexModel> mAdapter;
    /**
     * Holds the same items as mAdapter in the same order, so a click position can be looked up
     * here.
     */
    List<CompanyIndexModel> mModelList = new ArrayList<>();
    /**
     * A 1-based page index sent as pageIndex; it is reset to 1 on refresh and advanced by one
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Also marks the last page: any response shorter than this stops further load-more requests.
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
        tvTitle.setText("选择公司");
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerArrayAdapter<CompanyIndexModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                return new CompanyItemHolder(parent);
            }
        };
        easyRecycleView.setAdapterWithProgress(mAdapter);
        easyRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 1000 ms after the pull before requesting page 1.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000);
            }
        });
        // This footer is shown once stopMore is called, either after a short page or after a
        // failed load-more.
        mAdapter.setNoMore(R.layout.view_nomore);
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning true consumes it, and any
                // other action returns false so normal handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(ChooseCompanyActivity.this, etSearchContent);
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
                // Typing does not query. The list reloads only when the box becomes empty, so
                // clearing a keyword brings back the unfiltered first page.
                if (s.toString().length() == 0) {
                    getData(true);
                }
            }
        });
        mAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // getData(false) moves to the next page after the same 1000 ms delay used for
                // refresh.
                easyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 1000);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent();
                // The position indexes mModelList, which getData clears and fills together with
                // the adapter.
                i.putExtra("companyName", mModelList.get(position).getCompany_name());
                i.putExtra("companyID", mModelList.get(position).getCompany_id());
                // The caller reads the "companyName" and "companyID" extras from this RESULT_OK
                // intent.
                setResult(RESULT_OK, i);
                finish();
            }
        });
        getData(true);
    }

    @OnClick({R.id.rl_back, R.id.rl_search_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search_click:
                getData(true);
                break;
            default:
                break;
        }
    }

    /**
     * With refresh set, the list is replaced by page 1; otherwise the next page is appended. For
     * example, after two load-more calls page is 3, and a search then resets it to 1.
     */
    private void getData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        // The keyword is sent only when the box has text, so an empty box asks for every company.
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        // Both values go as strings: the second page sends pageIndex "2" and pageSize "10".
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");
        Observable<HttpResult<List<CompanyIndexModel>>> observable = Api.getDefault().company_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CompanyIndexModel>>(this) {
            @Override
            protected void _onNext(List<CompanyIndexModel> list) {
                // A refresh clears both lists before adding, while a load-more only appends to
                // them.
                if (refresh) {
                    mAdapter.clear();
                    mModelList.clear();
                }
                mAdapter.addAll(list);
                mModelList.addAll(list);
                // For example, 7 items means fewer than 10, so loading stops. A full page of
                // exactly 10 leaves loading on, and the next request's empty result then stops it.
                if (list.size() < pageSize) {
                    mAdapter.stopMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override calls dismissProgressDialog itself before handling the failure.
                dismissProgressDialog();
                // A failed refresh leaves an empty list, and the toast appears only when no
                // network is available.
                if (refresh) {
                    mAdapter.clear();
                    mModelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    // A failed load-more keeps the rows already shown and only stops the loading
                    // footer.
                    mAdapter.stopMore();
                }
            }
        }, "company_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }


}
