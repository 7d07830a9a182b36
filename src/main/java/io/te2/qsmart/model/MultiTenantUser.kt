/*
 * Holds four nullable user fields, with multiTenantUserDetails typed Any? to keep arbitrary JSON,
 * and as a plain class it compares by reference.
 */
package io.te2.qsmart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiTenantUser(
    @Json(name = "userType")
    val userType: String?,
    @Json(name = "organizationName")
    val organizationName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "multiTenantUserDetails")
    val multiTenantUserDetails: Any?
)
