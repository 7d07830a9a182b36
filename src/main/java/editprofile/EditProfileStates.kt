package editprofile

import app.auth.model.UserProfile
import formfields.FormField
import phonefield.PhoneField

/** The edit-profile screen's first state: nothing loaded, empty fields. */
fun EditProfileState() = EditProfileState(false, false, false, null, FormField(), FormField(), PhoneField())

/** The state with the given fields changed, as the view model's updates write it. */
fun EditProfileState.copy(
    isLoading: Boolean = this.isLoading,
    isSaveLoading: Boolean = this.isSaveLoading,
    isDeleteAccountDialogVisible: Boolean = this.isDeleteAccountDialogVisible,
    profile: UserProfile? = this.profile,
    firstName: FormField = this.firstName,
    lastName: FormField = this.lastName,
    phone: PhoneField = this.phone,
) = EditProfileState(isLoading, isSaveLoading, isDeleteAccountDialogVisible, profile, firstName, lastName, phone)
