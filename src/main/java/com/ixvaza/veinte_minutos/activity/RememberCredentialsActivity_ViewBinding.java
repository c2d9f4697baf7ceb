/*
 * Binds the user name field and wires the remember password button to onLoginButtonClicked on the
 * credentials screen, after the base activity's own bindings. The button is kept in a field so
 * that unbind can detach its listener and then clear that field, the user name field and the
 * target.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class RememberCredentialsActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
    private RememberCredentialsActivity target;

    private View rememberPasswordButton;

    @UiThread
    public RememberCredentialsActivity_ViewBinding(RememberCredentialsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RememberCredentialsActivity_ViewBinding(final RememberCredentialsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.remember_password_button, "method 'onLoginButtonClicked'");
        rememberPasswordButton = view;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // double tap does not start two RememberCredentialsTask requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoginButtonClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RememberCredentialsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserName = null;

        // Removing the listener drops the button's reference to the activity through the click
        // handler.
        rememberPasswordButton.setOnClickListener(null);
        rememberPasswordButton = null;

        super.unbind();
    }
}
