package app.commerce

import app.auth.CognitoAuthDataSource
import app.auth.SignOutFlow
import timber.log.Timber
import app.api.ApiService
import app.network.ApiRequestType
import app.network.result.ApiCallHelper
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.network2.AnonymousTokenFetcher
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.MigrationCheckRequest
import app.network2.RefreshTokenFetcher
import app.network2.SharedPrefsStore
import app.session.SessionManager
import app.wallet.TokenProvider
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CommerceTokenManager(
        val repository: CognitoAuthDataSource,
        private val authFenraVikApi: DependencyHolder,
        val cedarFairApi: ApiService,
        private val sessionManager: SessionManager,
        contentApi: ContentRepository,
) : TokenProvider {

        private var fallingBackToAnonymous = false

        /**
         * When a cached token exists and ignoreCache is false, no new anonymous token is fetched;
         * an expired one is only refreshed.
         */
        override suspend fun ensureAnonymousToken(ignoreCache: Boolean) {
            val store = sessionManager as SharedPrefsStore
            val anonymousToken = store.preferences.getString("ct_anonymous_token", "") ?: ""
            if (anonymousToken.isNotEmpty() && !ignoreCache) {
                // A missing expiry reads as zero, which always counts as expired and forces a
                // refresh.
                if (store.preferences.getLong("ct_expires", 0) < System.currentTimeMillis()) {
                    refreshToken()
                }
                return
            }
            when (val result = ApiCallHelper.call(AnonymousTokenFetcher(authFenraVikApi))) {
                is SuccessResult -> {
                    val response = result.data
                    response.correlationId?.also { id ->
                        store.preferences.edit().putString("x-correlation-id", id).apply()
                    }
                    Timber.i("Anonymous CT Token expires in: ${response.expiresIn}")
                    // A missing refresh token is stored as empty, which makes the following
                    // refreshToken call return without doing anything.
                    store.preferences.edit().putString("refresh", response.refreshToken ?: "").apply()
                    // The access token and its expiry are only written by refreshToken, so a fresh
                    // anonymous fetch is followed by a refresh.
                    refreshToken()
                }
                is ErrorResult<*> -> {
                    Timber.e(result.error)
                    return
                }
            }
        }

        override suspend fun migrate(token: String): Boolean {
            when (
                    val result =
                            ApiCallHelper.call(
                                    MigrationCheckRequest(
                                            cedarFairApi as DependencyPairProvider,
                                            token
            )))
            {
                is SuccessResult -> {
                    return true
                }
                is ErrorResult<*> -> {
                    // Only a 404 means the account has nothing to migrate; any other code, or no
                    // code at all, is raised as a network error.
                    if (result.code == null || result.code != 404) {
                        throw CedarFairException.NetworkException(
                                result.url ?: "",
                                ApiRequestType.MigrateAuthentication.value,
                                result.code ?: 0,
                                result.error ?: ""
                        )
                    }
                    return false
                }
            }
        }

    /**
     * The commerce session: the stored access token, or null while there is none. Before sign-in the session is the
     * anonymous one, so its token is ensured (fetched, or refreshed once expired) first.
     */
    fun observeSession(): Flow<String?> = flow {
        ensureAnonymousToken(false)
        emit((sessionManager as SharedPrefsStore).preferences.getString("ct_anonymous_token", null))
    }

    suspend fun observeAuthEvents(): Flow<*> {
        val eventChannel = Amplify.Hub.subscribe(HubChannel.AUTH)
        // R8's merged TokenObserver (kind 0, on this repository) and MappedFlow (variant 14) hand each auth event on
        // as its state; the merged classes are out of the build, the state is the event's name. An expired session is
        // first signed out locally on the data source's context, as kind 4 runs its ExpireSessionBlock (the sign-out
        // that SignInFlow runs the same way) before it hands the event on.
        return eventChannel.map {
            if (it.name == "SESSION_EXPIRED") withContext(repository.dispatcher) { SignOutFlow(repository)() }
            it.name
        }
    }

    /**
     * Returns early without a stored refresh token, so a failed anonymous fetch cannot loop back
     * through here.
     */
    suspend fun refreshToken() {
        val store = sessionManager as SharedPrefsStore
        val refreshToken = store.preferences.getString("refresh", "") ?: ""
        if (refreshToken.isEmpty()) return
        when (val result =
                        ApiCallHelper.call(
                                RefreshTokenFetcher(authFenraVikApi, refreshToken)
                        )
        ) {
            is SuccessResult -> {
                val response = result.data
                Timber.i("Refreshed CT Token expires in: ${response.expiresIn}")
                store.preferences.edit().putString("ct_anonymous_token", response.accessToken).apply()
                // Expiry is stored as an absolute epoch time in milliseconds, e.g. expiresIn 3600
                // gives now plus 3,600,000.
                val expiryValue =
                        +System.currentTimeMillis() +
                                (response.expiresIn * 1000L) // add in ms to current time
                store.preferences.edit().putLong("ct_expires", expiryValue).apply()
            }
            is ErrorResult<*> -> {
                Timber.e(result.error)
                // Falls back once to fetching a new anonymous token. A refresh that fails again
                // during that fallback does not fall back a second time.
                if (fallingBackToAnonymous) return
                fallingBackToAnonymous = true
                try {
                    ensureAnonymousToken(true)
                } finally {
                    fallingBackToAnonymous = false
                }
            }
        }
    }
}
