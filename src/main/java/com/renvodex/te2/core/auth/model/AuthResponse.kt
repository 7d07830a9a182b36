package com.renvodex.te2.core.auth.model

import com.squareup.moshi.JsonClass

/**
 * The token service's answer: the session's access and refresh tokens and who they belong to.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val tokenType: String? = null,
        val expiresIn: Int = 0,
        val scope: String? = null,
        val nbf: Long = 0,
        val email: String? = null,
        val uuid: String? = null
)
