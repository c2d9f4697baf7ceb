/*
 * Opens a web address outside the app through a chain of fallbacks: first the system browser
 * selector, then one specific browser package, then a chooser. The chooser lists every app that
 * can view the URL except this one, and a toast appears when there are none. Each step runs only
 * when the previous one throws ActivityNotFoundException, and openUrl is the only public entry
 * point.
 */
package app.ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.webkit.URLUtil
import android.widget.Toast
import com.ixvaza.veinte_minutos.R

object ExternalLinkOpener {

    private fun openWithChooser(context: Context, url: String) {

        val siteIntent = Intent()
        siteIntent.action = Intent.ACTION_VIEW
        siteIntent.data = Uri.parse(url)

        // From Tiramisu on, the query takes ResolveInfoFlags instead of an int; both branches pass
        // no flags.
        val pm: PackageManager = context.packageManager
        val resolveInfos =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) pm.queryIntentActivities(
                siteIntent,
                0
            ) else pm.queryIntentActivities(
                siteIntent,
                PackageManager.ResolveInfoFlags.of(0)
            )
        val selfPackageName = context.packageName
        // Offer every handler except this app itself
        val intents: MutableList<Intent> = ArrayList<Intent>()
        for (resolveInfo in resolveInfos) {
            val activityPackage = resolveInfo.activityInfo.packageName
            if (selfPackageName != activityPackage) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.setPackage(activityPackage)
                intents.add(intent)
            }
        }
        // The first candidate becomes the chooser's main intent and the rest go in
        // EXTRA_INITIAL_INTENTS; with three handlers, the chooser gets one target plus two extras.
        if (intents.size > 0) {
            val chooser = Intent.createChooser(intents.removeAt(0),
            "Abrir enlace con")
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
            intents.toTypedArray<Parcelable>())
            // NEW_TASK is required when the given context is not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } else {
            Toast.makeText(
                context, context.getString(R.string.error_no_compatible_browser),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun openWithFallback(context: Context, url: String) {
        try {
            this.openWithChooser(context, url)
        } catch (e: ActivityNotFoundException) {
            // Reached if no activity accepts the chooser itself; it shows the same message as the
            // empty-handler case.
            Toast.makeText(context, context.getString(R.string.error_no_compatible_browser), Toast.LENGTH_LONG).show()
        }
    }
    private fun openHuaweiBrowser(context: Context, url: String) {
        try {
            val notSelectorIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            notSelectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            notSelectorIntent.setPackage("com.huawei.browser")
            context.startActivity(notSelectorIntent)
        } catch (e: ActivityNotFoundException) {
            this.openWithFallback(context, url)
        }
    }
    fun openUrl(context: Context?, url: String?) {
        // A null context, a null URL or a URL that URLUtil rejects is dropped silently.
        if (context == null || url == null || !URLUtil.isValidUrl(url)) return
        try {
            // Targets the default browser app through the CATEGORY_APP_BROWSER selector, with the
            // URL as the intent data.
            val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            selectorIntent.data = Uri.parse(url)
            selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(selectorIntent)
        } catch (exception: ActivityNotFoundException) {
            this.openHuaweiBrowser(context, url)
        }
    }


}
