/*
 * ButterKnife binding for GooglePlusLoginDelegate. The constructor finds the view with id google
 * in the source view and stores it as a plain Button in the delegate. unbind clears that field and
 * the stored target.
 */
package com.ixvaza.veinte_minutos.activity.delegate;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class GooglePlusLoginDelegate_ViewBinding implements Unbinder {
    private GooglePlusLoginDelegate target;

    @UiThread
    public GooglePlusLoginDelegate_ViewBinding(GooglePlusLoginDelegate target, View source) {
        this.target = target;

        target.mGooglePlusButton = Utils.findRequiredViewAsType(source, R.id.google, "field 'mGooglePlusButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GooglePlusLoginDelegate target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGooglePlusButton = null;
    }
}
