package app.wallet

/** The commerce token calls that CommerceTokenManager implements. */
interface TokenProvider {
    suspend fun ensureAnonymousToken(ignoreCache: Boolean)

    suspend fun migrate(token: String): Boolean
}
