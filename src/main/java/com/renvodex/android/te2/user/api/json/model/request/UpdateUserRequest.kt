package com.renvodex.android.te2.user.api.json.model.request

import com.squareup.moshi.JsonClass

/**
 * The profile fields of an account, sent on sign up and on a profile update. Built empty and filled in.
 */
@JsonClass(generateAdapter = true)
class UpdateUserRequest {
    var birthDayOfMonth: String? = null
    var birthMonth: String? = null
    var birthYear: String? = null
    var dateOfBirth: String? = null
    var email: String? = null
    var favoriteStoreId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var optInMarketing: Boolean? = null
    var phoneNumber: String? = null
    var picture: String? = null
    var salesCode: String? = null
}
