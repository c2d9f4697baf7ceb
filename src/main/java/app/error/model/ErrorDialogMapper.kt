/*
 * Converts an ErrorBundle into the dialog message model, resolving string resources through the
 * given Context.
 */
package app.error.model

import android.content.Context
import com.talrelio.mobile.android.dorvolin.app.common.errorhandling.ErrorMessageForDialog
import com.ixvaza.veinte_minutos.R

object ErrorDialogMapper {
    /**
     * The title is always the same resource, the body comes from the bundle's stringId, and the
     * action and error enums are passed as their numeric codes.
     */
    fun toDialogMessage(context: Context, errorBundle: ErrorBundle): ErrorMessageForDialog = with(context) {
        ErrorMessageForDialog(
                getString(R.string.error_dialog_title),
                getString(errorBundle.stringId),
                errorBundle.debugMessage,
                errorBundle.appAction.code,
                errorBundle.appError.code
        )
    }
}
