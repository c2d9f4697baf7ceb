package app.error.model

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.common.errorhandling.ErrorMessageForDialog

/**
 * The error dialog of the screens (ErrorDialogFragment.showErrorDialog): the error's title and
 * message, with retry and cancel buttons when the action can be retried, else one accept button.
 * The answer goes back as a fragment result under the dialog's tag, with "accepted" set when the
 * user chose retry or accept.
 */
class ErrorDialogs : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = requireArguments().getParcelable<ErrorMessageForDialog>(ARG_DATA)!!
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setMessage(data.message)
        if (requireArguments().getBoolean(ARG_POSITIVE)) {
            builder.setPositiveButton(R.string.error_dialog_retry) { _, _ -> answer(true) }
            builder.setNegativeButton(R.string.error_dialog_cancel) { _, _ -> answer(false) }
        } else {
            builder.setPositiveButton(R.string.error_dialog_accept) { _, _ -> answer(true) }
        }
        return builder.create()
    }

    private fun answer(accepted: Boolean) {
        parentFragmentManager.setFragmentResult(TAG, bundleOf("accepted" to accepted))
    }

    companion object {
        private const val TAG = "error_dialog"
        private const val ARG_DATA = "error_dialog_data"
        private const val ARG_POSITIVE = "error_dialog_positive"

        fun getTag(): String = TAG

        fun createDialog(errorDialogData: ErrorMessageForDialog, isPositive: Boolean): DialogFragment =
            ErrorDialogs().apply {
                arguments = bundleOf(ARG_DATA to errorDialogData, ARG_POSITIVE to isPositive)
            }
    }
}
