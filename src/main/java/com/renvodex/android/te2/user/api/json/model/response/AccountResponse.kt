/*
 * Immutable holder of four nullable strings, each defaulting to null when not given.
 */
package com.renvodex.android.te2.user.api.json.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountResponse(
        val uuid: String? = null,
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val accountId: String? = null
)
