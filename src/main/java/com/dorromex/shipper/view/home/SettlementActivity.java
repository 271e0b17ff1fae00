/*
 * Runs the settlement screen: a two-page pager holding an unsettled and a settled fragment, a
 * title switcher, four state tabs, a side filter drawer and two bottom total bars. The filter
 * values are the keyword, the company and two date ranges. They are kept in fields and leave the
 * activity only when requestFilter posts them as a SettlementFilterEvent on the default EventBus.
 * Traffic with the fragments runs through EventBus both ways: tab clicks post
 * ParentSendChildPositionEvent, and incoming ChildFragmentSelectPositionEvent and the two total
 * events update the tabs and bottom bars. The activity registers with EventBus in initData and
 * unregisters in onDestroy, where it also releases the shared CommonFilterPopManager.
 */
package com.dorromex.shipper.view.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.AllInvoiceEvent;
import com.dorromex.shipper.event.AllPayEvent;
import com.dorromex.shipper.event.ChildFragmentSelectPositionEvent;
import com.dorromex.shipper.event.ParentSendChildPositionEvent;
import com.dorromex.shipper.event.SettlementFilterEvent;
import com.dorromex.shipper.event.SettlementInvoiceConShowEvent;
import com.dorromex.shipper.event.SettlementPayConShowEvent;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.utils.CommonFilterPopManager;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.weight.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The three Subscribe methods give no thread mode, so EventBus runs them on the posting thread,
 * and they change views directly.
 */
public class SettlementActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.ivBendLeft)
    ImageView ivBendLeft;
    @BindView(R.id.ivBendRight)
    ImageView ivBendRight;
    @BindView(R.id.llTitleLeft)
    LinearLayout llTitleLeft;
    @BindView(R.id.llTitleRight)
    LinearLayout llTitleRight;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tvAllPay)
    TextView tvAllPay;
    @BindView(R.id.tvAllInvoice)
    TextView tvAllInvoice;
    @BindView(R.id.tvBottomTotalText)
    TextView tvBottomTotalText;
    @BindView(R.id.llBottomTotalCon)
    LinearLayout llBottomTotalCon;
    @BindView(R.id.llStateCon)
    LinearLayout llStateCon;
    @BindView(R.id.llTab0)
    LinearLayout llTab0;
    @BindView(R.id.tvTab0)
    TextView tvTab0;
    @BindView(R.id.llTab1)
    LinearLayout llTab1;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.llTab2)
    LinearLayout llTab2;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.llTab3)
    LinearLayout llTab3;
    @BindView(R.id.tvTab3)
    TextView tvTab3;
    @BindView(R.id.llFilterCon)
    LinearLayout llFilterCon;
    @BindView(R.id.tvFilterTip)
    TextView tvFilterTip;
    @BindView(R.id.llFilterClick)
    LinearLayout llFilterClick;
    @BindView(R.id.llFilterTopClick)
    LinearLayout llFilterTopClick;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tagCondition)
    TagFlowLayout tagCondition;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvStateTip)
    TextView tvStateTip;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.ivCompanyArrow)
    ImageView ivCompanyArrow;
    @BindView(R.id.llCompanyClick)
    LinearLayout llCompanyClick;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.ivLoadArrow)
    ImageView ivLoadArrow;
    @BindView(R.id.llLoadClick)
    LinearLayout llLoadClick;
    @BindView(R.id.tvUnLoad)
    TextView tvUnLoad;
    @BindView(R.id.ivUnLoadArrow)
    ImageView ivUnLoadArrow;
    @BindView(R.id.llUnLoadClick)
    LinearLayout llUnLoadClick;
    @BindView(R.id.tvDateLeft)
    TextView tvDateLeft;
    @BindView(R.id.viewDateLine)
    View viewDateLine;
    @BindView(R.id.tvDateRight)
    TextView tvDateRight;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvDateTip)
    TextView tvDateTip;
    @BindView(R.id.llBottomInvoiceTotalCon)
    LinearLayout llBottomInvoiceTotalCon;
    @BindView(R.id.tvBottomInvoiceTotalText)
    TextView tvBottomInvoiceTotalText;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.llAudit)
    LinearLayout llAudit;
    @BindView(R.id.tvAuditDateLeft)
    TextView tvAuditDateLeft;
    @BindView(R.id.viewAuditDateLine)
    View viewAuditDateLine;
    @BindView(R.id.tvAuditDateRight)
    TextView tvAuditDateRight;
    @BindView(R.id.tvAuditTip)
    TextView tvAuditTip;
    @BindView(R.id.placeView)
    View placeView;


    /**
     * Holds the two page fragments in page order, and the adapter hands out these same instances.
     * Index 0 is the unsettled page and index 1 the settled page, which the title handlers and the
     * total checks compare against.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Id of the synthetic first company entry. Choosing that entry never stores this id;
     * company_id is set to the empty string instead.
     */
    public static final String zeroIndex = "-1";//0的意思
    private CommonFilterPopManager popFilterInstance;
    /**
     * The empty string means no company filter, and it is sent as is in every
     * SettlementFilterEvent.
     */
    public String company_id = "";
    public String company_name;
    /**
     * The four date strings are filled only by the picker callbacks and cleared by tvReset. An
     * empty value means that bound is unset.
     */
    public String start_date = "";//起始时间
    public String end_date = "";//结束时间
    public String start_audit_date = "";//审核起始时间
    public String end_audit_date = "";//审核结束时间

    /**
     * Start page taken from the intent extra "index", defaulting to 0. A value of 0 shows the
     * unsettled page and any other value the settled one.
     */
    private int intExtra;//索引

    //合计金额
    private String totalFright = "";
    /**
     * Both totals start empty, so the bottom bars stay hidden until the total events arrive. The
     * exact value "0" hides them as well.
     */
    private String totalInvoiceFright = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_layout);
        // Binding must come before initData, which reads bound views such as llAudit and
        // viewPager.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy. A second call to initData would register twice, and
        // EventBus throws on a duplicate registration.
        EventBus.getDefault().register(this);

        intExtra = getIntent().getIntExtra("index", 0);

        initFilter();

        initViewPager();
    }

    private void initViewPager() {
        fragmentList.add(new NoSettlementFragment());
        fragmentList.add(new HasSettlementFragment());

        viewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        Log.d("flag", "initViewPager: "+intExtra);
        // ViewPager clamps an out-of-range item, and the title UI call below sets page 0 or 1
        // anyway. For example, index 2 ends on page 1.
        viewPager.setCurrentItem(intExtra);

        if (intExtra == 0) {
            setLeftTitleUI();
        } else {
            setRightTitleUI();
        }
    }

    private void initFilter() {

        llAudit.setVisibility(View.VISIBLE);

        // Locked closed, the drawer cannot be opened by a swipe; it opens only through openDrawer
        // from the two filter clicks.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Shared instance, released in onDestroy.
        popFilterInstance = CommonFilterPopManager.getInstance();

        //公司筛选
        CommonApi.getInstance().getCompany(this, new CommonApi.ICompanyIndex() {
            @Override
            public void resultCompanyInex(List<CompanyIndexModel> result) {
                // Prepends an "all" entry so list position n maps straight to result.get(n). The
                // server entries shift by one, so the first company sits at position 1.
                result.add(0, new CompanyIndexModel(zeroIndex, "全部"));
                // Each company choice posts a filter request at once, unlike the date pickers,
                // which wait for tvConfirm. The last lambda turns the company arrow back down.
                popFilterInstance.initCompanyPop(SettlementActivity.this, result, position -> {
                    // Position 0 restores the default label and clears company_id rather than
                    // storing zeroIndex.
                    if (position == 0) {
                        tvCompany.setText(getText(R.string.belong_company));
                        company_id = "";
                        requestFilter();
                    } else {
                        company_id = result.get(position).getCompany_id();
                        tvCompany.setText(result.get(position).getCompany_name());
                        requestFilter();
                    }
                }, () -> ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_down));
            }
        });

        //关闭弹窗
        etSearchContent.setOnFocusChangeListener((v, hasFocus) -> {
            // Any focus change, gained or lost, closes every open filter pop.
            popFilterInstance.dismissAll();
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action posts a request. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    CommonUtils.hideSoft(SettlementActivity.this, etSearchContent);

                    requestFilter();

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

                // Emptying the box posts a request at once, so the unfiltered list returns without
                // pressing search. Non-empty edits post nothing.
                if (s.toString().length() == 0) {

                    requestFilter();
                }
            }
        });
    }

    //请求筛选
    private void requestFilter() {
        String keyWord = etSearchContent.getText().toString();
        // isEmpty comes from BaseActivity; whatever it treats as empty is sent as "".
        if (isEmpty(keyWord)) {
            keyWord = "";
        }
        // Argument order must match the event constructor: keyword, company id, the audit range,
        // then the plain date range.
        EventBus.getDefault().post(new SettlementFilterEvent(keyWord, company_id, start_audit_date, end_audit_date, start_date, end_date));
    }

    @OnClick({R.id.rl_back, R.id.llTitleLeft, R.id.llTitleRight, R.id.llTab0, R.id.llTab1, R.id.llTab2, R.id.llTab3,
            R.id.llFilterClick, R.id.llFilterTopClick, R.id.tvReset, R.id.tvConfirm,
            R.id.tvDateLeft, R.id.tvDateRight, R.id.llCompanyClick, R.id.llLoadClick, R.id.llUnLoadClick, R.id.tvAllPay, R.id.tvAllInvoice, R.id.tvAuditDateLeft, R.id.tvAuditDateRight,
            R.id.llDate, R.id.llRight})
    public void onViewClicked(View view) {
        // A single handler serves every annotated view. Ids listed in the annotation with no case
        // here, llDate and llRight, do nothing when clicked.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tvDateLeft:
                // The callback only stores the picked date; no request is posted until tvConfirm.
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


            case R.id.llCompanyClick:
                //点击箭头向上
                ivCompanyArrow.setImageResource(R.mipmap.icon_arrow_up);
                // Opens the company pop anchored on this row. The arrow was just turned up, and
                // the lambda set in initFilter turns it back down.
                popFilterInstance.showCompanyFilterPop(llCompanyClick);
                break;

            case R.id.llLoadClick:
                //点击箭头向上
                ivLoadArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showLoadFilterPop(llLoadClick);
                break;

            case R.id.llUnLoadClick:
                //点击箭头向上
                ivUnLoadArrow.setImageResource(R.mipmap.icon_arrow_up);
                popFilterInstance.showUnLoadFilterPop(llUnLoadClick);
                break;


            case R.id.llTab0:
                // Highlights the tab locally, then posts the chosen position. An incoming
                // ChildFragmentSelectPositionEvent also calls setTabStatePosition, so setting the
                // same position twice is harmless.
                setTabStatePosition(0);
                EventBus.getDefault().post(new ParentSendChildPositionEvent(0));
                break;

            case R.id.llTab1:
                setTabStatePosition(1);
                EventBus.getDefault().post(new ParentSendChildPositionEvent(1));
                break;

            case R.id.llTab2:
                setTabStatePosition(2);
                EventBus.getDefault().post(new ParentSendChildPositionEvent(2));
                break;


            case R.id.llTab3:
                setTabStatePosition(3);
                EventBus.getDefault().post(new ParentSendChildPositionEvent(3));
                break;


            // Both filter rows close every pop before opening the drawer, so no pop stays over it.
            // openDrawer works despite the closed lock.
            case R.id.llFilterClick:
                popFilterInstance.dismissAll();
                drawerLayout.openDrawer(llRight);
                break;

            case R.id.llFilterTopClick:
                //收起弹窗
                popFilterInstance.dismissAll();
                drawerLayout.openDrawer(llRight);
                break;


            case R.id.llTitleLeft:
                //未结算
                setLeftTitleUI();
                break;

            // Only this title click dismisses the pops; the left title click leaves them as they
            // are.
            case R.id.llTitleRight:
                //收起弹窗
                popFilterInstance.dismissAll();
                //已结算
                setRightTitleUI();
                break;

            // Clears both date ranges in the fields and the views but keeps the keyword and
            // company, and posts nothing. The cleared ranges are sent on the next tvConfirm.
            case R.id.tvReset:
                tvDateLeft.setText("");
                tvDateRight.setText("");
                start_date = "";
                end_date = "";

                tvAuditDateLeft.setText("");
                tvAuditDateRight.setText("");
                start_audit_date = "";
                end_audit_date = "";

                break;

            // The date choices take effect only here, where the drawer closes and the request is
            // posted.
            case R.id.tvConfirm:
                drawerLayout.closeDrawer(llRight);
                requestFilter();
                break;

            case R.id.tvAllPay:
                // Sends the displayed text, which carries the "元" suffix, such as "1200元", not the
                // raw total.
                EventBus.getDefault().post(new AllPayEvent(tvBottomTotalText.getText().toString()));

                break;

            case R.id.tvAllInvoice:
                EventBus.getDefault().post(new AllInvoiceEvent(tvBottomInvoiceTotalText.getText().toString()));

                break;

            case R.id.tvAuditDateLeft:
                CommonUtils.getPickTimeCallBack(this, tvAuditDateLeft, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String date) {
                        start_audit_date = date;
                    }
                });
                break;

            case R.id.tvAuditDateRight:
                CommonUtils.getPickTimeCallBack(this, tvAuditDateRight, new CommonUtils.IPickTimeResult() {
                    @Override
                    public void dateResult(String date) {
                        end_audit_date = date;
                    }
                });
                break;
        }
    }

    /**
     * Positions outside 0 to 3 change no tab but still hide the invoice bar, because only position
     * 0 can show it.
     */
    private void setTabStatePosition(int position) {
        switch (position) {
            case 0:
                changeTabState(tvTab0, tvTab1, tvTab2, tvTab3);
                break;

            case 1:
                changeTabState(tvTab1, tvTab0, tvTab2, tvTab3);
                break;

            case 2:
                changeTabState(tvTab2, tvTab0, tvTab1, tvTab3);

                break;

            case 3:
                changeTabState(tvTab3, tvTab0, tvTab1, tvTab2);
                break;
        }

        //运费合计存在，显示在底部
        if (position == 0) {
            // For tab 0 the invoice bar uses the same test as judgePageSelectRight (not empty and
            // not exactly "0"). Here it depends only on totalInvoiceFright and not on the current
            // page.
            if (!totalInvoiceFright.equals("0") && !isEmpty(totalInvoiceFright)) {
                llBottomInvoiceTotalCon.setVisibility(View.VISIBLE);
            } else {
                llBottomInvoiceTotalCon.setVisibility(View.GONE);
            }
        } else {
            llBottomInvoiceTotalCon.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the four tab texts is selected after each call; the selected state drives
     * their look.
     */
    private void changeTabState(TextView thisView, TextView otherTv1, TextView otherTv2, TextView otherTv3) {
        thisView.setSelected(true);
        otherTv1.setSelected(false);
        otherTv2.setSelected(false);
        otherTv3.setSelected(false);
    }

    /**
     * Shows the state tabs and moves to page 1. Both judge methods run after setCurrentItem, so
     * each bar reads the new page and the bar of the other page is hidden.
     */
    private void setRightTitleUI() {
        llStateCon.setVisibility(View.VISIBLE);
        tvTitleLeft.setTextColor(getColor(R.color.gray_999999));
        tvTitleRight.setTextColor(getColor(R.color.black_222));

        ivBendLeft.setVisibility(View.INVISIBLE);
        ivBendRight.setVisibility(View.VISIBLE);

        viewPager.setCurrentItem(1);

        //结算类型不一样的，预结金额判断
        judgePageSelectLeft();
        judgePageSelectRight();
    }

    /**
     * Same steps as setRightTitleUI for page 0, except that the state tabs are hidden.
     */
    private void setLeftTitleUI() {
        llStateCon.setVisibility(View.GONE);
        tvTitleLeft.setTextColor(getColor(R.color.black_222));
        tvTitleRight.setTextColor(getColor(R.color.gray_999999));

        ivBendLeft.setVisibility(View.VISIBLE);
        ivBendRight.setVisibility(View.INVISIBLE);

        viewPager.setCurrentItem(0);

        //结算类型不一样的，预结金额判断
        judgePageSelectLeft();
        judgePageSelectRight();
    }


    /**
     * Keeps the tab highlight in step with the position a fragment reports.
     */
    @Subscribe
    public void event(ChildFragmentSelectPositionEvent event) {
        int fragmentSelectPosition = event.getFragmentSelectPosition();
        //实时显示选中tab
        Log.d("flag", "event: ChildFragmentSelectPositionEvent");
        setTabStatePosition(fragmentSelectPosition);

    }


    /**
     * Stores the latest pay total and refreshes the pay bar. The bar appears only while page 0 is
     * shown, and the stored value is used again when the user comes back to page 0.
     */
    @Subscribe
    public void event(SettlementPayConShowEvent event) {
        totalFright = event.getTotal();
        judgePageSelectLeft();
    }


    /**
     * Stores the latest invoice total and refreshes its bar, which appears only on page 1 through
     * judgePageSelectRight.
     */
    @Subscribe
    public void event(SettlementInvoiceConShowEvent event) {
        totalInvoiceFright = event.getTotal();
        judgePageSelectRight();
    }

    //结算类型不一样的，预结金额判断
    private void judgePageSelectLeft() {
        // Shows the pay total on page 0 when it is neither empty nor "0", so "1200" becomes
        // "1200元". A total of "0.00" still shows, since only the exact string "0" is tested. On
        // page 1 the bar is always hidden.
        if (viewPager.getCurrentItem() == 0) {

            if (!totalFright.equals("0") && !isEmpty(totalFright)) {
                llBottomTotalCon.setVisibility(View.VISIBLE);
                tvBottomTotalText.setText(totalFright + "元");
            } else {
                llBottomTotalCon.setVisibility(View.GONE);
            }
        } else {
            llBottomTotalCon.setVisibility(View.GONE);

        }
    }

    //结算类型不一样的，预结金额判断
    private void judgePageSelectRight() {
        // Same test for the invoice total, applied on page 1; on page 0 its bar is hidden.
        if (viewPager.getCurrentItem() == 1) {
            Log.d("flag", "judgePageSelectRight: " + totalInvoiceFright);
            if (!totalInvoiceFright.equals("0") && !isEmpty(totalInvoiceFright)) {
                llBottomInvoiceTotalCon.setVisibility(View.VISIBLE);
                tvBottomInvoiceTotalText.setText(totalInvoiceFright + "元");
            } else {
                llBottomInvoiceTotalCon.setVisibility(View.GONE);
            }
        } else {
            llBottomInvoiceTotalCon.setVisibility(View.GONE);

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared pop manager, whose pops were built with this activity. It then
        // unregisters so no event reaches the destroyed activity.
        CommonFilterPopManager.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner, non-static adapter so it can read fragmentList. getItem returns the prebuilt
     * instances instead of creating new ones.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the list, which holds two pages.
            return fragmentList.size();
        }
    }
}
