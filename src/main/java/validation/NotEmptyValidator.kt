/*
 * Passes unless the field is empty, but an empty field that is not visible still passes.
 */
package validation

import android.widget.EditText

class NotEmptyValidator(editText: EditText, errorMessageId: Int) :
    EditTextValidator(editText, errorMessageId) {
    override fun isValid(): Boolean {
        return !EditTextHelper.isEmptyField(editText)
    }
}
