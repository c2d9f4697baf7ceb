/*
 * Connects the base fragment's optional snackbar anchor to its inflated view: the constructor
 * looks up the view by id and stores it, or null if absent. unbind clears the field, and a second
 * call throws.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.mSnackBarPosition = Utils.findOptionalViewAsType(source, R.id.snackbar_position, "field 'mSnackBarPosition'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSnackBarPosition = null;
    }
}
