/*
 * Wraps an RxJava subscriber with a loading dialog and shared error handling; subclasses put their
 * success handling in _onNext, which onNext forwards to unchanged. The constructor builds the
 * dialog but does not show it: it appears only when showProgressDialog is called, and both
 * onCompleted and onError dismiss it. onError turns failures into toasts and, for a server login
 * error, erases stored session data while keeping the last account and phone, then opens the
 * phone-login screen.
 */
package com.dorromex.shipper.retrofit.http;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.GetTime;
import com.dorromex.shipper.utils.LogUtils;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.SPUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.dorromex.shipper.view.user.AccountLoginActivity;
import com.orhanobut.hawk.Hawk;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {


    protected int tag;

    private Context context;
    private Dialog progressDialog;
    private Animation loadAnimation;
    private ImageView ivLoading;
    // 第三方弹框
    protected SweetAlertDialog pDialog;


    /**
     * Builds a non-cancelable dialog from the custom progress layout, filling the parent, with a
     * linear-interpolated loading animation ready for the spinner image; progressDialog is always
     * null at this point, so the block always runs.
     */
    public ProgressSubscriber(Context context) {
        this.context = context;
        if (progressDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.custom_progress_layout, null);
            ivLoading = view.findViewById(R.id.ivLoading);
            loadAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);//loading 动画
            loadAnimation.setInterpolator(new LinearInterpolator());//然后设置属性
            progressDialog = new Dialog(context, R.style.MyDialog);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }
    }


    /**
     * 显示Dialog
     */
    public void showProgressDialog() {
        // Once dismissProgressDialog has nulled the dialog, this does nothing, so a dismissed
        // dialog cannot be shown again by this subscriber.
        if (progressDialog != null) {
            ivLoading.startAnimation(loadAnimation);
            progressDialog.show();
        }
    }


    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    protected abstract void _onNext(T t);


    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field turns later dismiss calls, whether from onCompleted, onError or a
            // subclass, into no-ops.
            progressDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // With no network only the network toast is shown, and the ApiException handling,
        // including the login redirect, is skipped.
        if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
            ToastUtils.getInstance().toastShow("请检查网络");
        } else {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // Either a 399 code or the exact login-prompt message starts the logout path.
                if (apiException.getCode() == 399 || apiException.getMessage().equals("请先登录哦~")) {//请先登录
                    SPUtils.clear(context);
                    // The last account and phone are read before Hawk.deleteAll and written back
                    // only when non-empty, so those two values survive while every other Hawk
                    // entry is erased.
                    String account = Hawk.get("lastAccount");
                    String phone = Hawk.get("lastPhone");
                    Hawk.deleteAll();
                    if (!TextUtils.isEmpty(account)) {
                        Hawk.put("lastAccount", account);
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        Hawk.put("lastPhone", phone);
                    }
                    SPUtils.put(context, "isfirst", "1");
                    // Several requests can fail together; only the first within 500 ms opens login.
                    if (!GetTime.getInstance().isFastDoubleClick(500)) {
                        Intent i = new Intent(context, AccountLoginActivity.class);
                        i.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
                        context.startActivity(i);
                    }
                }
                // The server message is toasted in every ApiException case, including right after
                // a login redirect.
                ToastUtils.getInstance().toastShow(e.getMessage());
            } else {
                ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
            }
        }
        LogUtils.getInstance().logE(context.getPackageName(), e.toString());
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        // Unsubscribes only while still subscribed; it does not dismiss the dialog itself.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
