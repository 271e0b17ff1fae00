/*
 * Edits an existing transport order. The order id comes from the launching intent, and a detail
 * request made with is_edit=1 fills the form and seeds the ids for company, goods category,
 * loading and unloading parties. The picker screens return through onActivityResult, which
 * replaces the matching id and label; the request code decides which slot is filled. Save checks
 * seven required values in a fixed order, then sends transport_edit with the current ids and the
 * text typed into the fields. On success it posts EditOrderSuccessEvent and shows a tip dialog.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.EditOrderSuccessEvent;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.OrderDetailModel;
import com.dorromex.shipper.models.TypeModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CustomDialogManager;
import com.dorromex.shipper.view.WebviewActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class EditOrderActivity extends BaseActivity {

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.etPlate)
    EditText etPlate;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.tvLoadArea)
    TextView tvLoadArea;
    @BindView(R.id.etLoadDetailAddress)
    EditText etLoadDetailAddress;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.tvUnloadArea)
    TextView tvUnloadArea;
    @BindView(R.id.etUnLoadDetailAddress)
    EditText etUnLoadDetailAddress;
    @BindView(R.id.etFright)
    EditText etFright;
    @BindView(R.id.tvInsure)
    TextView tvInsure;
    @BindView(R.id.tvToInsure)
    TextView tvToInsure;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llLoadAreaClick)
    LinearLayout llLoadAreaClick;
    @BindView(R.id.llLoadCompanyClick)
    LinearLayout llLoadCompanyClick;
    @BindView(R.id.llUnLoadAreaClick)
    LinearLayout llUnLoadAreaClick;
    @BindView(R.id.llUnLoadCompanyClick)
    LinearLayout llUnLoadCompanyClick;


    /**
     * Read from the "transport_id" intent extra and sent with both the detail and the edit
     * request. It is null if the extra is absent.
     */
    private String mTransport_id;
    /**
     * Seeded by setUI from the detail response and overwritten by the company picker; save refuses
     * to submit while it is empty.
     */
    private String mParamCompanyID;
    private String mParamCompanyName;
    private String mParamGoodsTitle;

    /**
     * The last client picked for loading. Only its id, stored in mSourceMergeId, and its showname
     * label are used.
     */
    private ClientInfoModel mLoadModel;
    private ClientInfoModel mUnLoadModel;

    /**
     * These three ids are what submit actually sends. The text views only display the matching
     * names.
     */
    private String mGoodsCateTypeID;
    private String mSourceMergeId;
    private String mDestinationMergeId;
    /**
     * Set only when the order is insured. Otherwise it stays null and the button that would use it
     * is hidden.
     */
    private String insure_url;
    private OrderDetailModel mDetailModel;

    /**
     * The request codes tell picker results apart in onActivityResult, so each must be distinct.
     */
    public static final int CHOOSE_COMPANY=100;
    public static final int CHOOSE_GOODS=200;
    public static final int CHOOSE_LOAD=300;
    public static final int CHOOSE_UNLOAD=400;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initData, because initData
     * writes to tvTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();

    }

    @Override
    protected void initData() {
        mTransport_id=getIntent().getStringExtra("transport_id");
        tvTitle.setText("编辑运单");
        getDeatilData();
    }

    /**
     * The request is tied to the DESTROY lifecycle event through lifecycleSubject, so it is
     * dropped if the activity is destroyed before the response arrives.
     */
    private void getDeatilData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", mTransport_id);
        map.put("is_edit", "1");
        Observable<HttpResult<List<OrderDetailModel>>> observable = Api.getDefault().transport_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderDetailModel>>(this) {

            @Override
            protected void _onNext(List<OrderDetailModel> list) {

                // The response is a list, but only its first element is used, so at least one
                // element is expected.
                mDetailModel=list.get(0);
                setUI();
            }
        }, "transport_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,true);
    }

    /**
     * Copies the display text into the views and copies the ids into the fields that save
     * validates and submit sends. Later picker results overwrite those ids.
     */
    private void setUI() {
        tvOrderNo.setText(mDetailModel.getTransport_no());
        tvCreateTime.setText(mDetailModel.getCreate_time_text());
        tvGoodsName.setText(mDetailModel.getGoods_category_title());
        mParamCompanyID=mDetailModel.getCompany_id();
        tvCompanyName.setText(mDetailModel.getCompany_name());
        mGoodsCateTypeID=mDetailModel.getGoods_category_id();
        tvGoodsName.setText(mDetailModel.getGoods_category_title());
        etPlate.setText(mDetailModel.getPlate_number());
        etPhoneNumber.setText(mDetailModel.getDriver_phone());
        tvLoadCompany.setText(mDetailModel.getSource_company_name());
        mSourceMergeId=mDetailModel.getSource_merge_id();
        tvUnLoadCompany.setText(mDetailModel.getDestination_company_name());
        mDestinationMergeId=mDetailModel.getDestination_merge_id();
        etFright.setText(mDetailModel.getUnit_freight());
        tvInsure.setText(mDetailModel.getInsure_text());
        // Only the exact string "0" hides the insurance button; any other value shows it. For
        // example, is_insure "1" with an empty insure_url leaves insure_url as "", and tapping the
        // button then shows the invalid-address toast.
        if (mDetailModel.getIs_insure().equals("0")){
            tvToInsure.setVisibility(View.GONE);
        }else {
            tvToInsure.setVisibility(View.VISIBLE);
            insure_url=isEmpty(mDetailModel.getInsure_url())?"":mDetailModel.getInsure_url();
        }


    }

    /**
     * A single handler serves all the listed ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_back, R.id.tvSave, R.id.llBelongCompanyClick, R.id.llGoodsTypeClick, R.id.llLoadAreaClick, R.id.llLoadCompanyClick, R.id.llUnLoadAreaClick, R.id.llUnLoadCompanyClick, R.id.tvToInsure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvToInsure:
                // The url is checked again here because it may be empty even when the button is
                // visible.
                if (isEmpty(insure_url)){
                    showToast("保单地址无效");
                    return;
                }
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "保单");
                intent.putExtra("url",insure_url);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
            // The checks run in a fixed order, and only the first failure is reported. For
            // example, with both the company and the plate empty, only the company message appears
            // and nothing is sent.
            case R.id.tvSave:

                if (isEmpty(mParamCompanyID)){
                    showToast("请选择公司");
                    return;
                }
                if (isEmpty(mGoodsCateTypeID)){
                    showToast("请选择货物名称");
                    return;
                }
                if (isEmpty(mSourceMergeId)){
                    showToast("请选择装货公司信息");
                    return;
                }
                if (isEmpty(mDestinationMergeId)){
                    showToast("请选择卸货公司信息");
                    return;
                }
                // The plate, phone and freight values are read live from the edit texts. Unlike
                // the ids, they have no backing field.
                if (isEmpty(etPlate.getText().toString())){
                    showToast("请选择车牌号");
                    return;
                }
                if (isEmpty(etPhoneNumber.getText().toString())){
                    showToast("请输入司机电话");
                    return;
                }
                if (isEmpty(etFright.getText().toString())){
                    showToast("请输入运费单价");
                    return;
                }
                submit();

                break;
            // The braces give each case its own scope, so intent1 can be declared again in the
            // next case.
            case R.id.llBelongCompanyClick: {
                Intent intent1 = new Intent(this, ChooseCompanyActivity.class);
                startActivityForResult(intent1, CHOOSE_COMPANY);
                break;
            }
            case R.id.llGoodsTypeClick: {
                Intent intent1 = new Intent(this, ChooseTypeActivity.class);
                intent1.putExtra("type", "goods");
                startActivityForResult(intent1, CHOOSE_GOODS);

                break;
            }
            // The loading and unloading cases open the same picker. Only the request code decides
            // whether the result fills the loading slot or the unloading slot.
            case R.id.llLoadCompanyClick:
                startActivityForResult(new Intent(this, ChooseClientInfoActivity.class), CHOOSE_LOAD);
                break;
            case R.id.llUnLoadCompanyClick: {
                startActivityForResult(new Intent(this, ChooseClientInfoActivity.class), CHOOSE_UNLOAD);
                break;
            }

        }
    }

    /**
     * Uses whatever ids are current, whether from the detail response or a later pick. The text
     * fields are sent exactly as typed.
     */
    private void submit() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", mTransport_id);
        map.put("company_id", mParamCompanyID);
        map.put("goods_category_id", mGoodsCateTypeID);
        map.put("source_merge_id", mSourceMergeId);
        map.put("destination_merge_id", mDestinationMergeId);
        map.put("plate_number", etPlate.getText().toString());
        map.put("driver_phone", etPhoneNumber.getText().toString());
        map.put("unit_freight", etFright.getText().toString());

        Observable<HttpResult<List<Object>>> observable = Api.getDefault().transport_edit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
                    @Override
                    protected void _onNext(List<Object> list) {
                        // The event is posted before the dialog, so any listeners subscribed to
                        // EditOrderSuccessEvent are notified regardless of what the dialog does
                        // next.
                        EventBus.getDefault().post(new EditOrderSuccessEvent());
                        CustomDialogManager.getInstance().showTipDialog(EditOrderActivity.this,true);
                    }
                }, "transport_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
                false, false,true);

    }

    /**
     * Only RESULT_OK is handled. A cancelled picker leaves the previous id and label in place, and
     * data is used without a null check in the OK case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_COMPANY:
                    mParamCompanyName = data.getStringExtra("companyName");
                    mParamCompanyID = data.getStringExtra("companyID");
                    tvCompanyName.setText(mParamCompanyName);
                    break;
                case CHOOSE_GOODS:
                    // The picker must put a TypeModel under the "model" extra, or this cast fails.
                    TypeModel model1 = (TypeModel) data.getSerializableExtra("model");
                    mParamGoodsTitle = model1.getTitle();
                    mGoodsCateTypeID = model1.getId();
                    tvGoodsName.setText(mParamGoodsTitle);
                    break;
                case CHOOSE_LOAD:
                    // The chosen client's id becomes the merge id that submit sends, and its
                    // showname becomes the label shown.
                    mLoadModel = (ClientInfoModel) data.getSerializableExtra("model");
                    mSourceMergeId=mLoadModel.getId();
                    tvLoadCompany.setText(mLoadModel.getShowname());
                    break;
                case CHOOSE_UNLOAD:
                    mUnLoadModel = (ClientInfoModel) data.getSerializableExtra("model");
                    mDestinationMergeId=mUnLoadModel.getId();
                    tvUnLoadCompany.setText(mUnLoadModel.getShowname());
                    break;
            }
        }
    }
}
