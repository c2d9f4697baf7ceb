/*
 * Converts HTML to styled text and strips the newlines that block tags leave at the end, so views
 * show no blank space below the text.
 */
package com.ixvaza.veinte_minutos.helper;

import android.text.Html;
import android.text.TextUtils;

public class HtmlTextHelper {

    public static CharSequence formatText(final String text) {
        return trimSpanned(Html.fromHtml(text));
    }

    private static CharSequence trimSpanned(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        // Only '\n' is removed; trailing spaces or '\r' stay.
        while (charSequence.length() > 0 && charSequence.charAt(charSequence.length() - 1) == '\n') {
            charSequence = charSequence.subSequence(0, charSequence.length() - 1);
        }
        return charSequence;
    }
}
