/*
 * Connects LoginActivity's btnLgin field and its onViewClicked handler to the inflated view, and
 * undoes both in unbind. The constructor looks up the required view, casts it, and keeps it so
 * unbind can later remove the listener.
 */
package com.dorromex.shipper.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.shipper.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no view given, the window's decor view is the search root, so the activity's content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLgin, "field 'btnLgin' and method 'onViewClicked'");
    target.btnLgin = Utils.castView(view, R.id.btnLgin, "field 'btnLgin'", Button.class);
    btnLginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLgin = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnLginView.setOnClickListener(null);
    btnLginView = null;
  }
}
