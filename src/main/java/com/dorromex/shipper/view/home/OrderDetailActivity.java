/*
 * Requests the transport detail and fills the text and image views from the first returned element
 * in setUI. It also keeps the insurance, authorization and contract URLs, which the click handler
 * opens in WebviewActivity. The scroll listener fades the title bar in, the pound-slip images open
 * in an image browser, and the review button starts ExamineActivity. An ExamineSuccessEvent on the
 * event bus closes the screen. The EventBus registration in initData is paired with the unregister
 * in onDestroy.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.ExamineSuccessEvent;
import com.dorromex.shipper.models.OrderDetailModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.PxDp;
import com.dorromex.shipper.view.WebviewActivity;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * Shows one transport order fetched by the transport_id extra. Sections are revealed by
 * page_status, and the bottom review bar appears only for type "examine".
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTopState)
    TextView tvTopState;
    @BindView(R.id.ivStateCenterImg)
    ImageView ivStateCenterImg;
    @BindView(R.id.ivStateBg)
    ImageView ivStateBg;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvBelongCompany)
    TextView tvBelongCompany;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivCallPhone)
    ImageView ivCallPhone;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tvLoadWeight)
    TextView tvLoadWeight;
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    @BindView(R.id.ivLoadBill)
    ImageView ivLoadBill;
    @BindView(R.id.llLoadContainer)
    LinearLayout llLoadContainer;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.tvUnLoadAddress)
    TextView tvUnLoadAddress;
    @BindView(R.id.tvUnLoadWeight)
    TextView tvUnLoadWeight;
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;
    @BindView(R.id.ivUnLoadBill)
    ImageView ivUnLoadBill;
    @BindView(R.id.llUnLoadContainer)
    LinearLayout llUnLoadContainer;
    @BindView(R.id.tvFright)
    TextView tvFright;
    @BindView(R.id.tvTotalFright)
    TextView tvTotalFright;
    @BindView(R.id.tvGetMoneyName)
    TextView tvGetMoneyName;
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.tvBankCardNo)
    TextView tvBankCardNo;
    @BindView(R.id.tvBankInfo)
    TextView tvBankInfo;
    @BindView(R.id.llBankContainer)
    LinearLayout llBankContainer;
    @BindView(R.id.tvInsureState)
    TextView tvInsureState;
    @BindView(R.id.tvToInsure)
    TextView tvToInsure;
    @BindView(R.id.tvContractState)
    TextView tvContractState;
    @BindView(R.id.tvToContract)
    TextView tvToContract;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlTopTitle)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tvBack)
    TextView tvBack;

    /**
     * Read from the intent and passed on unchanged to ExamineActivity.
     */
    private String transport_id;
    private String type;
    /**
     * Null until the detail request returns; setUI and the phone and copy clicks read it.
     */
    private OrderDetailModel mDetailModel;

    /**
     * setUI stores each URL only when its flag shows a document. Otherwise the URL stays null, and
     * the click handler shows its invalid-address toast.
     */
    private String bankcard_url;
    private String contract_url;
    private String insure_url;

    /**
     * Single-entry URL lists for the image browser; setUI rebuilds each so it holds exactly one
     * URL.
     */
    private ArrayList<String> imgsUnLoad = new ArrayList<>();
    private ArrayList<String> imgsLoad = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and the ButterKnife binding must come before initData, because initData
        // writes to the bound views.
        setContentView(R.layout.activity_order_detail_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        transport_id = getIntent().getStringExtra("transport_id");
        // NoSettlementFragment opens this screen with only transport_id, so type is null on that
        // path and the review bar is not made visible.
        type = getIntent().getStringExtra("type");

        if (!isEmpty(type) && type.equals("examine")) {
            llBottom.setVisibility(View.VISIBLE);
        }

        tvTitle.setText("运单详情");

        // The scroll listener relies on View.setOnScrollChangeListener, which exists from API 23,
        // matching the RequiresApi on initScViewListener.
        initScViewListener();
        getDetailData();
    }

    /**
     * Plays the img_animation resource on the status background at a constant rate; setUI calls it
     * only when page_turn is "1".
     */
    private void startAnim() {
        //获取相应的动画资源
        Animation alphaAction = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        //匀速
        alphaAction.setInterpolator(new LinearInterpolator());
        ivStateBg.startAnimation(alphaAction);
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();

        //运单ID
        map.put("transport_id", transport_id);

        Observable<HttpResult<List<OrderDetailModel>>> observable = Api.getDefault().transport_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<OrderDetailModel> t) {
                // Only the first element is used, and an empty list makes get(0) throw before
                // setUI runs.
                mDetailModel = t.get(0);
                setUI();
            }
        }, "transport_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void setUI() {
        //根据页面状态显示对应信息
        switch (mDetailModel.getPage_status()) {
            case "1":

                break;
            case "2":
                //显示装货信息
                llLoadContainer.setVisibility(View.VISIBLE);
                break;
            default:
                //显示装货信息
                llLoadContainer.setVisibility(View.VISIBLE);
                //显示卸货信息
                llUnLoadContainer.setVisibility(View.VISIBLE);
                //显示付款信息
                llBankContainer.setVisibility(View.VISIBLE);
                break;
        }

        //顶部状态提示信息
        tvTopState.setText(mDetailModel.getPage_status_text());

        //图标提示
        Glide.with(this)
                .load(mDetailModel.getPage_image_path())
                .into(ivStateCenterImg);

        // A page_turn of "1" animates the background; any other value shows the static no-turn
        // image instead.
        if (mDetailModel.getPage_turn().equals("1")) {
            startAnim();
        } else {
            ivStateBg.setImageResource(R.mipmap.icon_noturn_bg);
        }

        //运单编号
        tvOrderNo.setText("运单编号:" + mDetailModel.getTransport_no());

        //货品名称
        tvGoodsName.setText(mDetailModel.getGoods_category_title());

        //所属公司
        tvBelongCompany.setText(mDetailModel.getCompany_name());

        //车牌号
        tvPlate.setText(mDetailModel.getPlate_number());

        //司机电话
        tvPhone.setText(mDetailModel.getDriver_phone());

        //创建时间
        tvCreateTime.setText(mDetailModel.getCreate_time_text());

        //装货公司
        tvLoadCompany.setText(mDetailModel.getSource_company_name());

        //装货地点
        tvLoadAddress.setText(mDetailModel.getSource_address());

        //装货重量
        tvLoadWeight.setText(mDetailModel.getPickup_number_text());

        //装货时间
        tvLoadTime.setText(mDetailModel.getPickup_time());

        //装货磅单
        Glide.with(this)
                .load(mDetailModel.getPickup_pound_list())
                .placeholder(R.mipmap.icon_def_z)
                .into(ivLoadBill);

        // Cleared first so the list holds only this one URL, matching the index 0 passed to the
        // image browser.
        imgsLoad.clear();
        imgsLoad.add(mDetailModel.getPickup_pound_list());

        //卸货公司
        tvUnLoadCompany.setText(mDetailModel.getDestination_company_name());

        //卸货地点
        tvUnLoadAddress.setText(mDetailModel.getDestination_address());

        //卸货重量
        tvUnLoadWeight.setText(mDetailModel.getUnload_number_text());

        //卸货时间
        tvUnLoadTime.setText(mDetailModel.getUnload_time());

        //卸货磅单
        Glide.with(this)
                .load(mDetailModel.getUnload_pound_list())
                .placeholder(R.mipmap.icon_def_z)
                .into(ivUnLoadBill);

        // Follows the same single-entry rule as imgsLoad, for the unloading slip.
        imgsUnLoad.clear();
        imgsUnLoad.add(mDetailModel.getUnload_pound_list());

        //运费单价
        tvFright.setText(mDetailModel.getUnit_freight_text());

        //运费总价
        tvTotalFright.setText(mDetailModel.getTotal_freight());

        //收款人
        tvGetMoneyName.setText(mDetailModel.getVehicle_real_name());

        //授权
        if (mDetailModel.getBankcard_is_owner().equals("1")) {
            // An owner card ("1") hides the authorization link and leaves bankcard_url unset.
            tvLicense.setVisibility(View.GONE);
        } else {
            tvLicense.setVisibility(View.VISIBLE);
            // A non-owner card shows the link; a missing URL is stored as an empty string, which
            // the click handler rejects with a toast.
            bankcard_url = isEmpty(mDetailModel.getBankcard_url()) ? "" : mDetailModel.getBankcard_url();
        }

        //银行卡号
        tvBankCardNo.setText(mDetailModel.getBank_card_no());

        //所属银行
        tvBankInfo.setText(mDetailModel.getBank_name());

        //保险状态
        tvInsureState.setText(mDetailModel.getInsure_text());

        //查看保险单
        if (mDetailModel.getIs_insure().equals("0")) { //无
            //隐藏查看保险单
            tvToInsure.setVisibility(View.GONE);
        } else { //有
            //查看保险单
            tvToInsure.setVisibility(View.VISIBLE);
            // The URL is kept only when insurance exists; when is_insure is "0" the link is
            // hidden, so its null URL is never opened.
            insure_url = isEmpty(mDetailModel.getInsure_url()) ? "" : mDetailModel.getInsure_url();
        }

        //合同状态
        tvContractState.setText(mDetailModel.getContract_status_text());

        //查看合同
        if (mDetailModel.getContract_status().equals("0")) { //无合同
            // A contract status of "0" hides the contract link; any other status shows it and
            // stores its URL for the click handler.
            tvToContract.setVisibility(View.GONE);
        } else {
            tvToContract.setVisibility(View.VISIBLE);
            contract_url = isEmpty(mDetailModel.getContract_url()) ? "" : mDetailModel.getContract_url();
        }
    }

    /**
     * Requires API 23 because View.setOnScrollChangeListener was added at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScViewListener() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title bar in over the first 100dp, with alpha = scrollY / 100dp. For
                // example, if 100dp is 300px, scrollY 150 gives alpha 0.5. Past 100dp it is opaque.
                if (scrollY < PxDp.dip2px(OrderDetailActivity.this, 100)) {
                    rlTopTitle.setBackgroundColor(CommonUtils.changeAlpha
                            (getResources().getColor(R.color.green_24a191), Math
                                    .abs(scrollY * 1f) / PxDp.dip2px(OrderDetailActivity.this, 100)));
                } else {
                    rlTopTitle.setBackgroundColor(getResources().getColor(R.color.green_24a191));
                }
            }
        });
    }

    @Subscribe
    public void event(ExamineSuccessEvent event) {
        // Closes the detail screen whenever an ExamineSuccessEvent is posted, returning to the
        // screen that opened it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initData; without it the event bus would keep referring
        // to this finished activity and delivering ExamineSuccessEvent to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_back, R.id.ivCallPhone, R.id.tvPhone, R.id.ivLoadBill, R.id.tvBack, R.id.ivUnLoadBill, R.id.tvToContract, R.id.tvCheck, R.id.tvLicense, R.id.tvToInsure, R.id.rlCopy})
    public void onViewClicked(View view) {
        // mDetailModel is null until the detail request returns, so the phone and copy branches
        // do nothing useful before it has loaded.
        switch (view.getId()) {
            // The header back area and tvBack both just finish the activity.
            case R.id.rl_back:
                finish();
                break;
            case R.id.ivCallPhone:
            case R.id.tvPhone:
                //司机电话
                if (mDetailModel == null || isEmpty(mDetailModel.getDriver_phone())) {
                    // A missing model or phone number shows a toast and returns without dialing.
                    showToast("号码不可用");
                    return;
                }
                CommonUtils.getInstance().call(this, mDetailModel.getDriver_phone());
                break;
            // The three document links share one pattern: an empty URL is rejected with a toast,
            // and otherwise WebviewActivity opens with a title and the URL that setUI stored.
            case R.id.tvToInsure:
                //查看保险单
                if (isEmpty(insure_url)) {
                    showToast("保单地址无效");
                    return;
                }
                Intent intInsure = new Intent(this, WebviewActivity.class);
                intInsure.putExtra("title", "保单");
                intInsure.putExtra("url", insure_url);
                startActivity(intInsure);
                break;
            case R.id.tvLicense:
                //查看授权
                if (isEmpty(bankcard_url)) {
                    showToast("授权书地址无效");
                    return;
                }
                Intent intLicense = new Intent(this, WebviewActivity.class);
                intLicense.putExtra("title", "授权书");
                intLicense.putExtra("url", bankcard_url);
                startActivity(intLicense);
                break;
            case R.id.rlCopy:
                //复制
                if (mDetailModel != null) {
                    CommonUtils.getInstance().copy(this, mDetailModel.getTransport_no());
                }
                break;
            case R.id.tvCheck:
                //点击审核
                Intent intent = new Intent(this, ExamineActivity.class);
                intent.putExtra("transport_id", transport_id);
                startActivity(intent);
                break;
            case R.id.tvToContract:
                //查看合同
                if (isEmpty(contract_url)) {
                    showToast("合同地址无效");
                    return;
                }
                Intent intContract = new Intent(this, WebviewActivity.class);
                intContract.putExtra("title", "合同");
                intContract.putExtra("url", contract_url);
                startActivity(intContract);
                break;
            case R.id.tvBack:
                finish();
                break;
            // Opens the browser from the tapped image on its single pound-slip URL at index 0;
            // before the detail loads, the list is still empty.
            case R.id.ivLoadBill://装货磅单
                MNImageBrowser.showImageBrowser(this,
                        ivLoadBill, 0,
                        imgsLoad);
                break;
            // The unloading slip opens the same way from imgsUnLoad.
            case R.id.ivUnLoadBill://卸货磅单
                MNImageBrowser.showImageBrowser(this,
                        ivUnLoadBill, 0,
                        imgsUnLoad);
                break;
        }
    }
}
