package validators

import com.cedarfair.dorneypark.R
import signup.TextField

/** The check of the code that Cognito mails to confirm a new account: six digits. */
class SignUpConfig {
    /** The code's field with its validity and error set. */
    fun check(code: String): TextField = when {
        code.isEmpty() -> TextField(code, false, R.string.error_genericField_empty)
        !code.matches(Regex("\\d{6}")) -> TextField(code, false, R.string.error_codeField_invalid)
        else -> TextField(code, true, -1)
    }
}
