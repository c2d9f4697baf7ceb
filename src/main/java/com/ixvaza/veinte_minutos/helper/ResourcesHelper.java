/*
 * Static wrappers around Resources lookups, with getDrawable choosing the overload that the
 * running API level offers.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class ResourcesHelper {

    public static int getColorResource(Context context, @ColorRes int color) {
        return context.getResources().getColor(color);
    }

    /**
     * The two-argument getDrawable with a null theme is only available from API 21, so older
     * devices use the one-argument form.
     */
    public static Drawable getDrawable(Resources resources, @DrawableRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(id, null);
        }
        return resources.getDrawable(id);
    }

    public static String getStringResource(final Context context, final int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Both tablet checks just read the boolean resource passed in. The caller's resId, not the
     * method name, decides which configuration value is tested.
     */
    public static boolean isBigTablet(final Context context, final int resId) {
        return context.getResources().getBoolean(resId);
    }

    public static boolean isTablet(final Context context, final int resId) {
        return context.getResources().getBoolean(resId);
    }

}
