/*
 * ButterKnife binding for TwitterLoginDelegate. The constructor finds the view with id twitter in
 * the source view and stores it as the delegate's TwitterLoginButton. unbind clears that field and
 * the stored target, so the delegate no longer holds the view.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class TwitterLoginDelegate_ViewBinding implements Unbinder {
    private TwitterLoginDelegate target;

    @UiThread
    public TwitterLoginDelegate_ViewBinding(TwitterLoginDelegate target, View source) {
        this.target = target;

        target.mTwitterButton = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'mTwitterButton'",
                TwitterLoginButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwitterLoginDelegate target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTwitterButton = null;
    }
}
