/*
 * Holds the edit-profile screen state and turns each user event into a state change, a navigation
 * call or a repository request. Text edits only overwrite field values, and errors appear only
 * when a ValidateField event arrives for that field. Loading and saving are suspend calls that
 * raise a flag, collect a flow through a ProfileEventCollector bound to this view model, then
 * lower the flag once the flow completes. Navigation and the save request read the current state
 * at the moment the event is handled.
 */
package com.zenvinix.mobile.cedarfair.view.profile.edit

import profile.ProfileRepository as AccountCoroutineScope
import androidx.navigation.NavOptions
import app.commerce.CommerceTokenManager
import app.commerce.exchangeToken
import app.flow4.BaseViewModel
import app.navigation.ChangeEmailRoute
import app.snackbar.SnackbarController as SnackbarDelegate
import com.cedarfair.dorneypark.R
import editprofile.EditProfileAction as EditProfileEvent
import editprofile.EditProfileField
import editprofile.EditProfileState
import editprofile.OnBackClick
import editprofile.OnFirstNameChange
import editprofile.OnLastNameChange
import editprofile.OnPhoneChange
import editprofile.ProfileEventCollector
import editprofile.ProfileActionSingleton as ProfileEventSingleton
import editprofile.copy
import editprofile.ValidateField
import flowutils.asFlow as asResult
import navigation.Navigator
import navigation.StringArg
import app.repository.flow.TicketRepository as PassDataSource
import profile.ProfileRepository
import validation.PhoneValidator

/**
 * Starts from a default EditProfileState, so profile may be null, in which case saving stops early
 * and the change-email screen receives an empty string.
 */
public class EditProfileViewModel(
    @JvmField val navigator: Navigator,
    @JvmField val profileRepository: ProfileRepository,
    private val accountCoroutineScope: AccountCoroutineScope,
    private val passDataSource: PassDataSource,
    @JvmField val snackbarDelegate: SnackbarDelegate,
    private val commerceTokenManager: CommerceTokenManager,
    private val phoneValidator: PhoneValidator,
) : BaseViewModel<EditProfileState, EditProfileEvent>(EditProfileState()) {
    
    override suspend fun onEvent(event: EditProfileEvent) {
        when (event) {
            is OnFirstNameChange -> {
                // Only the value is replaced, so an earlier error flag on the field stays until
                // the field is validated again.
                setState { it.copy(firstName = it.firstName.copy(value = event.value)) }
            }
            is OnLastNameChange -> {
                setState { it.copy(lastName = it.lastName.copy(value = event.value)) }
            }
            is OnPhoneChange -> {
                setState { it.copy(phone = it.phone.copy(value = event.value)) }
            }
            is OnBackClick -> {
                // Pops back to and including the existing profile entry before navigating to
                // profile, so a second profile destination is not stacked on top of the first.
                navigator.navigateToRoute(
                        "profile",
                        NavOptions.Builder()
                            .setPopUpTo("profile", inclusive = true)
                            .build()
                )
            }
            is ValidateField -> {
                when (event.field) {
                    EditProfileField.FIRST_NAME -> {
                        // Only emptiness is checked: "" is an error, while a single space passes.
                        val isError = state.value.firstName.value.isEmpty()
                        // When the field is not empty, -1 is stored as the resource, replacing any
                        // earlier error message id.
                        val errorMessage = if (isError) R.string.error_genericField_empty else -1
                        setState { it.copy(firstName = it.firstName.copy(isError = isError, errorResource = errorMessage)) }
                    }
                    EditProfileField.LAST_NAME -> {
                        val isError = state.value.lastName.value.isEmpty()
                        val errorMessage = if (isError) R.string.error_genericField_empty else -1
                        setState { it.copy(lastName = it.lastName.copy(isError = isError, errorResource = errorMessage)) }
                    }
                    EditProfileField.PHONE -> {
                        // Phone checking is left entirely to the validator, and its return value
                        // replaces the phone field, value and error state together.
                        val phone = phoneValidator.validate(state.value.phone.value)
                        setState { it.copy(phone = phone) }
                    }
                }
            }
            ProfileEventSingleton.deleteAccountClick -> {
                // The dialog is only shown here; cancelClick hides it again.
                setState { it.copy(isDeleteAccountDialogVisible = true) }
            }
            ProfileEventSingleton.cancelClick -> {
                setState { it.copy(isDeleteAccountDialogVisible = false) }
            }
            ProfileEventSingleton.deleteClick -> {
                refreshProfile()
            }
            ProfileEventSingleton.saveClick -> {
                saveProfile()
            }
            ProfileEventSingleton.changeEmailClick -> {
                // With no profile in state, the change-email screen receives an empty currentEmail
                // argument.
                val email = state.value.profile?.email.orEmpty()
                navigator.navigateToActionWithArguments(
                    ChangeEmailRoute.INSTANCE,
                    StringArg("currentEmail", email)
                )
            }
        }
    }
    
    suspend fun refreshProfile() {
        setState { it.copy(isLoading = true) }
        // collect suspends until the flow finishes, so isLoading drops only after every emitted
        // result has reached the collector.
        accountCoroutineScope.getProfile()
            .asResult()
            .collect(ProfileEventCollector(this, 0))

        setState { it.copy(isLoading = false) }
    }

    suspend fun saveProfile() {
        setState { it.copy(isSaveLoading = true) }
        val firstName = state.value.firstName.value
        val lastName = state.value.lastName.value
        val phone = state.value.phone.value
        // Without a known email nothing is saved and the saving flag is cleared
        val email = state.value.profile?.email ?: run {
            setState { it.copy(isSaveLoading = false) }
            return
        }
        
        // Sends the field values as read above, whether or not ValidateField was ever handled for
        // them.
        commerceTokenManager.exchangeToken(
            firstName,
            lastName,
            email,
            phone
        ).asResult()
            .collect(ProfileEventCollector(this, 2))
        
        // Reached only after the exchange flow completes; the early return above clears the flag
        // on its own path.
        setState { it.copy(isSaveLoading = false) }
    }
}
