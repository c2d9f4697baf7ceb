/*
 * Base fragment that offers subclasses three view-setup hooks and a helper that shows one
 * non-cancelable error dialog at a time. The helper logs the error, builds dialog data with
 * ErrorDialogMapper, shows the dialog under a shared tag and forwards its fragment result to an
 * ErrorDialogListener.
 */
package errordialog

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.error.model.ErrorDialogs
import logging.Logger

open class ErrorDialogFragment : Fragment() {

    @CallSuper
    protected open fun onViewBound(savedInstanceState: Bundle?) {

    }

    @CallSuper
    protected open fun onViewFinished(savedInstanceState: Bundle?) {

    }

    @CallSuper
    protected open fun onViewSetup(savedInstanceState: Bundle?) {

    }

    protected fun showErrorDialog(errorBundle: ErrorBundle, listener: ErrorDialogListener, isPositive: Boolean = true) {
        // Logs the throwable's localized message, or the bundle's debug message when that is null.
        errorBundle.throwable.localizedMessage
            ?.let { message ->
                Logger.logError(message)
            } ?: Logger.logError(errorBundle.debugMessage)

        val activity = activity
        if (activity == null) {
            Logger.logError("Activity is null")
            return
        }

        val errorController = ErrorDialogs.Companion
        val tag = errorController.getTag()

        val fragmentManager = activity.supportFragmentManager

        val existingDialog = fragmentManager.findFragmentByTag(tag) as? DialogFragment
        // Skips showing when a dialog with the same tag is already visible and not being removed,
        // so repeated errors do not stack dialogs.
        if (existingDialog?.isRemoving == false && existingDialog?.dialog?.isShowing == true) {
            Logger.logWarning("Error dialog is already shown")
            return
        }

        val errorDialogData = ErrorDialogMapper.toDialogMessage(activity, errorBundle)
        val dialogFragment = errorController.createDialog(
            errorDialogData = errorDialogData,
            isPositive,
        )

        // Showing commits a fragment transaction, which throws after state is saved, so the dialog
        // is dropped instead.
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            return
        }

        // Since it cannot be dismissed by back press or outside touch, the fragment result is the
        // only exit path.
        dialogFragment.isCancelable = false
        dialogFragment.show(fragmentManager, tag)
        // The listener is keyed by the dialog tag and removed with this fragment's view lifecycle;
        // a missing "accepted" key reads as false and reports cancellation.
        fragmentManager.setFragmentResultListener(tag, viewLifecycleOwner) { key, bundle ->
            if (bundle.getBoolean("accepted")) {
                listener.onDialogResult(errorBundle.appAction.code, isPositive)
            } else {
                listener.onDialogCancelled(errorBundle.appAction.code)
            }
        }
    }

    /**
     * Hooks run in a fixed order: finished, then setup, then bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewFinished(savedInstanceState)
        onViewSetup(savedInstanceState)
        onViewBound(savedInstanceState)
    }
}
