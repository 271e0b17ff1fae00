/*
 * Hosts a single-page pending list under a top filter bar, a search box and a right-side date
 * drawer, and turns each filter change into one ExamineFilterEvent. The company popup, the search
 * key, clearing the search text and the drawer's confirm button are the four callers of
 * requestFilter. requestFilter reads the current search text plus the company_id, start_date and
 * end_date fields that these listeners share. Dates picked in the drawer only update those fields
 * until confirm is pressed. The activity registers with EventBus in initData and unregisters in
 * onDestroy, and in between it receives ExamineTotalDataEvent to fill or hide the bottom summary
 * bar.
 */
package com.dorromex.shipper.view.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.ExamineFilterEvent;
import com.dorromex.shipper.event.ExamineTotalDataEvent;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.utils.CommonFilterPopManager;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.weight.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待审核列表：一页 ExamineItemFragment，顶部公司/装货/卸货筛选、搜索框和右侧日期抽屉。
 * 筛选只经 ExamineFilterEvent 发给列表，合计由 ExamineTotalDataEvent 送回底部栏。
 */
public class ExamineListActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.ivBendLeft)
    ImageView ivBendLeft;
    @BindView(R.id.llTitleLeft)
    LinearLayout llTitleLeft;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.ivBendRight)
    ImageView ivBendRight;
    @BindView(R.id.llTitleRight)
    LinearLayout llTitleRight;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.llCompanyClick)
    LinearLayout llCompanyClick;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.llLoadClick)
    LinearLayout llLoadClick;
    @BindView(R.id.tvUnLoad)
    TextView tvUnLoad;
    @BindView(R.id.llUnLoadClick)
    LinearLayout llUnLoadClick;
    @BindView(R.id.llFilterClick)
    LinearLayout llFilterClick;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.tvBill)
    TextView tvBill;
    @BindView(R.id.rlBottomCon)
    RelativeLayout rlBottomCon;
    @BindView(R.id.llTotalCon)
    LinearLayout llTotalCon;
    @BindView(R.id.tvFilterTip)
    TextView tvFilterTip;
    @BindView(R.id.tvStateTip)
    TextView tvStateTip;
    @BindView(R.id.tagCondition)
    TagFlowLayout tagCondition;
    @BindView(R.id.tvDateTip)
    TextView tvDateTip;
    @BindView(R.id.tvDateLeft)
    TextView tvDateLeft;
    @BindView(R.id.viewDateLine)
    View viewDateLine;
    @BindView(R.id.tvDateRight)
    TextView tvDateRight;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ivCompanyArrow)
    ImageView ivCompanyArrow;
    @BindView(R.id.ivLoadArrow)
    ImageView ivLoadArrow;
    @BindView(R.id.ivUnLoadArrow)
    ImageView ivUnLoadArrow;

    /**
     * Set once in initFilter from CommonFilterPopManager.getInstance(), and released in onDestroy.
     */
    private CommonFilterPopManager popFilterInstance;
    /**
     * "-1" 是插在公司列表头部的“全部”，ExamineItemFragment 见到它就不带 company_id。
     */
    public String company_id = "-1";
    /**
     * Written only by the left date picker callback and reset to "" by tvReset. It reaches the
     * list only through the next requestFilter.
     */
    public String start_date = "";//起始时间
    public String end_date = "";//结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_list_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // ExamineItemFragment takes no arguments and always lists audit_status "1", so there is
        // one page and the right title tab has nothing to show.
        tvTitleLeft.setText("待审核");
        llTitleRight.setVisibility(View.GONE);

        initFilter();

        // getItem builds a fresh ExamineItemFragment whenever the pager asks for position 0. With
        // getCount returning 1, that is the only position it ever asks for.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new ExamineItemFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    /**
     * Wires up every source of filter changes. The company list comes back asynchronously, so the
     * company popup is built only inside getCompany's callback and does not exist before it runs.
     */
    private void initFilter() {
        // Only the filter button opens the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        popFilterInstance = CommonFilterPopManager.getInstance();

        //公司筛选：选中即刷新
        CommonApi.getInstance().getCompany(this, new CommonApi.ICompanyIndex() {
            @Override
            public void resultCompanyInex(List<CompanyIndexModel> result) {
                // Inserting the "-1" entry at index 0 shifts every server company up by one, so a
                // popup position indexes result directly. Position 0 is the all entry, and
                // position 3 is the third company the server sent.
                result.add(0, new CompanyIndexModel("-1", "全部"));
                // The second lambda runs when the popup is dismissed and turns the company arrow
                // back down.
                popFilterInstance.initCompanyPop(ExamineListActivity.this, result, position -> {
                    company_id = result.get(position).getCompany_id();
                    // Position 0 shows the default label from R.string.belong_company instead of
                    // the inserted entry's name, so the bar reads as unfiltered.
                    if (position == 0) {
                        tvCompany.setText(getText(R.string.belong_company));
                    } else {
                        tvCompany.setText(result.get(position).getCompany_name());
                    }
                    requestFilter();
                }, () -> ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_down));
            }
        });
        //关闭弹窗
        etSearchContent.setOnFocusChangeListener((v, hasFocus) -> popFilterInstance.dismissAll());

        // Only the IME search action posts a query, after the keyboard is hidden. Returning true
        // consumes that action, and any other action returns false so the default handling still
        // runs.
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideSoft(ExamineListActivity.this, etSearchContent);
                requestFilter();
                return true;
            }
            return false;
        });

        // Non-empty edits do nothing here, so a typed keyword waits for the search key. Only the
        // empty case in afterTextChanged posts.
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the keyword without a search press.
                if (s.toString().length() == 0) {
                    requestFilter();
                }
            }
        });
    }

    //请求筛选
    private void requestFilter() {
        // Each post carries the full current state, not just the field that changed. For example,
        // after choosing a company and confirming two dates, clearing the search box posts ("",
        // that company's id, start, end).
        EventBus.getDefault().post(new ExamineFilterEvent(etSearchContent.getText().toString(), company_id, start_date, end_date));
    }

    /**
     * ButterKnife sends all thirteen listed ids here. An id with no case in the switch below
     * simply falls out of it.
     */
    @OnClick({R.id.rl_back, R.id.llTitleLeft, R.id.llTitleRight, R.id.llCompanyClick, R.id.llLoadClick, R.id.llUnLoadClick,
            R.id.llFilterClick, R.id.llTotalCon, R.id.tvDateTip, R.id.tvDateLeft, R.id.tvDateRight, R.id.tvReset, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // llTitleLeft, llTitleRight, llTotalCon and tvDateTip have nothing to do on this one page; the load and unload
        // filters are hidden, since ExamineFilterEvent has no place filter.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.llCompanyClick:
                // The arrow points up while the popup is open. The dismiss callback set in
                // initFilter turns it back down.
                ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showCompanyFilterPop(llCompanyClick);
                break;

            case R.id.llFilterClick:
                // Any open popup is dismissed first so it does not stay showing over the drawer.
                popFilterInstance.dismissAll();
                drawerLayout.openDrawer(llRight);
                break;

            case R.id.tvDateLeft:
                // The picker only stores the date. Nothing is requested until tvConfirm.
                CommonUtils.getPickTimeCallBack(this, tvDateLeft, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String date) {
                        start_date = date;
                    }
                });
                break;

            case R.id.tvDateRight:
                CommonUtils.getPickTimeCallBack(this, tvDateRight, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String date) {
                        end_date = date;
                    }
                });
                break;

            case R.id.tvReset:
                // Clears the dates only; they apply on tvConfirm.
                tvDateLeft.setText("");
                tvDateRight.setText("");
                start_date = "";
                end_date = "";
                break;

            case R.id.tvConfirm:
                // The dates picked or reset since the last confirm take effect only here, posted
                // together with the current search text and company_id.
                drawerLayout.closeDrawer(llRight);
                requestFilter();
                break;
        }
    }

    /**
     * total 为 "单数|提货量|运费"，加载失败时为 ""，此时收起底部栏。
     */
    @Subscribe
    public void event(ExamineTotalDataEvent event) {
        String total = event.getTotal();
        if (isEmpty(total)) {
            rlBottomCon.setVisibility(View.GONE);
            return;
        }
        // The limit -1 keeps trailing empty fields. "5||" splits into "5", "", "" instead of
        // collapsing to just "5", and "12|30.5|800" becomes 共12单 提货30.5吨 运费800元.
        String[] values = total.split("\\|", -1);
        tvBill.setText("共" + values[0] + "单 提货" + values[1] + "吨 运费" + values[2] + "元");
        rlBottomCon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getInstance call in initFilter; popFilterInstance is not used after this.
        CommonFilterPopManager.release();
        EventBus.getDefault().unregister(this);
    }
}
