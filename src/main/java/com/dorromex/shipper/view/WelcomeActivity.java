/*
 * Runs the splash screen. It reads the stored token and first-launch flag, then fetches the remote
 * config and caches the privacy URL, service phone and user-agreement URL in Hawk. If the flag is
 * "0" it shows a non-cancelable notice dialog; otherwise it goes straight to the permission step.
 * After the permission request finishes, whether granted or denied, the app is initialized and a
 * one-second timer routes to the next screen. The config call must finish first, because the
 * dialog's privacy link reads the URL cached by that response.
 */
package com.dorromex.shipper.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.models.ConfigModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.PermissionUtils;
import com.dorromex.shipper.utils.SPUtils;
import com.dorromex.shipper.view.user.AccountLoginActivity;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class WelcomeActivity extends BaseActivity {

    /**
     * Created in startMain and cancelled in onDestroy, so leaving early never triggers routing.
     */
    private CountDownTimer timer;
    /**
     * Stored as a string; "0", which is also the default when nothing is saved, selects the
     * first-launch path in both getConfig and startMain.
     */
    private String isfirst;
    private String mToken;
    /**
     * The builder and dialog are kept in fields because the click listeners created in showWormTip
     * dismiss alertDialog later.
     */
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;
    private TextView cancel;
    private TextView sure;
    private LinearLayout llLimitCon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_layout);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        // Read once here and checked only when the timer finishes, so a token change during the
        // countdown is not seen.
        mToken = MyApplication.getInstances().getToken();
        isfirst = (String) SPUtils.get(this, "isfirst", "0");
        // Every later step, including dialog, permissions and routing, is started from this
        // request's success callback; without a successful response the screen stays as it is.
        getConfig();
    }

    private void getConfig() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ConfigModel>>> observable = Api.getDefault().config(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConfigModel>>(this) {

            @Override
            protected void _onNext(List<ConfigModel> list) {
                // Only the first config entry is used; its three values are stored before
                // branching so later screens and the dialog can read them from Hawk.
                ConfigModel configModel = list.get(0);
                Hawk.put("privacy_url", configModel.getPrivacy_url());
                Hawk.put("server_mobile", configModel.getServer_mobile());
                Hawk.put("user_agreement_url",configModel.getUser_agreement_url());
                if (isfirst.equals("0")) {
                    showWormTip();
                } else {
                    startProject();
                }
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Builds the first-launch notice from a custom layout and wires three actions: open the
     * privacy page, quit, or continue.
     */
    private void showWormTip() {
        dialog = AlertDialog.newBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.worm_tip_dialog, null, false);
        cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        sure = dialogView.findViewById(R.id.tv_dialog_submit);
        llLimitCon = dialogView.findViewById(R.id.llLimitCon);
        dialog.setView(dialogView);
        // Non-cancelable, so the back key and outside taps cannot dismiss it; the user must pick
        // one of the two buttons.
        dialog.setCancelable(false);
        alertDialog = dialog.create();
        // A transparent window background lets only the inflated layout's own drawing show,
        // without the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        llLimitCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from Hawk at click time; the value was put there in getConfig before this
                // dialog was shown.
                String privacy_url = Hawk.get("privacy_url");
                Intent intent = new Intent(WelcomeActivity.this, WebviewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", privacy_url);
                startActivity(intent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Declining closes the splash without initializing the app or routing anywhere.
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProject();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * When PermissionUtils reports phone-state or storage permission lacking, both are requested
     * with code 300. The result arrives in permissionListener, and any rationale is shown through
     * mRationaleListener. Otherwise the app is initialized and routed at once.
     */
    private void startProject() {
        if (PermissionUtils.getInstance().lacksPermissions(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 申请电话状态和存储权限。
            AndPermission.with(this)
                    .requestCode(300)
                    .permission(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener).callback(permissionListener).start();
        }else {
            MyApplication.getInstances().initAll();
            startMain();
        }
    }

    /**
     * 界面启动定时器
     */
    private void startMain() {
        // A 1000 ms total with a 1000 ms interval means onFinish fires once after about one
        // second; onTick does nothing.
        timer = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // First launch always goes to NavActivity, whatever the token. Otherwise a
                // non-empty token opens MainActivity, and an empty one opens login in phone mode.
                if (isfirst.equals("0")) {
                    openActivity(NavActivity.class);
                } else {
                    if (!isEmpty(mToken)) {
                        openActivity(MainActivity.class);
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, AccountLoginActivity.class);
                        intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
                        startActivity(intent);
                    }
                }
                // Finishing the splash keeps it off the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }.start();
    }

    /**
     * Offers a custom rationale dialog. Agreeing resumes the pending permission request, while
     * refusing or cancelling aborts it, and the abort ends in permissionListener's failure path.
     */
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框。
            AlertDialog.newBuilder(WelcomeActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // 如果用户继续：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // 如果用户中断：
                            rationale.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 如果用户取消了（返回键或点在框外）：
                    rationale.cancel();
                }
            }).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash during the countdown must not open the next screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Success and failure run the same two steps, so startup continues with whatever permissions
     * were granted.
     */
    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            MyApplication.getInstances().initAll();
            startMain();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            MyApplication.getInstances().initAll();
            startMain();
        }
    };
}
