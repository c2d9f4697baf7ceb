/*
 * Tracks, in shared preferences, the distinct page ids seen in the current GMT month, and clears
 * them when the month changes.
 */
package tracking.events

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class MonthlyPageCounter private constructor(
	private val context: Context
) {

	private val prefs = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)

	internal companion object {

		internal fun getInstance(context: Context) = MonthlyPageCounter(context)
	}

	internal fun recordPage(id: String) {
		val format = SimpleDateFormat("y-MM", Locale.getDefault()).also {
			it.timeZone = TimeZone.getTimeZone("GMT")
		}

		val currentGMTDate = format.format(Calendar.getInstance(TimeZone.getTimeZone("GMT")).time)

		// Copied because SharedPreferences forbids changing the set that getStringSet returns.
		val savedPages: MutableSet<String> =
			prefs.getStringSet("page_count", setOf<String>())?.toMutableSet() ?: mutableSetOf()

		val startDate = prefs.getString("start_date", "")
		// A missing or different stored month starts a new period, so the set is emptied before
		// the id is added.
		if (currentGMTDate != startDate) {
			prefs.edit().putString("start_date", currentGMTDate).apply()
			prefs.edit().putStringSet("page_count", setOf<String>()).apply()
			savedPages.clear()
		}

		// A repeat id within the same month leaves the set unchanged.
		savedPages.add(id)
		prefs.edit().putStringSet("page_count", savedPages).apply()
	}
}
