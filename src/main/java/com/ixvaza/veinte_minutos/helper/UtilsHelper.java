/*
 * Persists the comScore id in a private SharedPreferences file named by SharedPreferenceEnum.keys,
 * and detects which mobile services platform the device offers. Readers and writers share that
 * file through getSharedPrefences.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.ixvaza.veinte_minutos.enums.ComScoreEnum;
import com.ixvaza.veinte_minutos.enums.SharedPreferenceEnum;

public class UtilsHelper {

	private static SharedPreferences getSharedPrefences(Context context) {
		return context.getSharedPreferences(SharedPreferenceEnum.keys.toString(),Context.MODE_PRIVATE);
	}

	/**
	 * Returns the stored id, or the ComScoreEnum.mNotAgree value when saveComScoreID has never
	 * stored one.
	 */
	public static String getsaveComScoreID(Context context){
		SharedPreferences sharedPreferences = getSharedPrefences(context);
		return sharedPreferences.getString(SharedPreferenceEnum.mComScoreID.toString(),ComScoreEnum.mNotAgree.getValue());
	}

	public static boolean isGooglePlayServicesAvailable(Context context) {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(context);
		return result == ConnectionResult.SUCCESS;
	}

	/**
	 * A device counts as HMS only when Google Play Services is not SUCCESS and Huawei Mobile
	 * Services is. A device offering both is treated as a Google device.
	 */
	public static boolean isHMSdevice(Context context) {
		return !isGooglePlayServicesAvailable(context)
				&& HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS;
	}

	public static void saveComScoreID(String comScoreId,Context context){
		SharedPreferences comscorePrefences = getSharedPrefences(context);
		SharedPreferences.Editor editor = comscorePrefences.edit();
		editor.putString(SharedPreferenceEnum.mComScoreID.toString(), comScoreId);
		// apply writes to disk asynchronously, but updates the in-memory preferences at once, so
		// an immediate getsaveComScoreID already sees the new id.
		editor.apply();
	}

}
