package validation

import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import logging.Logger

object EditTextHelper {
    fun clearError(editText: EditText) {
        val parent: ViewParent? = editText.parent
        val grandParent: ViewParent? = parent?.parent
        // The error goes on the nearest TextInputLayout, whether it is the parent or the
        // grandparent; otherwise it goes on the EditText itself.
        when {
            parent is TextInputLayout -> {
                parent.error = ""
            }
            grandParent is TextInputLayout -> {
                grandParent.error = ""
            }
            else -> {
                editText.error = null
            }
        }
    }

    /**
     * Both shown callers pass true, so a valid field always has its error cleared.
     */
    private fun runValidator(editTextValidator: EditTextValidator, clearIfValid: Boolean): Boolean {
        val isValid = editTextValidator.isValid()
        if (!isValid) {
            var errorMessage = editTextValidator.errorMessage
            Logger.log(errorMessage)
            showError(editTextValidator.editText, errorMessage)
        } else if (clearIfValid) {
            clearError(editTextValidator.editText)
        }
        return isValid
    }

    fun showError(editText: EditText, errorString: String) {
        val parent: ViewParent? = editText.parent
        val grandParent: ViewParent? = parent?.parent
        when {
            parent is TextInputLayout -> {
                // Error display is switched on before the text is set, so the message is actually
                // shown.
                parent.isErrorEnabled = true
                parent.error = errorString
            }
            grandParent is TextInputLayout -> {
                grandParent.isErrorEnabled = true
                grandParent.error = errorString
            }
            else -> {
                editText.error = errorString
            }
        }
    }

    fun isEmptyField(editText: EditText?): Boolean {
        // && binds tighter than ||, so this is null OR (empty AND visible); hidden empty fields
        // never count as empty.
        return editText == null || TextUtils.isEmpty(getTextOrEmpty(editText)) && editText.visibility == View.VISIBLE
    }

    fun getTextOrEmpty(editText: EditText?): String {
        return editText?.text?.toString() ?: ""
    }

    /**
     * Validates a single field, showing its error if invalid and clearing it otherwise.
     *
     * @return true if valid, false otherwise.
     */
    fun validate(editTextValidator: EditTextValidator): Boolean {
        return runValidator(editTextValidator, true)
    }

    /**
     * Runs the validators in order and stops at the first invalid one, which
     * is marked with its error message.
     *
     * @param editTextValidators one or more EditTextValidator.
     * @return true if all editText are valid, false otherwise.
     */
    fun validateAll(vararg editTextValidators: EditTextValidator): Boolean {
        var valid = true
        for (editTextValidator in editTextValidators) {
            // After the first failure the remaining validators are skipped, so their previous
            // errors stay as they were. With no validators the result is true.
            valid = if (valid) {
                runValidator(editTextValidator, true)
            } else {
                false
            }
        }
        return valid
    }
}
