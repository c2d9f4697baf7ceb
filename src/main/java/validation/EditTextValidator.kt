/*
 * Base class for field validators. It pairs an EditText with an error string resource, and each
 * subclass decides validity in isValid.
 */
package validation

import android.widget.EditText

abstract class EditTextValidator(
    val editText: EditText,
    private val errorMessageId: Int
) {
    // Takes precedence over errorMessageId when set.
    private var customErrorMessage: String? = null

    /**
     * Empty when the view has no context; otherwise customErrorMessage if it is set, else the
     * string for errorMessageId.
     */
    val errorMessage: String
        get() = editText.context?.let { context -> customErrorMessage ?: context.getString(errorMessageId) } ?: ""

    abstract fun isValid(): Boolean
}
