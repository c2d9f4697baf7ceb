/*
 * Returns text sizes for five text roles according to the stored size name, with a separate table
 * per role for small, medium and large. Each table value is divided by screen density. A name
 * missing from a table gives that role's fixed default instead.
 */
package app.ads

import android.content.Context
import app.storage.PreferencesHelper

object TextSizeHelper {

    fun getTitleSize(context: Context): Float {
        // For example, medium on a density-3.0 screen gives 45 / 3 = 15.
        val size = titleSizes.getOrElse(getSizeName(context), { 29f });
        return size.pixelsToDimens(context);
    }

    fun getHeadlineSize(context: Context): Float {
        val size = headlineSizes.getOrElse(getSizeName(context), { 52f });
        return size.pixelsToDimens(context);
    }

    fun getSubtitleSize(context: Context): Float {
        val size = subtitleSizes.getOrElse(getSizeName(context), { 41f });
        return size.pixelsToDimens(context);
    }

    fun getCaptionSize(context: Context): Float {
        val size = captionSizes.getOrElse(getSizeName(context), { 46f });
        return size.pixelsToDimens(context);
    }

    fun getBodySize(context: Context): Float {
        val size = bodySizes.getOrElse(getSizeName(context), { 44f });
        return size.pixelsToDimens(context);
    }

    fun getSizeName(context: Context): String {
        return PreferencesHelper(context).getTextSize()
    }

    /**
     * The stored name should be one of the table keys; any other name makes every getter fall back
     * to its default.
     */
    fun setSizeName(context: Context, size: String) {
        PreferencesHelper(context).setTextSize(size);
    }

    /**
     * Dividing by density turns 60 into 30 on a density-2.0 screen.
     */
    private fun Float.pixelsToDimens(context: Context): Float {
        return this / context.resources.displayMetrics.density;
    }

    private val titleSizes : Map<String, Float> = mapOf(
        "small" to 31f,
        "medium" to 45f,
        "large" to 59f
    )
    private val headlineSizes : Map<String, Float> = mapOf(
        "small" to 52f,
        "medium" to 66f,
        "large" to 80f
    )
    private val subtitleSizes : Map<String, Float> = mapOf(
        "small" to 41f,
        "medium" to 55f,
        "large" to 69f
    )
    private val captionSizes : Map<String, Float> = mapOf(
        "small" to 46f,
        "medium" to 60f,
        "large" to 74f
    )
    private val bodySizes : Map<String, Float> = mapOf(
        "small" to 44f,
        "medium" to 58f,
        "large" to 72f
    )
}
