package validation

import androidx.core.util.PatternsCompat

/** The email rules of the account forms. */
object EmailRules {
    /** Whether the value is an email address as the forms accept it (local part, @, domain). */
    fun isValid(value: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(value).matches()
}
