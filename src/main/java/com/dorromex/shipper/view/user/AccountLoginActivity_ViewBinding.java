/*
 * Looks up the login screen's views from a source view, stores them in AccountLoginActivity's
 * fields, and gives each clickable view a debounced listener that forwards to
 * target.onViewClicked. Each clickable view is also kept in a private field of this class so
 * unbind can detach its listener. unbind nulls every target field first and then clears those
 * listeners. Construction and unbind form a pair, and a binding cannot be reused after unbind.
 */
package com.dorromex.shipper.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

/**
 * Binds the login screen's views by id. All eleven clickable ids go to onViewClicked(View); the
 * phone, account and verify-code inputs are bound without listeners.
 */
public class AccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks the binding as already released.
   */
  private AccountLoginActivity target;

  /**
   * These are eleven saved views, one per listener. unbind nulls the activity's fields before it
   * clears listeners, so these copies are what still reach the views at that point.
   */
  private View ivWxLoginView;
  private View tvSendMsgView;
  private View tvForgetPwdClickView;
  private View llEyeClickView;
  private View ivAccountLoginView;
  private View ivGoView;
  private View tvPrivacyProtocolView;
  private View tvServiceProtocolView;
  private View rlBackView;
  private View llCkView;
  private View tvOneKeyLoginView;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // Views are found from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any ancestor of the login layout, and each lookup searches under it by id.
   */
  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    // view is reused for every clickable id, in four steps: find it, cast it into the target
    // field, remember it, then attach the listener.
    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivWxLogin, "field 'ivWxLogin' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and names ivWxLogin in the message.
    target.ivWxLogin = Utils.castView(view, R.id.ivWxLogin, "field 'ivWxLogin'", ImageView.class);
    ivWxLoginView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Plain inputs use findRequiredViewAsType, which finds and casts in one call and keeps no
    // extra reference here.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSendMsg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tvSendMsg, "field 'tvSendMsg'", TextView.class);
    tvSendMsgView = view;
    // Each clickable id gets its own listener instance, and every one of them calls the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPwdClick, "field 'tvForgetPwdClick' and method 'onViewClicked'");
    target.tvForgetPwdClick = Utils.castView(view, R.id.tvForgetPwdClick, "field 'tvForgetPwdClick'", TextView.class);
    tvForgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    // ivEye is bound as a plain field, while its wrapper llEyeClick takes the taps.
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEyeClick, "field 'llEyeClick' and method 'onViewClicked'");
    target.llEyeClick = Utils.castView(view, R.id.llEyeClick, "field 'llEyeClick'", LinearLayout.class);
    llEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAccountLogin, "field 'ivAccountLogin' and method 'onViewClicked'");
    target.ivAccountLogin = Utils.castView(view, R.id.ivAccountLogin, "field 'ivAccountLogin'", ImageView.class);
    ivAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherLoginType = Utils.findRequiredViewAsType(source, R.id.llOtherLoginType, "field 'llOtherLoginType'", LinearLayout.class);
    target.llPhoneLoginCon = Utils.findRequiredViewAsType(source, R.id.llPhoneLoginCon, "field 'llPhoneLoginCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivGo, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.ivGo, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAccountLoginCon = Utils.findRequiredViewAsType(source, R.id.llAccountLoginCon, "field 'llAccountLoginCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrivacyProtocol, "field 'tvPrivacyProtocol' and method 'onViewClicked'");
    target.tvPrivacyProtocol = Utils.castView(view, R.id.tvPrivacyProtocol, "field 'tvPrivacyProtocol'", TextView.class);
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceProtocol, "field 'tvServiceProtocol' and method 'onViewClicked'");
    target.tvServiceProtocol = Utils.castView(view, R.id.tvServiceProtocol, "field 'tvServiceProtocol'", TextView.class);
    tvServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    // ckProtocol has no click binding of its own; taps on its container llCk go to onViewClicked.
    target.ckProtocol = Utils.findRequiredViewAsType(source, R.id.ckProtocol, "field 'ckProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llCk, "field 'llCk' and method 'onViewClicked'");
    target.llCk = Utils.castView(view, R.id.llCk, "field 'llCk'", LinearLayout.class);
    llCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOneKeyLogin, "field 'tvOneKeyLogin' and method 'onViewClicked'");
    target.tvOneKeyLogin = Utils.castView(view, R.id.tvOneKeyLogin, "field 'tvOneKeyLogin'", TextView.class);
    tvOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginActivity target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code reading any of these fields sees null.
    target.ivWxLogin = null;
    target.etVerifyCode = null;
    target.tvSendMsg = null;
    target.tvSubTitle = null;
    target.tvTitle = null;
    target.tvForgetPwdClick = null;
    target.etPwd = null;
    target.etAccount = null;
    target.ivEye = null;
    target.llEyeClick = null;
    target.ivAccountLogin = null;
    target.llOtherLoginType = null;
    target.llPhoneLoginCon = null;
    target.ivGo = null;
    target.llAccountLoginCon = null;
    target.tvPrivacyProtocol = null;
    target.tvServiceProtocol = null;
    target.rlBack = null;
    target.etPhoneNumber = null;
    target.ckProtocol = null;
    target.llCk = null;
    target.tvOneKeyLogin = null;

    // The listeners capture the activity, so they are removed as well.
    ivWxLoginView.setOnClickListener(null);
    // Nulling the saved view drops this binding's reference to it once its listener is gone.
    ivWxLoginView = null;
    tvSendMsgView.setOnClickListener(null);
    tvSendMsgView = null;
    tvForgetPwdClickView.setOnClickListener(null);
    tvForgetPwdClickView = null;
    llEyeClickView.setOnClickListener(null);
    llEyeClickView = null;
    ivAccountLoginView.setOnClickListener(null);
    ivAccountLoginView = null;
    ivGoView.setOnClickListener(null);
    ivGoView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
    tvServiceProtocolView.setOnClickListener(null);
    tvServiceProtocolView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCkView.setOnClickListener(null);
    llCkView = null;
    tvOneKeyLoginView.setOnClickListener(null);
    tvOneKeyLoginView = null;
  }
}
