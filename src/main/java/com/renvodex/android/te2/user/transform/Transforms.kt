/*
 * Converts user data between API shapes and app models. A MeResponse becomes a UserProfile, and a
 * UserProfile becomes a core User or the body of a create-account or update-user request. An OTP
 * becomes a validation request. The Function wrappers let these conversions serve as RxJava
 * mapping steps, each one delegating to its plain counterpart.
 */
package com.renvodex.android.te2.user.transform

import com.renvodex.android.te2.user.api.json.model.CredentialType
import com.renvodex.android.te2.user.api.json.model.request.CreateAccountRequest
import com.renvodex.android.te2.user.api.json.model.request.UpdateUserRequest
import com.renvodex.android.te2.user.api.json.model.request.ValidateAccountRequest
import com.renvodex.android.te2.user.api.json.model.response.MeResponse
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.model.User

import io.reactivex.functions.Function

object Transforms {
    fun profileResponseToUserProfile(): Function<MeResponse, UserProfile> {
        return Function<MeResponse, UserProfile> { meResponse -> meResponseToUserProfile(meResponse) }
    }

    /**
     * Every profile field is read through safe calls, so a missing profile or missing field yields
     * null instead of throwing. credentialType comes from the response itself, not from the
     * profile.
     */
    fun meResponseToUserProfile(meResponse: MeResponse): UserProfile =
            UserProfile(
                    uuid = meResponse.profile?.uuid?.value,
                    firstName = meResponse.profile?.firstName?.value,
                    lastName = meResponse.profile?.lastName?.value,
                    email = meResponse.profile?.email?.value,
                    birthMonth = meResponse.profile?.birthMonth?.value?.toInt(),
                    birthDayOfMonth = meResponse.profile?.birthDayOfMonth?.value?.toInt(),
                    dateOfBirth = meResponse.profile?.dateOfBirth?.value,
                    phone = meResponse.profile?.phoneNumber?.value,
                    favoriteStoreId = meResponse.profile?.favoriteStoreId?.value,
                    credentialType = meResponse.credentialType
            )

    /**
     * This function simply calls the userProfileToUser function below.
     */
    fun userProfileToUser() = Function<UserProfile, User> { userProfileToUser(it) }

    /**
     * Copies only email, names, uuid and favoriteStoreId. Birth date, phone, opt-in and credential
     * type are not carried into User.
     */
    fun userProfileToUser(userProfile: UserProfile) = User().apply {
        this.email = userProfile.email
        this.firstName = userProfile.firstName
        this.lastName = userProfile.lastName
        this.uuid = userProfile.uuid
        this.favoriteStoreId = userProfile.favoriteStoreId
    }

    fun otpToValidateAccountRequest(otp: String) = ValidateAccountRequest().apply {
        this.otp = otp
    }

    /**
     * The email doubles as the account id, and the password goes out with the CREDENTIAL type. The
     * nested profile reuses userProfileToUpdateUserRequest, so dateOfBirth is sent both there and
     * at the top level.
     */
    fun userProfileToAccountRequest(userProfile: UserProfile, password: String) = CreateAccountRequest().apply {
        this.accountId = userProfile.email
        this.credential = password
        this.credentialType = CredentialType.CREDENTIAL
        this.profile = userProfileToUpdateUserRequest(userProfile)
        this.dateOfBirth = userProfile.dateOfBirth
    }

    fun userProfileToUpdateUserRequest(userProfile: UserProfile) = with(UpdateUserRequest()) {
        this.firstName = userProfile.firstName
        this.lastName = userProfile.lastName
        this.email = userProfile.email
        // Birth month and day are sent as strings only when present, so month 3 becomes "3". When
        // they are absent, the request's fields are left as the new object had them.
        userProfile.birthMonth?.let { this.birthMonth = it.toString() }
        userProfile.birthDayOfMonth?.let { this.birthDayOfMonth = it.toString() }
        // An empty phone is never sent; phoneNumber is only set from a non-empty userProfile.phone.
        userProfile.phone?.run {
            if (this.isNotEmpty()) this@with.phoneNumber = this
        }
        this.favoriteStoreId = userProfile.favoriteStoreId
        // The profile's emailOptIn is what the request sends as optInMarketing.
        this.optInMarketing = userProfile.emailOptIn
        this.dateOfBirth = userProfile.dateOfBirth
        // The with block returns its lambda's result, so this line is what hands back the built
        // request.
        return@with this
    }
}
