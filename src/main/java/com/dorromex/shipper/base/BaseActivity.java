/*
 * Base for every screen: each lifecycle callback pushes the matching ActivityLifeCycleEvent into
 * lifecycleSubject, so a request wrapped with RxHelper.handleResult stops once the event it was
 * bound to arrives. It also owns one loading dialog, built on first use, that showCommonDialog
 * reuses and onDestroy dismisses. The remaining methods are small helpers for status bar styling,
 * toasts, empty-string checks, starting screens and pull-to-refresh colors.
 */
package com.dorromex.shipper.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dorromex.shipper.R;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.utils.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;

import rx.subjects.PublishSubject;

/**
 * 所有界面的基类：发出生命周期事件（请求绑定在 DESTROY 上），并提供常用的小工具方法。
 * 子类在自己的 onCreate 里 setContentView 之后自行调用 initData()。
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * A PublishSubject only delivers events sent after subscribing, so a request started inside
     * onCreate never sees CREATE; DESTROY is an event that reliably arrives later.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    protected String TAG = getClass().getSimpleName();

    private Dialog commonDialog;

    /**
     * Never called by this class itself.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onResume() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        // Dismissing here stops a still-showing loading dialog from outliving the window it
        // belongs to.
        dismissCommonDialog();
        super.onDestroy();
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public void setStatusBarTrans() {
        Window window = getWindow();
        // setSystemUiVisibility replaces every flag at once, so this also clears the light status
        // bar flag set by setStatusBarWhite; the two styles cannot be combined by calling both.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The status bar color set below only takes effect while the window draws system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 白色状态栏，深色图标
     */
    public void setStatusBarWhite() {
        Window window = getWindow();
        // Replacing the flags with only LIGHT_STATUS_BAR also drops the full-screen layout flags,
        // so content stops drawing under the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
    }

    public void showToast(String msg) {
        ToastUtils.getInstance().toastShow(msg);
    }

    public boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 下拉刷新的颜色
     */
    public void initSwipToRefresh(EasyRecyclerView recyclerView, Context context) {
        // The refresh spinner cycles through these three color resources in order.
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
    }

    /**
     * 阻塞式加载框，由 dismissCommonDialog 关闭
     */
    public void showCommonDialog() {
        // Built on first use and then reused; since back-press cannot close it, every show needs a
        // matching dismissCommonDialog.
        if (commonDialog == null) {
            commonDialog = new Dialog(this, R.style.MyDialog);
            commonDialog.setCancelable(false);
            commonDialog.setContentView(new ProgressBar(this));
        }
        commonDialog.show();
    }

    public void dismissCommonDialog() {
        // Does nothing if the dialog was never built or is already hidden, which lets onDestroy
        // call it unconditionally.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }
}
