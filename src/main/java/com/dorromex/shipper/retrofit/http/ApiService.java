/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with Retrofit building the
 * implementation and resolving each relative path against its configured base URL. Every method is
 * a POST that returns an RxJava Observable of HttpResult wrapping a List, so even single-record
 * replies such as login arrive as a list. All methods except upload send a form-encoded map of
 * string fields; upload posts a caller-built RequestBody instead. No request is sent until the
 * Observable is subscribed, which HttpUtil.toSubscribe does.
 */
package com.dorromex.shipper.retrofit.http;

import com.dorromex.shipper.greendao.City;
import com.dorromex.shipper.models.AccountDetailInfoModel;
import com.dorromex.shipper.models.AllPayResultModel;
import com.dorromex.shipper.models.BankCardModel;
import com.dorromex.shipper.models.CarLengthModel;
import com.dorromex.shipper.models.ClientDetailModel;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.ClientListModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.models.ConfigModel;
import com.dorromex.shipper.models.DataAnalyseBottomModel;
import com.dorromex.shipper.models.DataAnalyseModel;
import com.dorromex.shipper.models.ExamineListItemModel;
import com.dorromex.shipper.models.HomeDataModel;
import com.dorromex.shipper.models.OrderDetailModel;
import com.dorromex.shipper.models.OrderListModel;
import com.dorromex.shipper.models.SettlementItemModel;
import com.dorromex.shipper.models.TypeModel;
import com.dorromex.shipper.models.UploadModel;
import com.dorromex.shipper.models.UserModel;
import com.dorromex.shipper.models.VersionModel;
import com.dorromex.shipper.retrofit.model.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The path common/config is declared twice: user_info_detail decodes the reply into
 * AccountDetailInfoModel, and config decodes it into ConfigModel. Changing that path therefore
 * affects both methods. Methods such as send_code, feedback and audit declare List of Object, so
 * their reply items are not bound to a model class. Each FieldMap is sent as given, so any key the
 * server expects must be put in the map by the caller.
 */
public interface ApiService {

    //上传图片
    @POST("common/upload")
    Observable<HttpResult<List<UploadModel>>> upload(@Body RequestBody body);

    //获取验证码
    @FormUrlEncoded
    @POST("common/send_code")
    Observable<HttpResult<List<Object>>> send_code(@FieldMap Map<String,String> map);

    //登陆
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<List<UserModel>>> login(@FieldMap Map<String, String> map);

    //bankcard
    @FormUrlEncoded
    @POST("bank/bankcard")
    Observable<HttpResult<List<BankCardModel>>> bankcard(@FieldMap Map<String, String> map);

    //忘记密码
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<HttpResult<List<Object>>> forget_password(@FieldMap Map<String, String> map);

    //绑定手机号
    @FormUrlEncoded
    @POST("user/bind_phone")
    Observable<HttpResult<List<UserModel>>> bind_phone(@FieldMap Map<String, String> map);

    //客户类型
    @FormUrlEncoded
    @POST("customer/customer_type")
    Observable<HttpResult<List<TypeModel>>> customer_customer_type(@FieldMap Map<String, String> map);

    //选择城市
    @FormUrlEncoded
    @POST("common/region_new")
    Observable<HttpResult<List<City>>> cityList(@FieldMap Map<String, String> map);

    //修改用户基本信息
    @FormUrlEncoded
    @POST("user/update_user_info")
    Observable<HttpResult<List<Object>>> update_user_info(@FieldMap Map<String, String> map);

    //修改客户的状态
    @FormUrlEncoded
    @POST("customer/update_status")
    Observable<HttpResult<List<Object>>> customer_update_status(@FieldMap Map<String, String> map);

    //客户编辑
    @FormUrlEncoded
    @POST("customer/edit")
    Observable<HttpResult<List<Object>>> customer_edit(@FieldMap Map<String, String> map);

    //评审列表
    @FormUrlEncoded
    @POST("transport/audit_list")
    Observable<HttpResult<List<ExamineListItemModel>>> audit_list(@FieldMap Map<String, String> map);

    //客户详情
    @FormUrlEncoded
    @POST("customer/detail")
    Observable<HttpResult<List<ClientDetailModel>>> customer_detail(@FieldMap Map<String, String> map);

    //我的客户
    @FormUrlEncoded
    @POST("customer/index")
    Observable<HttpResult<List<ClientListModel>>> customer_index(@FieldMap Map<String, String> map);

    //货物类型
    @FormUrlEncoded
    @POST("common/goods_category")
    Observable<HttpResult<List<TypeModel>>> goods_category(@FieldMap Map<String, String> map);

    //车长
    @FormUrlEncoded
    @POST("common/vehicle_length")
    Observable<HttpResult<List<CarLengthModel>>> vehicle_length(@FieldMap Map<String, String> map);

    //版本信息查询
    @FormUrlEncoded
    @POST("common/version_info")
    Observable<HttpResult<List<VersionModel>>> newVersionInfo(@FieldMap Map<String, String> map);

    //用户信息
    @FormUrlEncoded
    @POST("user/user_info")
    Observable<HttpResult<List<UserModel>>> user_info(@FieldMap Map<String, String> map);

    //账户信息
    @FormUrlEncoded
    @POST("common/config")
    Observable<HttpResult<List<AccountDetailInfoModel>>> user_info_detail(@FieldMap Map<String, String> map);

    //司机保险
    @FormUrlEncoded
    @POST("transport/driver_insure")
    Observable<HttpResult<List<TypeModel>>> transport_driver_insure(@FieldMap Map<String, String> map);

    //验证登陆
    @FormUrlEncoded
    @POST("user/jverify")
    Observable<HttpResult<List<UserModel>>> jverify(@FieldMap Map<String, String> map);

    //手机号码验证码登陆
    @FormUrlEncoded
    @POST("user/sms_login")
    Observable<HttpResult<List<UserModel>>> sms_login(@FieldMap Map<String, String> map);

    //抄送的相关人列表
    @FormUrlEncoded
    @POST("common/cc_list")
    Observable<HttpResult<List<ClientInfoModel>>> transport_cc_list(@FieldMap Map<String, String> map);

    //首页接口
    @FormUrlEncoded
    @POST("index/data")
    Observable<HttpResult<List<HomeDataModel>>> index_data(@FieldMap Map<String, String> map);

    //第三方登录
    @FormUrlEncoded
    @POST("user/third_login")
    Observable<HttpResult<List<UserModel>>> third_login(@FieldMap Map<String, String> map);

    //编辑运单
    @FormUrlEncoded
    @POST("transport/edit")
    Observable<HttpResult<List<Object>>> transport_edit(@FieldMap Map<String, String> map);

    //结算管理-公司列表
    @FormUrlEncoded
    @POST("common/sub_company")
    Observable<HttpResult<List<CompanyIndexModel>>> company_index(@FieldMap Map<String, String> map);

    //运单详情
    @FormUrlEncoded
    @POST("transport/detail")
    Observable<HttpResult<List<OrderDetailModel>>> transport_detail(@FieldMap Map<String, String> map);

    //运单列表
    @FormUrlEncoded
    @POST("transport/index")
    Observable<HttpResult<List<OrderListModel>>> transport_index(@FieldMap Map<String, String> map);

    //意见反馈
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<List<Object>>> feedback(@FieldMap Map<String, String> map);

    //评审
    @FormUrlEncoded
    @POST("transport/audit")
    Observable<HttpResult<List<Object>>> audit(@FieldMap Map<String, String> map);

    //结算流程-待结算
    @FormUrlEncoded
    @POST("transport/pay_list")
    Observable<HttpResult<List<SettlementItemModel>>> pay_list(@FieldMap Map<String, String> map);

    //结算流程-批量结算
    @FormUrlEncoded
    @POST("transport/batch_pay_freight")
    Observable<HttpResult<List<AllPayResultModel>>> batch_pay_freight(@FieldMap Map<String, String> map);

    //结算流程-批量申请开票
    @FormUrlEncoded
    @POST("transport/batch_request_invoice")
    Observable<HttpResult<List<AllPayResultModel>>> batch_request_invoice(@FieldMap Map<String, String> map);

    //页面配置
    @FormUrlEncoded
    @POST("common/config")
    Observable<HttpResult<List<ConfigModel>>> config(@FieldMap Map<String, String> map);

    //数据分析
    @FormUrlEncoded
    @POST("data/index")
    Observable<HttpResult<List<DataAnalyseModel>>> data_index(@FieldMap Map<String, String> map);

    //数据分析-运费情况
    @FormUrlEncoded
    @POST("data/freight")
    Observable<HttpResult<List<DataAnalyseBottomModel>>> data_freight(@FieldMap Map<String, String> map);

}
