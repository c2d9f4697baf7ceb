/*
 * Lets page JavaScript resize its WebView to fit the page's content height. The context must be an
 * Activity, and setWebview must be called before the page first calls resize.
 */
package com.ixvaza.veinte_minutos.helper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class MyJavaScriptInterface {

    private Context context;
    private WebView webview;

    public MyJavaScriptInterface(Context context) {
        this.context = context;
    }

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @JavascriptInterface
    public void resize(final float width, final float height) {
        Log.i("JavaScriptInterface", "resize:" + width + "x" + height);

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {

                // A width of 0 with weight 1 fills the row space left in a LinearLayout parent.
                // The height is the page height in dp converted to px, plus 16dp. Example: height
                // 250 at density 2.0 gives 500 + 32 = 532 px.
                webview.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        (int) (height * context.getResources()
                                .getDisplayMetrics().density
                                + dipToPixels(context,16)
                        ),
                        1.0f));
                webview.setInitialScale(1);
            }
        });
    }

    public void setWebview(WebView webview) {
        this.webview = webview;
    }
}
