/*
 * Lets a shipper review one transport order and approve it. On create, the order id from the
 * intent drives a detail request, and the first model returned fills the form. The user may then
 * edit the weights, times, unit freight, total freight and remark, replace the pound-list images
 * and pick another receiving bank card. Editing the unit freight or the unloading weight
 * recomputes the total through calc. Image picks go through CommonApi with this activity as the
 * callback, and upLoadImageType, set on the click, decides which bill gets the uploaded url.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.ExamineSuccessEvent;
import com.dorromex.shipper.models.BankCardModel;
import com.dorromex.shipper.models.OrderDetailModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.ArithUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.CustomDialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Acts as its own UpLoadImageParam, so image results come back to resultImageUrl on this instance.
 * State sits in the fields below and lasts for the activity's lifetime.
 */
public class ExamineActivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.etLoadWeight)
    EditText etLoadWeight;
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    @BindView(R.id.ivLoadBill)
    ImageView ivLoadBill;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.tvUnLoadAddress)
    TextView tvUnLoadAddress;
    @BindView(R.id.etUnLoadWeight)
    EditText etUnLoadWeight;
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;
    @BindView(R.id.ivUnLoadBill)
    ImageView ivUnLoadBill;
    @BindView(R.id.etFright)
    EditText etFright;
    @BindView(R.id.etTotalFright)
    EditText etTotalFright;
    @BindView(R.id.ivUnLoadClose)
    ImageView ivUnLoadClose;
    @BindView(R.id.ivLoadClose)
    ImageView ivLoadClose;
    @BindView(R.id.tvAdopt)
    TextView tvAdopt;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvGetMoneyName)
    TextView tvGetMoneyName;
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvBankCardInfo)
    TextView tvBankCardInfo;
    @BindView(R.id.llBankCardClick)
    LinearLayout llBankCardClick;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBranchInfo)
    TextView tvBranchInfo;
    @BindView(R.id.etMark)
    EditText etMark;
    @BindView(R.id.llLoadTimeClick)
    LinearLayout llLoadTimeClick;
    @BindView(R.id.llUnloadTimeClick)
    LinearLayout llUnloadTimeClick;

    /**
     * Request code for the bank card chooser, matched in onActivityResult to tell its result from
     * the image picker's 19001.
     */
    public static final int CHOOSE_BANK = 333;

    /**
     * Order id read once from the launching intent; both the detail and the audit requests send
     * it.
     */
    private String transport_id;
    /**
     * First model from the detail response; setUI reads it only after that response arrives.
     */
    private OrderDetailModel mDetailModel;
    /**
     * Receiving card id, taken from the detail and replaced when a card is chosen; approval is
     * refused while it is empty.
     */
    private String bankcard_id;
    /**
     * Holds at most the server's unloading pound-list url, since setUI clears it before adding.
     */
    private ArrayList<String> imgsUnLoad = new ArrayList<>();
    private ArrayList<String> imgsLoad = new ArrayList<>();
    /**
     * Load bill url sent as pickup_pound_list; it starts as the server value and becomes the
     * uploaded url after a new pick.
     */
    private String loadBillUrl;
    private String unLoadBillUrl;
    /**
     * 1 means the load bill, and any other value means the unload bill; it is set on the click,
     * before picking, and read when the upload returns.
     */
    private int upLoadImageType;
    private String localImagePath;
    private String bankcard_url;//银行卡凭证

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_layout);
        // Binding must come before initData, because initData and setUI write to the bound views.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("审核运单");

        transport_id = getIntent().getStringExtra("transport_id");

        // The detail request is asynchronous. The watchers added next fire on setText, so the text
        // setUI writes later can also trigger calc.
        getDetailData();
        initListener();
    }

    /**
     * Both watchers recompute only in afterTextChanged. etTotalFright has no watcher, so calc
     * writing it cannot re-enter calc.
     */
    private void initListener() {
        etFright.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calc();
            }
        });

        etUnLoadWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calc();
            }
        });
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        // is_edit is sent as "0" on every detail load.
        map.put("is_edit", "0");
        Observable<HttpResult<List<OrderDetailModel>>> observable = Api.getDefault().transport_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<OrderDetailModel> models) {
                // Only the first element is used. setUI then reads every field from it.
                mDetailModel = models.get(0);
                setUI();
            }
        }, "transport_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void setUI() {
        tvOrderNo.setText(mDetailModel.getTransport_no());
        tvGoodsName.setText(mDetailModel.getGoods_category_title());
        tvBelongCompany.setText(mDetailModel.getCompany_name());
        tvPlate.setText(mDetailModel.getPlate_number());
        tvPhone.setText(mDetailModel.getDriver_phone());
        tvCreateTime.setText(mDetailModel.getCreate_time_text());

        tvLoadCompany.setText(mDetailModel.getSource_company_name());
        tvLoadAddress.setText(mDetailModel.getSource_address());
        // A server weight of "0" is shown blank, so approval asks the user to enter it instead of
        // accepting zero.
        etLoadWeight.setText(mDetailModel.getPickup_number().equals("0") ? "" : mDetailModel.getPickup_number());
        tvLoadTime.setText(mDetailModel.getPickup_time());

        Glide.with(ExamineActivity.this).load(mDetailModel.getPickup_pound_list()).placeholder(R.mipmap.icon_def_z).into(ivLoadBill);
        loadBillUrl = mDetailModel.getPickup_pound_list();
        imgsLoad.clear();
        if (!isEmpty(mDetailModel.getPickup_pound_list()))
            imgsLoad.add(mDetailModel.getPickup_pound_list());

        tvUnLoadCompany.setText(mDetailModel.getDestination_company_name());
        tvUnLoadAddress.setText(mDetailModel.getDestination_address());
        // Once the watchers are attached, this setText runs calc; the total stays "0" here if the
        // unit freight is still empty.
        etUnLoadWeight.setText(mDetailModel.getUnload_number().equals("0") ? "" : mDetailModel.getUnload_number());
        tvUnLoadTime.setText(mDetailModel.getUnload_time());

        Glide.with(ExamineActivity.this).load(mDetailModel.getUnload_pound_list()).placeholder(R.mipmap.icon_def_z).into(ivUnLoadBill);
        unLoadBillUrl = mDetailModel.getUnload_pound_list();
        imgsUnLoad.clear();
        if (!isEmpty(mDetailModel.getUnload_pound_list()))
            imgsUnLoad.add(mDetailModel.getUnload_pound_list());

        // Also runs calc, which gives unit freight times unloading weight. The next line then
        // overwrites that with the server total, so the server value is what shows, or blank if it
        // is "0".
        etFright.setText(mDetailModel.getUnit_freight());
        etTotalFright.setText(mDetailModel.getTotal_freight_value().equals("0") ? "" : mDetailModel.getTotal_freight_value());

        tvGetMoneyName.setText(mDetailModel.getVehicle_real_name());
        // When the card's owner flag is "1", the license link is hidden. Otherwise it shows, and
        // the card voucher url is kept, with "" in place of an empty one.
        if (mDetailModel.getBankcard_is_owner().equals("1")){
            tvLicense.setVisibility(View.GONE);
        }else {
            tvLicense.setVisibility(View.VISIBLE);
            bankcard_url = isEmpty(mDetailModel.getBankcard_url())?"":mDetailModel.getBankcard_url();//银行卡凭证
        }
        // The card fields below can later be replaced by the chooser result in onActivityResult.
        bankcard_id = mDetailModel.getBankcard_id();
        tvBankCardInfo.setText(mDetailModel.getBank_card_no());
        tvGetMoneyName.setText(mDetailModel.getVehicle_real_name());
        tvBankName.setText(mDetailModel.getBank_name());
        tvBranchInfo.setText(mDetailModel.getBranch_name());

    }

    @OnClick({R.id.rl_back, R.id.ivLoadBill, R.id.ivLoadClose, R.id.ivUnLoadBill, R.id.ivUnLoadClose,
            R.id.llBankCardClick, R.id.tvLicense, R.id.tvAdopt, R.id.tvCancel, R.id.llLoadTimeClick, R.id.llUnloadTimeClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bill image and its close icon act the same way: both start a new pick for the
            // load bill.
            case R.id.ivLoadBill:
            case R.id.ivLoadClose:
                // Must be set before the permission check, because resultImageUrl reads it when
                // the upload finishes.
                upLoadImageType = 1;
                CommonApi.getInstance().checkPermission(this, "receipt",
                        "image", "", "", this);
                break;
            case R.id.ivUnLoadBill:
            case R.id.ivUnLoadClose:
                upLoadImageType = 2;
                CommonApi.getInstance().checkPermission(this, "receipt",
                        "image", "", "", this);
                break;
            case R.id.llBankCardClick:
                Intent intent = new Intent(this, ChooseBankCardActivity.class);
                intent.putExtra("transport_id", transport_id);
                // The chosen card returns through onActivityResult under CHOOSE_BANK.
                startActivityForResult(intent, CHOOSE_BANK);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvAdopt:
                // Checks run in form order, and the first empty field shows its toast and stops.
                // Pound lists and the remark are optional and are not checked.
                if (isEmpty(etLoadWeight.getText().toString())) {
                    showToast("请输入装货重量");
                    return;
                } else if (isEmpty(tvLoadTime.getText().toString())) {
                    showToast("请选择装货时间");
                    return;
                } else if (isEmpty(etUnLoadWeight.getText().toString())) {
                    showToast("请输入卸货重量");
                    return;
                } else if (isEmpty(tvUnLoadTime.getText().toString())) {
                    showToast("请选择卸货时间");
                    return;
                } else if (isEmpty(etFright.getText().toString())) {
                    showToast("请输入运费单价");
                    return;
                } else if (isEmpty(etTotalFright.getText().toString())) {
                    showToast("请输入合计运费金额");
                    return;
                } else if (isEmpty(bankcard_id)) {
                    showToast("请选择收款银行卡");
                    return;
                }
                // Nothing is sent until the user confirms in the dialog.
                CustomDialogManager.getInstance().showWormConformDialog(this, "是否确定通过审核？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //请求审核接口
                        requestAdopt();
                    }
                });
                break;
            case R.id.tvCancel:
                finish();
                break;

            case R.id.llLoadTimeClick:
                CommonUtils.getPickTimeWithMin(ExamineActivity.this, tvLoadTime);
                break;
            case R.id.llUnloadTimeClick:
                CommonUtils.getPickTimeWithMin(ExamineActivity.this, tvUnLoadTime);
                break;
        }
    }

    /**
     * Sends the on-screen text as typed, so the times are whatever the pickers wrote and the
     * numbers are not reparsed here.
     */
    private void requestAdopt() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", transport_id);
        map.put("bankcard_id", bankcard_id);
        map.put("pickup_time", tvLoadTime.getText().toString());
        map.put("unload_time", tvUnLoadTime.getText().toString());
        map.put("pickup_number", etLoadWeight.getText().toString());
        map.put("unload_number", etUnLoadWeight.getText().toString());
        map.put("unit_freight", etFright.getText().toString());
        map.put("total_freight", etTotalFright.getText().toString());
        // Optional values are left out of the map when empty, not sent as blanks.
        if (!isEmpty(loadBillUrl))
            map.put("pickup_pound_list", loadBillUrl);
        if (!isEmpty(unLoadBillUrl))
            map.put("unload_pound_list", unLoadBillUrl);
        if (!isEmpty(etMark.getText().toString()))
            map.put("remarks", etMark.getText().toString());

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().audit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // Posts the event to any EventBus subscribers before showing the success tip.
                EventBus.getDefault().post(new ExamineSuccessEvent());
                CustomDialogManager.getInstance().showTipDialog(ExamineActivity.this, true);
            }
        }, "audit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Total freight is unit freight times unloading weight, for example 12.5 × 30 gives "375.0".
     * If either field is empty or not yet a number (a lone "."), the total becomes "0", not blank.
     */
    private void calc() {
        if (isEmpty(etFright.getText().toString()) || isEmpty(etUnLoadWeight.getText().toString())) {
            // Writing "0" here does not trigger calc again, since the total field has no watcher.
            etTotalFright.setText("0");
        } else {
            try {
                Double aDouble = ArithUtils.getInstance().mul(Double.parseDouble(etFright.getText().toString()),
                        Double.parseDouble(etUnLoadWeight.getText().toString()));
                // The string comes from Double's toString, so a whole result still shows a
                // trailing ".0".
                etTotalFright.setText("" + aDouble);
            } catch (NumberFormatException e) {
                etTotalFright.setText("0");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank result and the image result are checked separately; a bank result also falls
        // into the else below and logs.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_BANK){
            // The chooser must return a BankCardModel under "model"; its id and display fields
            // replace the ones from the detail.
            BankCardModel model = (BankCardModel) data.getSerializableExtra("model");
            bankcard_id = model.getBankcard_id();
            tvBankCardInfo.setText(model.getCard_no());
            tvGetMoneyName.setText(model.getRealname());
            tvBankName.setText(model.getBank_name());
            tvBranchInfo.setText(model.getBranch_name());
        }
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            // The picked image's file path is read from RxGalleryFinalApi's static fileImagePath,
            // not from the intent.
            localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
            // This activity is passed as the UpLoadImageParam callback, and its resultImageUrl
            // receives the local path and the uploaded url.
            CommonApi.getInstance().setPath(ExamineActivity.this, "user",
                    localImagePath, this);
        } else {
            Logger.i("失敗");
        }
    }

    /**
     * The local path is only used for display. The uploaded url is the value stored and later sent
     * as the pound list.
     */
    @Override
    public void resultImageUrl(String localPath, String url) {
        // Any value other than 1, including the default 0 when no pick was started here, updates
        // the unload bill.
        if (upLoadImageType == 1) {
            loadBillUrl = url;
            Glide.with(this).load(localPath).placeholder(R.mipmap.icon_def_z).into(ivLoadBill);
        } else {
            unLoadBillUrl = url;
            Glide.with(this).load(localPath).placeholder(R.mipmap.icon_def_z).into(ivUnLoadBill);
        }
    }
}
