/*
 * Checks whether Google Play services is usable and, when the problem is one the user can fix,
 * shows the library's error dialog. The dialog lives in a static field shared by every caller so
 * repeated checks don't stack dialogs. Call onPause from the activity's own onPause to dismiss the
 * dialog and drop it.
 */
package com.ixvaza.veinte_minutos.helper;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesHelper {

    private static Dialog mErrorDialog;

    public static boolean checkGooglePlayAvailability(final Activity activity) {
        final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        boolean result = true;
        if (resultCode != ConnectionResult.SUCCESS) {
            result = false;
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // A new dialog is built only when none exists or the last one was closed.
                if (mErrorDialog == null || !mErrorDialog.isShowing()) {
                    mErrorDialog = GooglePlayServicesUtil.getErrorDialog(
                            resultCode, activity,
                            1);
                    mErrorDialog.show();
                }
            }
        }
        return result;
    }

    public static void onPause() {
        if (mErrorDialog != null) {
            if (mErrorDialog.isShowing()) {
                mErrorDialog.dismiss();
            }
            mErrorDialog = null;
        }
    }
}
