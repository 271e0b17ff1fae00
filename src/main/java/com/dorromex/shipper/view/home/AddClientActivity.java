package com.dorromex.shipper.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.dorromex.shipper.event.AddOrEditClientSuccess;
import com.dorromex.shipper.models.ClientDetailModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.models.TypeModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.AddressManagerUtils;
import com.dorromex.shipper.utils.CustomDialogManager;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class AddClientActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * which fields the returned Intent fills.
     */
    public static final int CHOOSE_COMPANY = 100;
    public static final int CHOOSE_GOODS = 200;
    public static final int CHOOSE_CLIENT = 300;
    public static final int LOCATION_CODE = 400;

    @BindView(R.id.etClientName)
    EditText etClientName;

    @BindView(R.id.etConnectName)
    EditText etConnectName;

    @BindView(R.id.etConnectPhone)
    EditText etConnectPhone;

    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;

    @BindView(R.id.etGoodsType)
    EditText etGoodsType;

    @BindView(R.id.etChargeName)
    EditText etChargeName;

    @BindView(R.id.etChargePhone)
    EditText etChargePhone;

    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.tvClientType)
    TextView tvClientType;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tvRightText)
    TextView tvRightText;

    @BindView(R.id.llClientType)
    LinearLayout llClientType;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.tvTipTitle)
    TextView tvTipTitle;

    @BindView(R.id.tvWorkTitle)
    TextView tvWorkTitle;

    @BindView(R.id.llCompanyClick)
    LinearLayout llCompanyClick;

    @BindView(R.id.llAreaClick)
    LinearLayout llAreaClick;

    private String mCc_id;

    private String locationLat;//纬度
    private String locationLon;//经度
    /**
     * Place name returned by the location screen; when non-empty it overwrites the detail-address
     * text.
     */
    private String locationLatPoiName;
    private ClientDetailModel mDetailModel;
    private String mParamCompanyName;
    private String mParamProvince;
    private String mParamCity;
    private String mParamDistrict;
    /**
     * These ids are what submit sends; the text views show only the matching display names.
     */
    private String mParamCompanyID;
    private String mParamClientID;
    private String mParamClientTitle;
    private AddressManagerUtils mAddressManagerUtils;
    /**
     * Stays 0 until the area dialog or the edit record sets it, and submit sends it as text, so an
     * unset code goes out as "0".
     */
    private int mParamCityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // The presence of cc_id alone decides between edit mode and create mode; its value is also
        // sent back on save.
        mCc_id = getIntent().getStringExtra("cc_id");
        if (!isEmpty(mCc_id)) {
            tvTitle.setText("编辑客户信息");
            getDetailData();
        } else {
            tvTitle.setText("新增客户");
            getFirstCommpany();
        }
        // Must be initialized before the area row is tapped, since showDialogAddress uses it.
        mAddressManagerUtils = AddressManagerUtils.getInstance();
        mAddressManagerUtils.init();
    }

    private void getFirstCommpany() {
        CommonApi.getInstance().getCompany(AddClientActivity.this, new CommonApi.ICompanyIndex() {
            @Override
            public void resultCompanyInex(List<CompanyIndexModel> companyIndexModels) {
                // The first company in the list becomes the default. With none, nothing is
                // preselected.
                if (companyIndexModels.isEmpty()) {
                    return;
                }
                CompanyIndexModel companyIndexModel = companyIndexModels.get(0);
                tvCompanyName.setText(companyIndexModel.getCompany_name());
                mParamCompanyID = companyIndexModel.getCompany_id();
            }
        });
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("cc_id", mCc_id);
        Observable<HttpResult<List<ClientDetailModel>>> observable = Api.getDefault().customer_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientDetailModel>>(this) {
            @Override
            protected void _onNext(List<ClientDetailModel> list) {
                // Only the first record in the response fills the form.
                mDetailModel = list.get(0);
                setUI();
            }
        }, "customer_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    private void setUI() {
        tvCompanyName.setText(mDetailModel.getCompany_name());
        mParamCompanyName = mDetailModel.getCompany_name();
        mParamCompanyID = mDetailModel.getCompany_id();
        etClientName.setText(mDetailModel.getCustomer_name());
        etConnectName.setText(mDetailModel.getContact_realname());
        etConnectPhone.setText(mDetailModel.getContact_phone());
        // Province, city and district are joined with single spaces, e.g. "A", "B", "C" shows as
        // "A B C".
        tvArea.setText(mDetailModel.getProvince()+" "+mDetailModel.getCity()+" "+mDetailModel.getDistrict());
        etDetailAddress.setText(mDetailModel.getAddress());
        mParamProvince = mDetailModel.getProvince();
        mParamCity = mDetailModel.getCity();
        mParamDistrict = mDetailModel.getDistrict();
        if (!isEmpty(mDetailModel.getCountry_subdivision_code())){
            // The subdivision code arrives as a string and must be plain decimal digits for
            // parseInt, e.g. "42" becomes 42. An empty value keeps the previous code.
            mParamCityCode = Integer.parseInt(mDetailModel.getCountry_subdivision_code());
        }
        etGoodsType.setText(mDetailModel.getGoods());
        tvClientType.setText(mDetailModel.getCustomer_type_text());
        mParamClientID = mDetailModel.getCustomer_type();
        etChargeName.setText(mDetailModel.getSale_realname());
        etChargePhone.setText(mDetailModel.getSale_phone());
        if (!isEmpty(mDetailModel.getLocation())){
            // Location is stored as "longitude,latitude", the same order submit writes back; e.g.
            // "12.5,3.25" gives locationLon "12.5" and locationLat "3.25".
            String[] strings = mDetailModel.getLocation().split(",");
            locationLon = strings[0];
            locationLat = strings[1];
        }
    }

    @OnClick({R.id.llCompanyClick, R.id.llAreaClick, R.id.tvSave, R.id.llClientType, R.id.rlChooseLocation, R.id.rl_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCompanyClick:
                Intent intent3 = new Intent(this, ChooseCompanyActivity.class);
                intent3.putExtra("type", "company");
                startActivityForResult(intent3, CHOOSE_COMPANY);
                break;
            case R.id.llAreaClick:
                // The dialog writes the chosen area into tvArea itself; the callback only copies
                // the parts and code into the fields used by submit.
                mAddressManagerUtils.showDialogAddress(this,tvArea, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String district, int code) {
                        mParamProvince = province;
                        mParamCity = city;
                        mParamDistrict = district;
                        mParamCityCode = code;
                    }
                });
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.llClientType:
                Intent intent1 = new Intent(this, ChooseTypeActivity.class);
                intent1.putExtra("type", "client");
                startActivityForResult(intent1, CHOOSE_CLIENT);
                break;
            case R.id.rlChooseLocation:
                // The picker needs the area first because it is given the city and district as its
                // starting search.
                if (isEmpty(tvArea.getText().toString())) {
                    showToast("请先选择区域");
                    return;
                }
                Intent intent2 = new Intent(this, GpsLocationActivity.class);
                intent2.putExtra("location", mParamCity);
                // The district and the typed address are concatenated with no separator, e.g. "D"
                // and "Road 1" give "DRoad 1".
                if (!TextUtils.isEmpty(etDetailAddress.getText())) {
                    intent2.putExtra("dir", mParamDistrict + etDetailAddress.getText());
                } else {
                    intent2.putExtra("dir", mParamDistrict);
                }
                startActivityForResult(intent2, LOCATION_CODE);
                break;
            case R.id.tvSave:
                // Checks run in a fixed order and stop at the first gap, so only one toast appears
                // per tap. Location is checked through the longitude alone, and the detail address
                // is optional.
                if (isEmpty(mParamCompanyID)) {
                    showToast("请选择公司");
                    return;
                }
                if (isEmpty(etClientName.getText().toString())) {
                    showToast("请输入客户名称");
                    return;
                }
                if (isEmpty(etConnectName.getText().toString())) {
                    showToast("请输入联系人名称");
                    return;
                }
                if (isEmpty(etConnectPhone.getText().toString())) {
                    showToast("请输入联系电话");
                    return;
                }
                if (isEmpty(mParamProvince)) {
                    showToast("请选择地区");
                    return;
                }
                if (isEmpty(locationLon)) {
                    showToast("请选择详细地址经纬度");
                    return;
                }
                if (isEmpty(etGoodsType.getText().toString())) {
                    showToast("请输入商品名称");
                    return;
                }
                if (isEmpty(mParamClientID)) {
                    showToast("请选择客户类型");
                    return;
                }
                if (isEmpty(etChargeName.getText().toString())) {
                    showToast("请输入负责人名称");
                    return;
                }
                if (isEmpty(etChargePhone.getText().toString())) {
                    showToast("请输入业务电话");
                    return;
                }
                submit();
                break;

        }
    }

    private void submit() {
        Map<String, String> map = MapUtils.createMap();
        // cc_id is added only in edit mode, so create and edit share the same customer_edit
        // endpoint and differ only by this key.
        if (!isEmpty(mCc_id)){
            map.put("cc_id", mCc_id);
        }
        map.put("company_id", mParamCompanyID);
        map.put("customer_name", etClientName.getText().toString());
        map.put("contact_realname", etConnectName.getText().toString());
        map.put("contact_phone", etConnectPhone.getText().toString());
        map.put("province", mParamProvince);
        map.put("city", mParamCity);
        map.put("district", mParamDistrict);
        map.put("location", locationLon + "," + locationLat);
        // Appending an empty string turns the int into text, e.g. 0 becomes "0".
        map.put("country_subdivision_code", mParamCityCode+"");
        map.put("address", etDetailAddress.getText().toString());
        map.put("goods", etGoodsType.getText().toString());
        map.put("customer_type", mParamClientID);
        map.put("sale_realname", etChargeName.getText().toString());
        map.put("sale_phone", etChargePhone.getText().toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().customer_edit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // The event goes out before the dialog, so registered subscribers are told even if
                // this screen then closes.
                EventBus.getDefault().post(new AddOrEditClientSuccess());
                CustomDialogManager.getInstance().showTipDialog(AddClientActivity.this,"提交成功",true);
            }
        }, "customer_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored, leaving the earlier choices in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_COMPANY:
                    // Both the display name and the id are replaced together, so the label always
                    // matches the id that submit will send.
                    mParamCompanyName = data.getStringExtra("companyName");
                    mParamCompanyID = data.getStringExtra("companyID");
                    tvCompanyName.setText(mParamCompanyName);
                    break;
                case CHOOSE_CLIENT:
                    TypeModel typeModel = (TypeModel) data.getSerializableExtra("model");
                    mParamClientID = typeModel.getId();
                    mParamClientTitle = typeModel.getTitle();
                    tvClientType.setText(mParamClientTitle);
                    break;
                case LOCATION_CODE:
                    locationLon = data.getStringExtra("longitude");
                    locationLat = data.getStringExtra("latitude");
                    locationLatPoiName = data.getStringExtra("name");
                    // An empty place name leaves whatever the user typed in the address field.
                    if (!TextUtils.isEmpty(locationLatPoiName)) {
                        etDetailAddress.setText(locationLatPoiName);
                    }
                    break;
            }
        }
    }
}
