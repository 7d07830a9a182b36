/*
 * Runs the sign-up form. Each field is a FormFieldState whose value, validity and error resource
 * id live in SignUpState, with -1 meaning no error. Edits only store values; errors appear when a
 * field loses focus or on Submit. Submit runs the validators once every required field is filled,
 * including the code field when requiresCode is set. SendCode launches SignUpSubmitCoroutine, and
 * Done continues to the account screen with the NEXT_ROUTE read at creation, falling back to
 * "home". Date and code checks go through the ErrorMessages and SignUpConfig helpers.
 */
package com.zenvinix.mobile.cedarfair.auth.screens.signUp

import app.flow4.BaseViewModel
import app.navigation.AccountTarget
import app.snackbar.SnackbarController as SnackbarDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher
import navigation.StringArg
import app.coroutine.FormFieldState
import dates.BirthdayDate
import java.time.Instant
import java.time.ZoneOffset
import signup.BirthdayPickerToggled
import signup.DateSelected
import signup.EmailChanged
import signup.EmailOptInChanged
import signup.FieldFocusLost
import signup.FirstNameChanged
import signup.LastNameChanged
import signup.PasswordChanged
import signup.PhoneChanged
import signup.SignUpAction
import signup.SmsOptInChanged
import signup.SignUpEvent
import signup.SignUpState
import signupdata.SignUpRepository
import app.wallet.ui2.SignUpSubmitCoroutine
import validation.EmailRules
import validation.ErrorMessages
import validators.SignUpConfig

class SignUpViewModel(
    val navigationDispatcher: NavigationDispatcher,
    savedStateHandle: SavedStateHandle,
    val repository: SignUpRepository,
    val snackbarDelegate: SnackbarDelegate,
    private val config: SignUpConfig,
    private val analytics: ErrorMessages
) : BaseViewModel<SignUpState, SignUpEvent>(SignUpState()
) {


    /**
     * Null when the NEXT_ROUTE argument is absent or empty, so Done falls back to "home".
     */
    private val nextRoute: String?

    init {
        nextRoute = savedStateHandle.get<String?>("NEXT_ROUTE")?.let {

            it.ifEmpty {
                null
            }

        }

    }

    override suspend fun onEvent(event: SignUpEvent) {

        when (event) {

            is SignUpAction.Submit -> {
                // make sure form completely filled out
                val isFilled = with(stateFlow.value) {

                    // Phone is not required; only these five fields decide whether validation
                    // runs.
                    firstName.value.isNotEmpty() &&
                            lastName.value.isNotEmpty() &&
                            dateOfBirth.value != null &&
                            email.value.isNotEmpty() &&
                            password.value.isNotEmpty()

                }

                // An incomplete form gets no validation at all, so Submit shows no errors until
                // every required field has text.
                if (isFilled) {

                    with(stateFlow.value.requiresCode) {
                        val hasProcessed = this

                        // When a code is required, it must be filled as well. If it is empty
                        // nothing is validated. Either way, the early return skips the block below
                        // so the validators don't run twice.
                        if (hasProcessed) {

                            // the code field must be filled out as well
                            val tokenSubmitted = with(stateFlow.value) {

                                code.value.isNotEmpty()
                            }

                            if (tokenSubmitted) {

                                validateEmail()
                                validatePassword()
                                validateFirstName()
                                validateLastName()
                                validateDateField()
                                validateCode()

                            }

                            return
                        }
                    }

                    // Reached only when requiresCode is false.
                    validateEmail()
                    validatePassword()
                    validateFirstName()
                    validateLastName()
                    validateDateField()
                }
            }

            SignUpAction.Done -> {
                navigationDispatcher.navigateToActionWithArguments(
                    AccountTarget,
                    StringArg(
                        "NEXT_ROUTE", nextRoute ?: "home"
                    )

                )
            }

            SignUpAction.Back -> {
                navigationDispatcher.navigateBack()
            }

            SignUpAction.SendCode -> {
                this.viewModelScope.launch(
                    block = SignUpSubmitCoroutine(this)
                )
            }

            is FirstNameChanged -> state.update { it.copy(firstName = it.firstName.copy(value = event.value)) }
            is LastNameChanged -> state.update { it.copy(lastName = it.lastName.copy(value = event.value)) }
            is EmailChanged -> state.update { it.copy(email = it.email.copy(value = event.value)) }
            is PasswordChanged -> state.update { it.copy(password = it.password.copy(value = event.value)) }
            is PhoneChanged -> state.update { it.copy(phone = it.phone.copy(value = event.value)) }
            is DateSelected -> state.update {
                // The millis are read as a UTC day, so 0 gives 1970-01-01 whatever the device time
                // zone. Picking a date also closes the picker.
                val date = Instant.ofEpochMilli(event.millis).atZone(ZoneOffset.UTC).toLocalDate()
                it.copy(dateOfBirth = FormFieldState(BirthdayDate(date)), showDatePicker = false)
            }
            is BirthdayPickerToggled -> state.update { it.copy(showDatePicker = event.show) }
            is EmailOptInChanged -> state.update { it.copy(isEmailOptIn = event.checked) }
            is SmsOptInChanged -> state.update { it.copy(isSmsOptIn = event.checked) }
            is FieldFocusLost -> when (event.field) {
                "1" -> validateFirstName()
                "2" -> validateLastName()
                "3" -> validateEmail()
                "4" -> validatePassword()
            }
        }
    }

    fun validateDateField() {
        val isRequired = true
        val dateField = stateFlow.value.dateOfBirth
        // validated receives the whole field, and its result replaces dateOfBirth as it stands.
        val result = analytics.validated(dateField, isRequired)
         state.update {  it.copy(dateOfBirth = result)
        }
    }

    fun validateEmail() {
        val newEmail = stateFlow.value.email
        var emailError = -1
        var emailValue = ""
        var emailValid = true

        when {
            newEmail.value.isEmpty() -> {
                emailError = R.string.error_emailField_empty
                emailValid = false
            }
            // Only reached for non-empty values, so the empty message takes precedence.
            !EmailRules.isValid(value =  newEmail.value) -> {
                emailError = R.string.error_emailField_invalid
                emailValid = false
            }
        }
        // The stored value is lowercased even when it is invalid; for example, "User@Mail" is kept
        // as "user@mail".
        emailValue = newEmail.value.lowercase()
        state.update {
            val email = newEmail.copy(
                isValid = emailValid,
                errorResId = emailError,
                value = emailValue
            )
            it.copy(email = email)
        }
    }

    fun validateFirstName() {
        val firstNameError: Int
        val isValid: Boolean
        // Only emptiness counts, so whitespace-only text passes.
        if (stateFlow.value.firstName.value.isEmpty()) {
            firstNameError = R.string.error_genericField_empty
            isValid = false
        } else {
            firstNameError = -1
            isValid = true
        }

        state.update {  state ->
            state.copy( firstName =  state.firstName.copy(isValid = isValid, errorResId = firstNameError))
        }
    }

    fun validateLastName() {
        val lastNameError: Int
        val isValid: Boolean
        if (stateFlow.value.lastName.value.isEmpty()) {
            lastNameError = R.string.error_genericField_empty
            isValid = false
        } else {
            lastNameError = -1
            isValid = true
        }

        state.update { it.copy(lastName = it.lastName.copy(isValid = isValid, errorResId = lastNameError))}
    }

    fun validatePassword() {

        var isValid = true
        var errorResId = -1
        val password = stateFlow.value.password

        when {
            password.value.isEmpty() -> {

                // error empty value
                isValid = false
                errorResId = R.string.error_pwdField_empty

            }

            else -> {

                // at least 8 characters with a lowercase letter, an uppercase letter, a digit and a special character
                val passwordRegex =
                    "(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[*!#\$%&(){|}~:;<=>?@+,./^_`-])".toRegex()

                when {
                    // For example, "Abcdef1!" (8 characters, all four kinds) is valid. "abcdefg1"
                    // lacks an uppercase letter and a special character, and "Ab1!" is too short,
                    // so both get error_pwdField_invalidFormat.
                    password.value.length >= 8 -> {

                        // verify successful
                        val hasRegExp = passwordRegex.containsMatchIn(input = password.value)
                        isValid = hasRegExp

                        if (hasRegExp) {

                            errorResId = -1

                        } else {

                            // error invalid entry
                            isValid = false
                            errorResId = R.string.error_pwdField_invalidFormat

                        }
                    }

                    else -> {
                        // error invalid entry
                        isValid = false
                        errorResId = R.string.error_pwdField_invalidFormat
                    }
                }
            }
        }
        state.update {
           val passwordField = it.password.copy(isValid = isValid, errorResId =  errorResId)
            it.copy(password = passwordField)
        }
    }

    fun validateCode() {
        val codeField = stateFlow.value.code.value

        // check receives the raw code text, and its result replaces the whole code field.
        val result = config.check(codeField)

        state.update{
            it.copy(code = result)
        }

    }

}
