/*
 * Binds WebViewActivity's annotated view fields by resource id and clears them on unbind, chaining
 * to the base activity binding for the fields it inherits. The one-argument constructor uses the
 * window's decor view as the root to search.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ProgressView;

public class WebViewActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, naming the field in the
        // message.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_view, "field 'webview'", WebView.class);
        target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", ProgressView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.privacyConfig = Utils.findRequiredView(source, R.id.tv_privacy_config, "field 'privacyConfig'");
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.progress_view = null;
        target.swipeRefresh = null;
        target.privacyConfig = null;

        // The base binding clears its own fields after this class has cleared its own.
        super.unbind();
    }
}
