package com.renvodex.te2.core.auth.model

/**
 * What a sign-in hands to [com.renvodex.te2.core.auth.AuthManager.authenticate]; which fields are set
 * depends on the credential type.
 */
class AuthRequest {
    lateinit var credentialType: CredentialType
    var credential: String? = null
    var accountId: String? = null
    var provider: String? = null
    var federatedProvider: String? = null
}
