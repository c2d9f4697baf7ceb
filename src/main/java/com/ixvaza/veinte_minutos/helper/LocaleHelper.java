/*
 * Sets a Spain Spanish text locale on TextViews. Below API 17, where setTextLocale is unavailable,
 * the call does nothing.
 */
package com.ixvaza.veinte_minutos.helper;

import android.os.Build;
import android.widget.TextView;

import java.util.Locale;

public class LocaleHelper {

    private static final Locale mSpanishLocale;

    static {
        mSpanishLocale = new Locale("es", "ES");
    }

    public static void setSpanishLocale(TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextLocale(mSpanishLocale);
        }
    }
}
