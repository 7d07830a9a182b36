/*
 * A parcelable user profile in which every field is nullable and defaults to null, so any subset
 * of fields can be built. @Parcelize generates the parceling code, so instances can be passed in
 * intents and bundles.
 */
package com.renvodex.android.te2.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfile(val uuid: String? = null,
                       val firstName: String? = null,
                       val lastName: String? = null,
                       val email: String? = null,
                       val birthMonth: Int? = null,
                       val birthDayOfMonth: Int? = null,
                       val phone: String? = null,
                       val dateOfBirth: String? = null,
                       val favoriteStoreId: String? = null,
                       val emailOptIn: Boolean? = null,
                       val credentialType: String? = null) : Parcelable
