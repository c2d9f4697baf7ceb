package com.ixvaza.veinte_minutos.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvaza.veinte_minutos.core.Content;

/**
 * Hands a content, a link, a mail or a store page to the apps of the device.
 */
public class IntentHelper {

    /**
     * Offers the content's title and link to the apps that share text; without a content (one
     * that did not load) it shares nothing.
     */
    public static void share(Context context, Content content) {
        if (content == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + " " + content.getPermalink());
        context.startActivity(Intent.createChooser(intent, content.getTitle()));
    }

    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendEmail(Context context, String to, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * The store app's page of the package, or its web page when no store app is installed.
     */
    public static void openGooglePlayPage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openInBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
