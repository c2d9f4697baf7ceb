// Stand-in for the Taboola SDK's classic widget unit (the registry here serves no Taboola artifact):
// a plain frame that loads no recommendations.
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;

public class TBLClassicUnit extends FrameLayout {

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private WebView mWebView;

    public WebView getTblWebView() {
        if (mWebView == null) {
            mWebView = new WebView(getContext());
        }
        return mWebView;
    }

    public TBLClassicUnit setPublisherName(String publisherName) {
        return this;
    }

    public TBLClassicUnit setUnitExtraProperties(HashMap<String, String> properties) {
        return this;
    }

    public TBLClassicUnit setTargetType(String targetType) {
        return this;
    }

    public void fetchContent() {
    }

    public void reset() {
    }

    public void onDestroy() {
    }
}
