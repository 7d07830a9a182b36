/*
 * Routes one untyped argument into a SignUpViewModel according to selector. Selector 0 sets the
 * SMS promotion flag, 1 runs the validator for a form field, 2 through 6 write text into email,
 * password, first name, last name or phone, and any other value sets the email promotion flag.
 * Every state change goes through mutableUiState.update, which replaces the state with a modified
 * copy. The FunctionReferenceImpl base carries only the name and JVM signature chosen for the
 * selector.
 */
package app.wallet.ui2

import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import ss.PhoneFormatter

/** Bound reference to a [SignUpViewModel] form handler; [selector] picks the handler. */
class SignUpFieldHandler(
    private val model: SignUpViewModel,
    val selector: Int
) : FunctionReferenceImpl(
    1,
    model,
    SignUpViewModel::class.java,
    referenceName(selector),
    referenceSignature(selector),
    0
), (Any?) -> Unit {

    /**
     * Reuses selector to pick the flag: 0 writes smsPromotions, anything else writes
     * emailPromotions. invoke calls this only for 0 and for values outside 1–6.
     */
    fun updatePromotions(selected: Boolean) {
        model.mutableUiState.update { currentState ->
            if (selector == 0) {
                currentState.copy(smsPromotions = selected)
            } else {
                currentState.copy(emailPromotions = selected)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (selector) {
            // The argument must be a Boolean here, otherwise the cast throws.
            0 -> updatePromotions(value as Boolean)
            1 -> {
                val field = value as SignUpFormField
                // Each field maps to one validator; PhoneNumber is checked through validateCode.
                when (field) {
                    SignUpFormField.Email -> model.validateEmail()
                    SignUpFormField.Password -> model.validatePassword()
                    SignUpFormField.FirstName -> model.validateFirstName()
                    SignUpFormField.LastName -> model.validateLastName()
                    SignUpFormField.BirthDay -> model.validateDateField()
                    SignUpFormField.PhoneNumber -> model.validateCode()
                }
            }
            // Selectors 2–6 share updateField, which switches on selector again to choose the
            // target field.
            2 -> updateField(value as String)
            3 -> updateField(value as String)
            4 -> updateField(value as String)
            5 -> updateField(value as String)
            6 -> updateField(value as String)
            else -> updatePromotions(value as Boolean)
        }
    }

    /**
     * Only reached for selectors 2–6. Selector 6 falls to the else branch, which passes the
     * previous phone state and the new text to PhoneFormatter.format rather than storing the text
     * directly.
     */
    fun updateField(text: String) {
        model.mutableUiState.update { currentState ->
            when (selector) {
                2 -> currentState.copy(email = currentState.email.copy(value = text))
                3 -> currentState.copy(password = currentState.password.copy(value = text))
                4 -> currentState.copy(firstName = currentState.firstName.copy(value = text))
                5 -> currentState.copy(lastName = currentState.lastName.copy(value = text))
                else -> currentState.copy(phone = PhoneFormatter.format(currentState.phone, text))
            }
        }
    }

    companion object {
        /**
         * Must stay aligned with invoke's selector numbering; 0 and unlisted values map to the SMS
         * promotion name.
         */
        private fun referenceName(selector: Int): String = when (selector) {
            1 -> "onValidateFormField"
            2 -> "onEmailChanged"
            3 -> "onPwdChange"
            4 -> "onFirstNameChanged"
            5 -> "onLastNameChanged"
            6 -> "onPhoneNumberChanged"
            7 -> "onCheckedEmailPromotions"
            else -> "onCheckedSmsPromotional"
        }

        /**
         * JVM descriptor form: parameter types in parentheses, then the return type, where V means
         * void and Z means boolean.
         */
        private fun referenceSignature(selector: Int): String = when (selector) {
            1 -> "onValidateFormField(Lcom/zenvinix/mobile/cedarfair/auth/screens/signUp/SignUpFormField;)V"
            2 -> "onEmailChanged(Ljava/lang/String;)V"
            3 -> "onPwdChange(Ljava/lang/String;)V"
            4 -> "onFirstNameChanged(Ljava/lang/String;)V"
            5 -> "onLastNameChanged(Ljava/lang/String;)V"
            6 -> "onPhoneNumberChanged(Ljava/lang/String;)V"
            7 -> "onCheckedEmailPromotions(Z)V"
            else -> "onCheckedSmsPromotional(Z)V"
        }
    }
}
