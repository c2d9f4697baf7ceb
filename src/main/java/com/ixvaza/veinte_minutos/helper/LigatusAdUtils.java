/*
 * Fills a WebView with a small HTML page that pulls in an external ad script chosen by ad type.
 * initializeWebView enables JavaScript, because the page's only content comes from that script,
 * then loads the page built by getHtml as inline UTF-8 HTML.
 */
package com.ixvaza.veinte_minutos.helper;

import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class LigatusAdUtils {

    private static final String LOG_TAG = "LigatusAdUtils";

    /**
     * Throwing here keeps the class static-only, even if the constructor is reached through
     * reflection.
     */
    private LigatusAdUtils() throws InstantiationException {
        throw new InstantiationException("LigatusAdUtils class cannot be instantiated");
    }

    @SuppressWarnings("unused")
    public static void initializeWebView(@NonNull WebView webView, @NonNull Type adType) {
        webView.getSettings().setJavaScriptEnabled(true);
        String html = getHtml(adType);
        webView.loadData(html, "text/html; charset=utf-8", "UTF-8");
    }

    @NonNull
    private static String getHtml(@NonNull Type adType) {
        // A fixed head and closing tags wrap the chosen body fragment, so every type yields a
        // complete document.
        StringBuilder builder = new StringBuilder(1024);
        builder.append("<!doctype html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "\n" +
                "  <title>Ligatus Ads</title>\n" +
                "  <meta name=\"description\" content=\"A Ligatus Ad\">\n" +
                "  <meta name=\"author\" content=\"Sample Works Ltd.\">\n" +
                "\n" +
                "</head>\n" +
                "\n" +
                "<body>\n");
        // adType must be non-null, since switching on a null enum throws NullPointerException.
        switch (adType) {
            case END_ARTICLE:
                builder.append("  <script type=\"text/javascript\" src=\"https://a.ligatus.com/?ids=110823&t=js\"></script>");
                break;
            case STICKY:
                builder.append("  <script type=\"text/javascript\" src=\"https://a.ligatus.com/?ids=110819&t=js\"></script>");
                break;
            // The two in-feed types load the same script and differ only in the id of the empty
            // div placed before it.
            case IN_FEED_1:
                builder.append("  <div id=\"lig_20minutos_App_Home_1\"></div>\n" +
                        "  <script type=\"text/javascript\" src=\"https://a.ligatus.com/?ids=110821&t=js\"></script>");
                break;
            case IN_FEED_2:
                builder.append("  <div id=\"lig_20minutos_App_Home_2\"></div>\n" +
                        "  <script type=\"text/javascript\" src=\"https://a.ligatus.com/?ids=110821&t=js\"></script>");
                break;
            // A type without its own case logs an error and puts a Spanish apology text in place
            // of the ad, so the WebView still gets a valid page.
            default:
                Log.e(LOG_TAG, "Unknown Ligatus Ad type");
                builder.append(" <p>Lo sentimos, pero este anuncio no se ha podido obtener</p>");
                break;
        }
        builder.append("\n" +
                "</body>\n" +
                "\n" +
                "</html>");
        return builder.toString();
    }

    public enum Type {
        IN_FEED_1,
        IN_FEED_2,
        STICKY,
        END_ARTICLE,

    }



}
