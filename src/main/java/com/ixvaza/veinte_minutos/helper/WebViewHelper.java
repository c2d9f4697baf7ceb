/*
 * Sets up WebViews that show article intro and body HTML, and loads that HTML wrapped in a cached
 * header and a themed body. The header is read from assets once and kept in a static field shared
 * by all calls. Lifecycle helpers forward pause, resume and destroy, ignoring a null WebView.
 */
package com.ixvaza.veinte_minutos.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.helper.IOHelper;
import com.ixvaza.veinte_minutos.event.IntroWebviewLoadedEvent;

public class WebViewHelper {

    private static final String TAG = "WebViewHelper";
    private static final String CLASS_INTRO = "wvintro";
    private static final String CLASS_BODY = "wvbody";
    private static final String HTML_CONTENT_TYPE = "text/html";
    private static final String HTML_ENCODING = "UTF-8";
    /**
     * Cached text of header.htm, shared across all WebViews; getHtmlHeader reloads it whenever it
     * is still empty.
     */
    private static String mHtmlHeader;

    /**
     * Configured the same way as the intro WebView: common settings plus JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureDetailWebview(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        configureGeneralSettings(webView, webSettings);
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Wide viewport with overview mode fits the page to the screen width. TEXT_AUTOSIZING is only
     * applied from KitKat on.
     */
    private static void configureGeneralSettings(WebView webView, WebSettings webSettings) {
        disableTextSelection(webView);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Allows JS alert on webview
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setDefaultTextEncodingName(HTML_ENCODING);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureIntroductionTextWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        configureGeneralSettings(webView, webSettings);
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Child views are removed before destroy(); a null WebView is ignored.
     */
    public static void destroy(WebView webView) {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Returning true from onLongClick consumes the long press, so no selection handles or context
     * menu appear.
     */
    private static void disableTextSelection(WebView webView) {
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                return true;
            }});
        webView.setLongClickable(false);
    }

    /**
     * The asset is read only while the cache is empty, so an empty header file would be re-read on
     * every call.
     */
    private static String getHtmlHeader(Context context) {
        if (TextUtils.isEmpty(mHtmlHeader)) {
            mHtmlHeader = IOHelper.readFileFromAssets(context, "header.htm");
        }
        return mHtmlHeader;
    }

    public static void loadDetailWebView(WebView webView, Content content, AppTheme appTheme) {
        String contentText = content.getText();
        loadHtmlWithTheme(webView, contentText, appTheme, CLASS_BODY);
    }

    /**
     * Empty content is logged and not loaded. With a null theme the raw content is loaded without
     * header or body wrapper. With a theme whose getCssTheme() returns "t1" and CLASS_BODY, the
     * body tag becomes class="t1 wvbody".
     */
    private static void loadHtmlWithTheme(WebView webView, String contentText, AppTheme appTheme,
            String paragraphId) {

        if (TextUtils.isEmpty(contentText)) {
            Log.w(TAG, "Trying to load empty html in webview");
            return;
        }

        // The builder closes body and html but never opens html, so the header text supplies the
        // start of the document.
        if (appTheme != null) {
            String headerHtml = getHtmlHeader(webView.getContext());
            StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append(headerHtml);
            // Adds the theme class and the paragraph class to the body
            htmlBuilder.append("<body class=\"");
            htmlBuilder.append(appTheme.getCssTheme());
            htmlBuilder.append(" ");
            htmlBuilder.append(paragraphId);
            htmlBuilder.append("\">");
            htmlBuilder.append("<div id=\"mainBodyArticleWebView\">");
            htmlBuilder.append(contentText);
            htmlBuilder.append("</div>");
            htmlBuilder.append("</body>");
            htmlBuilder.append("</html>");
            contentText = htmlBuilder.toString();
        }
        // Relative links and resources in the content resolve against this base url; no history
        // url is passed.
        String baseUrl = "https://www.news-portal.example/";
        webView.loadDataWithBaseURL(baseUrl, contentText, HTML_CONTENT_TYPE, HTML_ENCODING, null);
    }

    /**
     * When the article has no intro text, the WebView is left untouched and
     * IntroWebviewLoadedEvent is published right away for that article.
     */
    public static void loadIntroWebView(WebView webView, Article article, AppTheme appTheme) {
        String introText = article.getIntroText();
        if (TextUtils.isEmpty(introText)) {
            EventBus.publish(article, new IntroWebviewLoadedEvent(article));
            return;
        }

        loadHtmlWithTheme(webView, introText, appTheme, CLASS_INTRO);
    }

    /**
     * Pause and resume do nothing for a null WebView, so callers need no null check.
     */
    public static void pause(WebView webView) {
        if (webView != null) {
            webView.onPause();
        }
    }

    public static void resume(WebView webView) {
        if (webView != null) {
            webView.onResume();
        }
    }
}
