/*
 * ButterKnife binding for FacebookLoginDelegate. The constructor finds the view with id facebook
 * in the source view and stores it in the delegate's button field. unbind clears both that field
 * and the stored target.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.ixvaza.veinte_minutos.R;

public class FacebookLoginDelegate_ViewBinding implements Unbinder {
    private FacebookLoginDelegate target;

    @UiThread
    public FacebookLoginDelegate_ViewBinding(FacebookLoginDelegate target, View source) {
        this.target = target;

        target.mFacebookButton = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'mFacebookButton'", LoginButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacebookLoginDelegate target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFacebookButton = null;
    }
}
