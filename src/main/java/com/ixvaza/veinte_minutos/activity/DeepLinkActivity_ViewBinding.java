package com.ixvaza.veinte_minutos.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ProgressView;

/**
 * Adds the mProgressView binding on top of the parent bindings.
 */
public class DeepLinkActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
    private DeepLinkActivity target;

    @UiThread
    public DeepLinkActivity_ViewBinding(DeepLinkActivity target) {
        // Binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeepLinkActivity_ViewBinding(DeepLinkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressView.class);
    }

    @Override
    public void unbind() {
        DeepLinkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;

        super.unbind();
    }
}
