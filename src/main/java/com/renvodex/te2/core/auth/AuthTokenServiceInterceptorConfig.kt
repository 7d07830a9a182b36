/*
 * Holds the username, password and extra headers for the interceptor's secondary constructor.
 */
package com.renvodex.te2.core.auth

data class AuthTokenServiceInterceptorConfig(
    val username: String,
    val password: String,
    val headersMap: HashMap<String, String>
)
