/*
 * Small time utilities based on the device's default calendar: the current time as a padded
 * 24-hour string, the current epoch milliseconds, and whether a timestamp in seconds falls on
 * today's date.
 */
package com.ixvaza.veinte_minutos.core.helper;

import java.util.Calendar;

public class DateHelper {
	public static final String TAG = "DateHelper";

	public static String getCurrentDateTime() {
		Calendar c = Calendar.getInstance();
		int minutes = c.get(Calendar.MINUTE);
		int hours = c.get(Calendar.HOUR_OF_DAY);
		String minutesString = String.valueOf(minutes);
		String hoursString = String.valueOf(hours);
		// Each part is zero-padded, so 9:05 becomes "09:05"; no date is included.
		if (minutes < 10)
			minutesString = "0" + minutesString;
		if (hours < 10)
			hoursString = "0" + hoursString;
		return hoursString + ":" + minutesString;
	}

	public static long getCurrentMillis() {
		return System.currentTimeMillis();
	}

	public static boolean isTodayTimestamp(long timestamp) {
		Calendar current = Calendar.getInstance();
		Calendar date = Calendar.getInstance();
		// The argument is in seconds, so it is scaled to milliseconds before year, month and day
		// are compared.
		date.setTimeInMillis(timestamp * 1000);
		current.setTimeInMillis(DateHelper.getCurrentMillis());
		return current.get(Calendar.YEAR) == date.get(Calendar.YEAR)
				&& current.get(Calendar.MONTH) == date.get(Calendar.MONTH)
				&& current.get(Calendar.DATE) == date.get(Calendar.DATE);
	}
}
