package profile

import app.auth.model.UserProfile
import app.repository.flow.TicketRepository

/** The profile screen's events (ProfileViewModel is their one user): back, and the screen's actions. */
sealed interface ProfileEvent

/** Back from the profile screen. */
object ProfileDismiss : ProfileEvent

/** The profile screen's actions: its load, its links and buttons, and its dialogs' answers. */
enum class ProfileAction : ProfileEvent {
    OnLoadProfile, OnChangePasswordClick, OnUpdateInfoClick, OnEditProfileConfirm, OnDeleteAccountClick, OnDialogDismiss
}

/** The dialog that the profile screen shows over itself. */
enum class ProfileDialog { DELETE_ACCOUNT, UPDATE_INFO }

/** The signed-in account as the profile screen shows it: name, e-mail and phone. */
data class Profile(val firstName: String, val lastName: String, val email: String, val phone: String)

/** The profile screen's state: loading until the first load ends, the account once it loaded, the open dialog. */
data class ProfileState(val isLoading: Boolean, val profile: Profile?, val dialog: ProfileDialog?)

/** The fetched Cognito profile as the screen shows it; the passes source that the screen's view model hands in is not read. */
@Suppress("UNUSED_PARAMETER")
fun UserProfile.toProfile(passes: TicketRepository) = Profile(givenName, familyName, email, phoneNumber)
