package validation

import com.cedarfair.dorneypark.R
import phonefield.PhoneField

/**
 * The phone check of the edit-profile form: the number Cognito keeps (E.164, +1 and ten digits for the parks'
 * guests); an empty field is left without an error.
 */
class PhoneValidator {
    fun validate(phone: String): PhoneField {
        val valid = phone.isEmpty() || phone.matches(Regex("\\+1\\d{10}"))
        return PhoneField(phone, !valid, if (valid) -1 else R.string.error_phoneField_invalid)
    }
}
