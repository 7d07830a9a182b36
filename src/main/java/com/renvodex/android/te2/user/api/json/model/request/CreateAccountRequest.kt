/*
 * JSON request body for account creation. Every property is a nullable var defaulting to null, so
 * callers may set any subset.
 */
package com.renvodex.android.te2.user.api.json.model.request

import com.renvodex.android.te2.user.api.json.model.CredentialType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRequest(
    var accountId: String? = null,
    var credential: String? = null,
    var credentialType: CredentialType? = null,
    var profile: UpdateUserRequest? = null,
    var dateOfBirth: String? = null
)
