/*
 * Sends a single token exchange request built from the client id, redirect URI, authorization code
 * and code verifier.
 */
package app.commerce

import app.network.result.ApiCallHelper
import app.network2.DependencyPairProvider
import app.network2.TokenExchangeRequest

class TokenExchangeCoroutine(
        private val manager: CommerceTokenManager,
        private val clientId: String,
        private val redirectUri: String,
        private val authCode: String,
        private val codeVerifier: String,
) {
    suspend fun exchange() {
        // The call's result is not used, so exchange() tells its caller nothing about success.
        ApiCallHelper.call(
                TokenExchangeRequest(
                        manager.cedarFairApi as DependencyPairProvider,
                        clientId,
                        redirectUri,
                        authCode,
                        codeVerifier,
                ),
        )
    }
}
