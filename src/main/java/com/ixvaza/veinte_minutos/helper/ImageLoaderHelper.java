/*
 * Loads images with Picasso in two ways. loadImage fetches asynchronously into an ImageView on the
 * UI thread, capped to a size derived from the screen. loadNotificationIcon fetches a Bitmap
 * synchronously on a worker thread for notifications and falls back to the app icon.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.squareup.picasso.Picasso;

import java.io.IOException;

@SuppressWarnings({"WeakerAccess", "ResultOfMethodCallIgnored"})
public class ImageLoaderHelper {

    private static final String TAG = "ImageLoaderHelper";

    @UiThread
    public static void loadImage(final Context context, final String imageUrl, final ImageView imageView, boolean showError) {
        if (!TextUtils.isEmpty(imageUrl)) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int targetWidth = displayMetrics.widthPixels / 2;
            int targetHeight = displayMetrics.heightPixels / 2;

            Log.i(TAG, "Resizing image to (w,h) -> (" + targetWidth +
                    "," + targetHeight + ")");

            // The cap is the geometric mean of half the screen width and half the screen height,
            // used as a square bound. Example: a 1080x1920 screen gives 540x960, and sqrt(518400)
            // = 720, so images fit inside 720x720 and keep their aspect ratio; onlyScaleDown
            // leaves smaller images at their own size.
            int maxSize = (int) Math.ceil(Math.sqrt(targetWidth * targetHeight));

            if (showError) {
                Picasso.get().load(imageUrl).resize(maxSize, maxSize).centerInside().onlyScaleDown().error(R.drawable.placeholder_4x3).into(imageView);
            } else {
                Picasso.get().load(imageUrl).resize(maxSize, maxSize).centerInside().onlyScaleDown().into(imageView);
            }
        } else {
            // With an empty url the ImageView keeps whatever it showed before.
            Log.w(TAG, "Image url should not be empty");
        }
    }

    @WorkerThread
    public static Bitmap loadNotificationIcon(Context context, IncomingNotification incomingNotification) {
        try {
            String bigImgUrl = incomingNotification.getBigImgUrl();
            if (!TextUtils.isEmpty(bigImgUrl)) {
                // get() blocks until the image is downloaded, which is why this must run off the
                // main thread.
                return Picasso.get()
                        .load(bigImgUrl)
                        .noFade()
                        .error(R.drawable.app_icon)
                        .get();
            } else {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
            }
        } catch (IOException e) {
            Log.e(TAG, "Error while loading notification icon", e);
            // Callers must handle null, which is returned when the download fails.
            return null;
        }
    }
}
