/*
 * Holds a nullable profile and credential type, both defaulting to null.
 */
package com.renvodex.android.te2.user.api.json.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MeResponse(
    var profile: Profile? = null,
    var credentialType: String? = null
)
