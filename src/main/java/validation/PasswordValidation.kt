package validation

import com.cedarfair.dorneypark.R
import ui.text.IdTextResource
import ui.text.TextResource

/**
 * The password rule of the account forms (the one SignUpViewModel applies): at least 8 characters with a lowercase
 * and an uppercase letter, a digit and a special character. Reset and change password name it PasswordChecks.
 */
object PasswordValidation {
    private val classes = "(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[*!#\$%&(){|}~:;<=>?@+,./^_`-])".toRegex()

    /** The error to show for this password, or null when it is good. */
    fun validate(password: String): TextResource? = when {
        password.isEmpty() -> IdTextResource(R.string.error_pwdField_empty)
        password.length < 8 || !classes.containsMatchIn(password) -> IdTextResource(R.string.error_pwdField_invalidFormat)
        else -> null
    }
}
