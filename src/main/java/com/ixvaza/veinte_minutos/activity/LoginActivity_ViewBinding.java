/*
 * Binds LoginActivity's user name and password fields and wires the login and forgotten-password
 * views to the activity's click handlers. unbind clears the fields and removes both listeners
 * before the base binding is cleared.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class LoginActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the login button's listener.
   */
  private View view331b;

  /**
   * Kept so that unbind can remove the forgotten-password listener.
   */
  private View view33dd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    view331b = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before passing the click to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_text, "method 'onForgottenPasswordClicked'");
    view33dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgottenPasswordClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mPassword = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view331b.setOnClickListener(null);
    view331b = null;
    view33dd.setOnClickListener(null);
    view33dd = null;

    super.unbind();
  }
}
