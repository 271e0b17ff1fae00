/*
 * Runs the new-waybill form: the user picks a company, a goods category, and loading and unloading
 * client records through child activities, types plate, driver phone and freight, chooses insured
 * or uninsured, and submits. initData preselects the first company returned by CommonApi and
 * starts in the insured state. Picks come back through onActivityResult, which stores ids and
 * models in the m* fields. onViewClicked checks those fields and the text inputs in a fixed order,
 * and if all pass, submit builds a parameter map and posts it through Api.transport_edit. On
 * success it posts AddOrderSuccessEvent on EventBus and shows a tip dialog.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.AddOrderSuccessEvent;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.models.TypeModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CustomDialogManager;
import com.dorromex.shipper.utils.InputPlateKeyBoardUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class AddOrderActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tvMain)
    TextView tvMain;
    @BindView(R.id.llMainClick)
    LinearLayout llMainClick;
    @BindView(R.id.etPlate)
    EditText etPlate;
    @BindView(R.id.etDriverPhone)
    EditText etDriverPhone;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.llGoodsNameClick)
    LinearLayout llGoodsNameClick;
    @BindView(R.id.tvLoadCompany)
    TextView tvLoadCompany;
    @BindView(R.id.llLoadCompanyClick)
    LinearLayout llLoadCompanyClick;
    @BindView(R.id.tvUnLoadCompany)
    TextView tvUnLoadCompany;
    @BindView(R.id.llUnLoadCompanyClick)
    LinearLayout llUnLoadCompanyClick;
    @BindView(R.id.etFright)
    EditText etFright;
    @BindView(R.id.ckInsure)
    CheckBox ckInsure;
    @BindView(R.id.llInsureClick)
    LinearLayout llInsureClick;
    @BindView(R.id.ckUnInsure)
    CheckBox ckUnInsure;
    @BindView(R.id.llUnInsureClick)
    LinearLayout llUnInsureClick;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llInsureInfoCon)
    LinearLayout llInsureInfoCon;
    @BindView(R.id.etGoodsNum)
    EditText etGoodsNum;
    @BindView(R.id.etGoodsPrice)
    EditText etGoodsPrice;
    /**
     * The company chosen for the waybill. The id is filled either by the initial company lookup or
     * by a CHOOSE_COMPANY result, and submit requires it.
     */
    private String mParamCompanyName, mParamCompanyID;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * picker returned.
     */
    public static final int CHOOSE_COMPANY = 100, CHOOSE_GOODS = 200, CHOOSE_LOAD = 300;
    public static final int  CHOOSE_UNLOAD = 400;
    private String mParamGoodsID,mParamGoodsTitle;
    /**
     * Client records for the loading and unloading ends. They stay null until picked, and submit
     * sends their ids as source_merge_id and destination_merge_id.
     */
    private ClientInfoModel mLoadModel,mUnLoadModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_layout);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("新增运单");
        // Attaches the plate keyboard from InputPlateKeyBoardUtils to etPlate.
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);
        // Puts the form in the insured state by default, so the quantity and price inputs start
        // visible and required.
        setInsureSate();
        getFirstCommpany();
    }

    private void getFirstCommpany(){
        CommonApi.getInstance().getCompany(this, new CommonApi.ICompanyIndex() {
            @Override
            public void resultCompanyInex(List<CompanyIndexModel> models) {
                // Takes the first entry of the returned list as the default company. A later
                // CHOOSE_COMPANY result overwrites it.
                CompanyIndexModel model = models.get(0);
                tvMain.setText(model.getCompany_name());
                mParamCompanyID = model.getCompany_id();
            }
        });
    }
    @OnClick({R.id.rl_back, R.id.llMainClick, R.id.llGoodsNameClick, R.id.llLoadCompanyClick,R.id.llUnLoadCompanyClick, R.id.llInsureClick, R.id.llUnInsureClick, R.id.tvSubmit})
    public void onViewClicked(View view) {
        Intent intent ;
        // All bound clicks share this handler. Each picker opens a child activity whose result
        // arrives in onActivityResult with the matching request code.
        switch (view.getId()) {
            case R.id.llGoodsNameClick:
                intent = new Intent(this,ChooseTypeActivity.class);
                intent.putExtra("type","goods");
                startActivityForResult(intent,CHOOSE_GOODS);
                break;
            case R.id.llInsureClick:
                setInsureSate();
                break;
            case R.id.llLoadCompanyClick:
                intent = new Intent(this,ChooseClientInfoActivity.class);
                startActivityForResult(intent,CHOOSE_LOAD);
                break;
            case R.id.llUnLoadCompanyClick:
                intent = new Intent(this,ChooseClientInfoActivity.class);
                startActivityForResult(intent,CHOOSE_UNLOAD);
                break;
            case R.id.llMainClick:
                intent = new Intent(this,ChooseCompanyActivity.class);
                startActivityForResult(intent,CHOOSE_COMPANY);
                break;
            case R.id.llUnInsureClick:
                setUnInsureState();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvSubmit:
                // The checks stop at the first failure and show a toast, so the user sees one
                // missing item at a time. The order is company, goods, loading client, unloading
                // client, plate, driver phone and freight, then quantity and price when insured.
                if (isEmpty(mParamCompanyID)){
                    showToast("请选择公司");
                    return;
                }
                if (isEmpty(mParamGoodsID)){
                    showToast("请选择货物名称");
                    return;
                }
                if (mLoadModel == null){
                    showToast("请选择装货公司信息");
                    return;
                }
                if (mUnLoadModel == null){
                    showToast("请选择卸货公司信息");
                    return;
                }
                if (isEmpty(etPlate.getText().toString())){
                    showToast("请选择车牌号");
                    return;
                }
                if (isEmpty(etDriverPhone.getText().toString())){
                    showToast("请输入司机电话");
                    return;
                }
                if (isEmpty(etFright.getText().toString())){
                    showToast("请输入运费单价");
                    return;
                }
                // Quantity and goods price are required only when insured.
                if (ckInsure.isChecked()){
                    if (isEmpty(etGoodsNum.getText().toString())){
                        showToast("请输入发货数量");
                        return;
                    }
                    if (isEmpty(etGoodsPrice.getText().toString())){
                        showToast("请输入货物单价价");
                        return;
                    }

                }
                submit();
                break;
        }
    }

    /**
     * These two setters keep the checkboxes mutually exclusive, and the insurance details
     * container is visible only in the insured state.
     */
    private void setUnInsureState(){
        ckInsure.setChecked(false);
        ckUnInsure.setChecked(true);
        llInsureInfoCon.setVisibility(View.GONE);
    }
    private void setInsureSate(){
        ckInsure.setChecked(true);
        ckUnInsure.setChecked(false);
        llInsureInfoCon.setVisibility(View.VISIBLE);
    }


    /**
     * Reached only after onViewClicked's checks pass, so both picked client models are non-null
     * here.
     */
    private void submit(){
        Map<String, String> map = MapUtils.createMap();
        map.put("company_id",mParamCompanyID);
        map.put("goods_category_id",mParamGoodsID);
        map.put("source_merge_id",mLoadModel.getId());
        map.put("destination_merge_id",mUnLoadModel.getId());
        map.put("plate_number",etPlate.getText().toString());
        map.put("driver_phone",etDriverPhone.getText().toString());
        map.put("unit_freight",etFright.getText().toString());
        // The insurance flag is sent as "1" or "0" from the checkbox state.
        map.put("is_insure",ckInsure.isChecked() ? "1" : "0");
        // Quantity and price are sent whenever non-empty, even when uninsured, because hiding the
        // container does not clear text typed earlier. For example, entering 10 while insured and
        // then switching to uninsured still sends plan_number=10.
        if (!isEmpty(etGoodsNum.getText().toString())){
            map.put("plan_number",etGoodsNum.getText().toString());
        }
        if (!isEmpty(etGoodsPrice.getText().toString())){
            map.put("goods_unit_price",etGoodsPrice.getText().toString());
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().transport_edit(map);
        // Only _onNext is overridden, so the success path lives here. The call also receives the
        // DESTROY lifecycle event and the activity's lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> o) {
                // Posts the event first so other EventBus subscribers learn of the new waybill,
                // then shows the tip dialog over this activity.
                EventBus.getDefault().post(new AddOrderSuccessEvent());
                CustomDialogManager.getInstance().showTipDialog(AddOrderActivity.this,true);
            }

        }, "transport_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave earlier selections unchanged, because data is read only for
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_COMPANY:
                    mParamCompanyName = data.getStringExtra("companyName");
                    mParamCompanyID = data.getStringExtra("companyID");
                    tvMain.setText(mParamCompanyName);
                    break;
                case CHOOSE_GOODS:
                    // The goods picker returns a serializable TypeModel under "model", and its id
                    // becomes goods_category_id on submit.
                    TypeModel model = (TypeModel) data.getSerializableExtra("model");
                    mParamGoodsTitle = model.getTitle();
                    mParamGoodsID = model.getId();
                    tvGoodsName.setText(mParamGoodsTitle);
                    break;
                case CHOOSE_LOAD:
                    // Both client pickers return a ClientInfoModel under "model". The request code
                    // decides whether it fills the loading side or the unloading side.
                    mLoadModel = (ClientInfoModel) data.getSerializableExtra("model");
                    tvLoadCompany.setText(mLoadModel.getShowname());
                    break;
                case CHOOSE_UNLOAD:
                    mUnLoadModel = (ClientInfoModel) data.getSerializableExtra("model");
                    tvUnLoadCompany.setText(mUnLoadModel.getShowname());
                    break;

            }
        }
    }
}
