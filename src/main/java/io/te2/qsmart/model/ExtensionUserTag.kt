/*
 * Wraps one nullable MultiTenantUser, read and written under the key MultiTenantUser.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExtensionUserTag(
    @Json(name = "MultiTenantUser")
    val multiTenantUser: MultiTenantUser?
)
