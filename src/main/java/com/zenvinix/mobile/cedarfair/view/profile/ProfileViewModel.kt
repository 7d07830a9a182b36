package com.zenvinix.mobile.cedarfair.view.profile

import profile.ProfileRepository as AccountCoroutineScope
import analytics.EventTracker
import api.API
import api.asFlow
import app.repository.flow.TicketRepository as PassDataSource
import kotlinx.coroutines.flow.update
import navigation.Navigator
import profile.ProfileAction
import profile.ProfileDialog
import profile.ProfileDismiss
import profile.ProfileEvent
import profile.ProfileState
import profile.toProfile
import app.navigation.ChangePasswordRoute
import app.navigation.EditProfileRoute
import snackbar.SnackbarDelegate
import snackbar.dispatchHeadlessFailureMessage
import app.flow4.BaseViewModel

/**
 * Starts with no profile and no dialog; a profile appears only after OnLoadProfile completes
 * successfully.
 */
class ProfileViewModel(
  private val navigationDispatcher: Navigator,
  private val profileRepository: AccountCoroutineScope,
  private val contentProvider: PassDataSource,
  private val snackbarDelegate: SnackbarDelegate,
  private val eventTracker: EventTracker
) : BaseViewModel<ProfileState, ProfileEvent>(
  initialState = ProfileState(false, null, null)
) {
  override suspend fun onEvent(event: ProfileEvent) {
    when (event) {
      is ProfileDismiss -> navigationDispatcher.navigateBack()
      // Setting dialog to null is how every dialog on this screen is closed.
      ProfileAction.OnDialogDismiss -> state.update { it.copy(dialog = null) }
      ProfileAction.OnDeleteAccountClick -> state.update { it.copy(dialog = ProfileDialog.DELETE_ACCOUNT) }
      ProfileAction.OnLoadProfile -> {
        loadProfile()
      }
      ProfileAction.OnChangePasswordClick -> navigationDispatcher.navigateToAction(ChangePasswordRoute.INSTANCE)
      ProfileAction.OnUpdateInfoClick -> state.update { it.copy(dialog = ProfileDialog.UPDATE_INFO) }

      // Navigation starts before the dialog is cleared, so the dialog is still set when the edit
      // route opens.
      ProfileAction.OnEditProfileConfirm -> {
        navigationDispatcher.navigateToAction(EditProfileRoute.INSTANCE)
        state.update { it.copy(dialog = null) }
      }
    }
  }

  private suspend fun loadProfile() {
    profileRepository.fetchProfile()
      .asFlow()
      .collect { result ->
        when (result) {
          is API.Error -> {
            snackbarDelegate.dispatchHeadlessFailureMessage()
          }

          is API.Success -> {
            // The member id is sent as a string because the tracker takes a map of string values.
            eventTracker.set("loaded_profile", mapOf("member_id" to result.data.id.toString()))
            state.update {
              it.copy(profile = result.data.toProfile(contentProvider))
            }
          }
          is API.Loading -> {}
        }
      }
    // Runs after the flow finishes, whatever the outcome, so the loading flag clears on both error
    // and success.
    state.update {
      it.copy(isLoading = false)
    }
  }
}
