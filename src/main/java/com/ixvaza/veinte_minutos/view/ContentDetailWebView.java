package com.ixvaza.veinte_minutos.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvaza.veinte_minutos.helper.IntentHelper;

import java.lang.ref.WeakReference;

/**
 * WebView subclass implementation that is used to display article text associated with HTML tags
 * such as paragraphs, bold and italic text, image elements, etc. Links are opened in the browser
 * and the view never scrolls by itself.
 */
public class ContentDetailWebView extends WebView {

    public ContentDetailWebView(Context context) {
        super(context);
        // Every constructor casts the context to Activity, so creating this view from any other
        // context throws ClassCastException.
        setWebViewClient(new MyWebViewClient((Activity)context));
    }

    public ContentDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new MyWebViewClient((Activity)context));
    }

    public ContentDetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWebViewClient(new MyWebViewClient((Activity)context));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always reports that it cannot scroll in either direction, so parents checking
        // scrollability treat this view as fixed.
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    protected static class MyWebViewClient extends WebViewClient {
        /**
         * A weak reference keeps this client from holding the activity alive once the activity is
         * released.
         */
        protected WeakReference<Activity> mContext;

        public MyWebViewClient (Activity activity){
            mContext = new WeakReference<>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //Get the context and send the intent, if context is null the intent will not be sent
            try {
                final Activity context = mContext.get();
                if (context != null) {
                    IntentHelper.openInBrowser(context, url);
                }
            }catch (RuntimeException re){
                // Failures opening the browser are ignored.
            }
            // Returning true stops the WebView from navigating itself. Every link goes to the
            // browser, or nowhere if the activity is gone or opening fails.
            return true;
        }
    }
}
