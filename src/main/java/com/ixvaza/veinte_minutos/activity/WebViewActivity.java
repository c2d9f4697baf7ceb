/*
 * Shows a URL in a WebView under a toolbar titled from the intent, and pull-to-refresh reloads it.
 * Each load, the first one in onCreate and each swipe, appends the Didomi consent query string to
 * the URL. A flag set before each load tells success from failure: an error swaps in an inline
 * HTML message. The WebView's state is saved and restored across recreation instead of reloading.
 * On the privacy policy URL, a link opens the Didomi preferences screen.
 */
package com.ixvaza.veinte_minutos.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ProgressView;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public class WebViewActivity extends BaseNavigationUpActivity implements
        SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "WebViewActivity";
    private static final String EXTRA_URL_STRING = "urlString";
    private static final String EXTRA_TITLE_STRING = "titleString";
    private String title;
    private String url;
    /**
     * Set true before each load and false by onReceivedError; onPageFinished reveals the WebView
     * only while it is still true.
     */
    private boolean webviewSuccess;

    @BindView(R.id.webview_view)
    WebView webview;
    @BindView(R.id.progress_view)
    ProgressView progress_view;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_privacy_config)
    View privacyConfig;

    /**
     * A null title leaves the toolbar uninitialized. url must be non-null, since onCreate and
     * onRefresh call methods on it.
     */
    public static Intent from(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);

        intent.putExtra(EXTRA_TITLE_STRING, title);
        intent.putExtra(EXTRA_URL_STRING, url);

        return intent;
    }

    /**
     * Assumes the intent carries extras, as from() builds it.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        title = extras.getString(EXTRA_TITLE_STRING);
        url = extras.getString(EXTRA_URL_STRING);
    }

    /**
     * Shows the WebView and hides the progress view; used after a good load, after an error, and
     * on restore.
     */
    private void refreshVisibility(){

        if(webview.getVisibility() == View.GONE){
            webview.setVisibility(View.VISIBLE);
        }
        if(progress_view.isVisible()){
            progress_view.setVisibility(View.GONE);
        }
    }

    private void showError(WebView webview){
        String message = getString(R.string.webview_error);
        // Wraps the localized message in a centred flex div, then percent-encodes the whole HTML
        // for loadData.
        message = "<div style=\"height:100%;display:flex;justify-content:center;align-items:center;\">" + message + "</div>";
        String html = "<html>"+message+"</html>";
        String encodedHtml = Uri.encode(html);
        webview.loadData(encodedHtml, "text/html", "UTF-8");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        ButterKnife.bind(this);

        readExtras();

        if (title != null) {
            initializeToolbar(title);
        }

        swipeRefresh.setOnRefreshListener(this);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // After an error the flag is false and onReceivedError has already handled
                // visibility; the refresh spinner stops either way.
                if(webviewSuccess) {
                    refreshVisibility();
                }

                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Loading the error HTML fires onPageFinished again, which finds the flag false.
                super.onReceivedError(view, errorCode, description, failingUrl);
                webviewSuccess = false;
                showError(view);
                refreshVisibility();
            }
        });

        // A fresh start loads the page; on recreation, the state restored in
        // onRestoreInstanceState is shown without a reload.
        if (savedInstanceState == null) {
            onRefresh();
        } else {
            refreshVisibility();
        }

        // The privacy settings link appears only on the privacy policy page, though its click
        // handler is set either way.
        if(url.equals(getString(R.string.privacity_policy_url))){
            this.privacyConfig.setVisibility(View.VISIBLE);
        }

        this.privacyConfig.setOnClickListener((View v) -> {
            try {
                Didomi.getInstance().showPreferences(WebViewActivity.this);
            } catch (DidomiNotReadyException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onRefresh() {
        String query = "";
        try {
            // If Didomi is not ready, the query stays empty and the URL still gets its separator
            // appended.
            query = Didomi.getInstance().getQueryStringForWebView();
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }

        // For example, a URL with no query gets "?" plus the consent string, while one that
        // already contains "?" gets "&" plus it.
        String token = "?";
        if(url.contains(token)){
            token = "&";
        }

        webviewSuccess = true;
        webview.loadUrl(url + token + query);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webview.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's history so that onRestoreInstanceState can bring the page back.
        webview.saveState(outState);
    }
}
