/*
 * Requires non-empty text that fully matches a regular expression, which is compiled once when the
 * validator is constructed.
 */
package validation

import android.widget.EditText
import java.util.regex.Pattern

class PatternValidator(editText: EditText, regexPatter: String, errorMessageId: Int) :
    EditTextValidator(editText, errorMessageId) {
    private val pattern: Pattern = Pattern.compile(regexPatter)

    override fun isValid(): Boolean {
        return if (EditTextHelper.isEmptyField(editText)) {
            false
        } else {
            // matches() needs the whole text to match: the pattern \d+ accepts 123 but rejects
            // a123.
            pattern.matcher(EditTextHelper.getTextOrEmpty(editText)).matches()
        }
    }
}
