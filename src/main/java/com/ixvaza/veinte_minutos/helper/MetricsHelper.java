/*
 * Converts a size in dp to pixels through the context's display metrics; the float is not rounded,
 * so 10 dp at density 2.75 gives 27.5.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent sizes to pixels.
 */
public class MetricsHelper {

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
