/*
 * Immutable snapshot of the edit-profile screen: flags for loading, saving and the delete dialog,
 * the loaded profile, and the three form fields. Changes are made as new copies through
 * copy$default, which ProfileEventCollector uses when a refreshed profile arrives. Equality and
 * hashing cover all seven fields.
 */
package editprofile;

import formfields.FormField;

import kotlin.jvm.internal.Intrinsics;

import phonefield.PhoneField;

import app.auth.model.UserProfile;

public final class EditProfileState {
    public final boolean isLoading;
    public final boolean isSaveLoading;
    public final boolean isDeleteAccountDialogVisible;
    /**
     * The only field the constructor leaves unchecked, so it may be null; equals and hashCode both
     * handle that case.
     */
    public final UserProfile profile;
    public final FormField firstName;
    public final FormField lastName;
    public final PhoneField phone;

    public EditProfileState(boolean isLoading, boolean isSaveLoading, boolean isDeleteAccountDialogVisible, UserProfile userProfile, FormField firstName, FormField lastName, PhoneField phone) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.isLoading = isLoading;
        this.isSaveLoading = isSaveLoading;
        this.isDeleteAccountDialogVisible = isDeleteAccountDialogVisible;
        this.profile = userProfile;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
    }

    /**
     * Each set bit of mask keeps that field from the source, in declaration order: 1 isLoading, 2
     * isSaveLoading, 4 isDeleteAccountDialogVisible, 8 profile, 16 firstName, 32 lastName, 64
     * phone. With mask 7, as ProfileEventCollector passes it, the three flags come from the source
     * and the flag arguments are ignored.
     */
    public static EditProfileState copy$default(EditProfileState editProfileState, boolean isLoading, boolean isSaveLoading, boolean isDeleteAccountDialogVisible, UserProfile userProfile, FormField formField, FormField formField2, PhoneField phoneField, int mask) {
        if ((mask & 1) != 0) {
            isLoading = editProfileState.isLoading;
        }
        if ((mask & 2) != 0) {
            isSaveLoading = editProfileState.isSaveLoading;
        }
        if ((mask & 4) != 0) {
            isDeleteAccountDialogVisible = editProfileState.isDeleteAccountDialogVisible;
        }
        if ((mask & 8) != 0) {
            userProfile = editProfileState.profile;
        }
        if ((mask & 16) != 0) {
            formField = editProfileState.firstName;
        }
        if ((mask & 32) != 0) {
            formField2 = editProfileState.lastName;
        }
        if ((mask & 64) != 0) {
            phoneField = editProfileState.phone;
        }
        // Checked after the mask is applied, so a null argument is accepted only when its bit
        // keeps the source value.
        Intrinsics.checkNotNullParameter(formField, "firstName");
        Intrinsics.checkNotNullParameter(formField2, "lastName");
        Intrinsics.checkNotNullParameter(phoneField, "phone");
        return new EditProfileState(isLoading, isSaveLoading, isDeleteAccountDialogVisible, userProfile, formField, formField2, phoneField);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProfileState)) {
            return false;
        }
        EditProfileState editProfileState = (EditProfileState) other;
        // Flags compare by value and the rest through areEqual, which treats two null profiles as
        // equal.
        return this.isLoading == editProfileState.isLoading && this.isSaveLoading == editProfileState.isSaveLoading && this.isDeleteAccountDialogVisible == editProfileState.isDeleteAccountDialogVisible && Intrinsics.areEqual(this.profile, editProfileState.profile) && Intrinsics.areEqual(this.firstName, editProfileState.firstName) && Intrinsics.areEqual(this.lastName, editProfileState.lastName) && Intrinsics.areEqual(this.phone, editProfileState.phone);
    }

    @Override
    public final int hashCode() {
        // The three flags are folded through HashUtils.hash with 31. The running total then takes
        // in profile (0 when null), firstName, lastName and phone, multiplying by 31 before each
        // addition.
        int combine = strings.HashUtils.hash(this.isDeleteAccountDialogVisible, strings.HashUtils.hash(this.isSaveLoading, Boolean.hashCode(this.isLoading) * 31, 31), 31);
        UserProfile userProfile = this.profile;
        return this.phone.hashCode() + ((this.lastName.hashCode() + ((this.firstName.hashCode() + ((combine + (userProfile == null ? 0 : userProfile.hashCode())) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EditProfileState(isLoading=" + this.isLoading + ", isSaveLoading=" + this.isSaveLoading + ", isDeleteAccountDialogVisible=" + this.isDeleteAccountDialogVisible + ", profile=" + this.profile + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phone=" + this.phone + ")";
    }
}
