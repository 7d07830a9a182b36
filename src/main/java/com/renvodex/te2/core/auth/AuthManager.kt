/*
 * Keeps TE2 access and refresh tokens in local caches and gets new ones from the token web
 * service, through either a callback or Task API or a suspend API. Both entry points return the
 * cached access token when one exists, no old token is passed and isTokenExpiered is false.
 * Otherwise one caller refreshes through fetchAccessTokenFromApi, while callers arriving at the
 * same time are queued and later get the same token or error. The callback path queues
 * DataCallbacks behind isRefreshing and delivers them on the main thread. The suspend path queues
 * CompletableDeferreds behind isRefreshingToken and listModificationMutex, and each non-null
 * response is stored through persistResponse.
 */
package com.renvodex.te2.core.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.auth.api.AuthTokenWebService
import com.renvodex.te2.core.auth.cache.AuthTokenCache
import com.renvodex.te2.core.auth.cache.UserAuthCache
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.auth.model.AuthResponse
import com.renvodex.te2.core.auth.model.CredentialType
import com.renvodex.te2.core.auth.model.TE2AuthRequest
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/***
 * Manages TE2 access and refresh tokens: caches them locally, refreshes them through [AuthTokenWebService]
 * and tracks whether the user is signed in.
 */
class AuthManager(context: Context, baseUrl: String, interceptorConfig: AuthTokenServiceInterceptorConfig? = null, executorService: ExecutorService? = null, private val signOutNotifier: SignOutNotifier? = null) : CoroutineScope {
    private val cache: AuthTokenCache = AuthTokenCache(context)
    private val userAuthCache: UserAuthCache = UserAuthCache(context)
    /**
     * Callbacks waiting on a refresh in the callback path, including the refreshing caller's own;
     * createDataCallback drains and clears them on the main thread.
     */
    private val queuedCallbacks: MutableList<DataCallback<String>> = Collections.synchronizedList(ArrayList())
    /**
     * Set after each API refresh to true when the response is null or has no access token; while
     * true, both fetchAccessToken variants skip the cached token and call the API.
     */
    var isTokenExpiered = false
    /**
     * Without an injected executor a fixed pool of THREAD_COUNT threads is created; every
     * executeInBackgroundThread task runs here.
     */
    private val executorService: ExecutorService = executorService ?: Executors.newFixedThreadPool(THREAD_COUNT)
    private val dispatcher = this.executorService.asCoroutineDispatcher()
    private val job = SupervisorJob()
    /**
     * The SupervisorJob lets one failed child coroutine fail without cancelling its siblings, and
     * children run on the executor's threads.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatcher

    /**
     * An interceptor is built only when a config is given; with null the web service gets null.
     */
    private val webService: AuthTokenWebService = AuthTokenWebService(baseUrl, interceptorConfig?.run { AuthTokenServiceInterceptor(interceptorConfig) })

    @Volatile
    private var isRefreshingToken: Boolean = false
    /**
     * A plain ArrayList, so every access goes through listModificationMutex.
     */
    private val queuedDeferred: MutableList<CompletableDeferred<String?>> = ArrayList()
    private val listModificationMutex = Mutex()

    val isUserSignedIn: Boolean
        get() = userAuthCache.fetchUserSignedIn()

    fun fetchCachedAccessToken(): String? {
        return cache.fetchAccessToken()
    }

    /**
     * Wraps the callback path in a Play services Task; the result may be null, and errors are
     * wrapped in a new Exception.
     */
    fun fetchAccessTokenTask(oldAccessToken: String?): Task<String> {
        val taskCompletionSource = TaskCompletionSource<String>()
        fetchAccessToken(oldAccessToken, object : DataCallback<String> {
            override fun onData(data: String?) {
                taskCompletionSource.setResult(data)
            }

            override fun onError(throwable: Throwable) {
                taskCompletionSource.setException(Exception(throwable))
            }
        })
        return taskCompletionSource.task
    }

    @Deprecated("")
    private fun fetchAccessToken(oldAccessToken: String?, callback: DataCallback<String>) {
        // Runs on the executor and blocks that pool thread with runBlocking for the whole network
        // call.
        executeInBackgroundThread {
            if (isRefreshing) {
                queuedCallbacks.add(callback)
                return@executeInBackgroundThread
            }

            val existingAccessToken = cache.fetchAccessToken()
            if (!TextUtils.isEmpty(existingAccessToken) && TextUtils.isEmpty(oldAccessToken) && !isTokenExpiered) {
                executeInUiThread {
                    callback.onData(existingAccessToken)
                }
                return@executeInBackgroundThread
            }

            // The flag is checked again and set under a lock, so when two submissions both pass
            // the checks above only one of them refreshes and the other is queued.
            synchronized(this) {
                if (isRefreshing) {
                    queuedCallbacks.add(callback)
                    return@executeInBackgroundThread
                }
                isRefreshing = true
            }
            // The refreshing caller queues its own callback so the single drain in
            // createDataCallback reaches it along with any waiters.
            queuedCallbacks.add(callback)

            val dataCallback = createDataCallback()
            try {
                runBlocking {
                    val body = withContext(Dispatchers.IO) {
                        fetchAccessTokenFromApi()
                    }

                    withContext(Dispatchers.Main) {
                        dataCallback.onData(body)
                    }
                }
            } catch (t: Throwable) {
                // A CancellationException is neither passed to the queued callbacks nor printed.
                if (t !is CancellationException) {
                    dataCallback.onError(t)
                    t.printStackTrace()
                }
            } finally {
                isRefreshing = false
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. For example, if A and B call with a null old token and an empty
     * cache, A sets isRefreshingToken in the second lock and calls the API, while B finds the flag
     * set in one of the two locks, queues its deferred and awaits A's token.
     */
    suspend fun fetchAccessToken(oldAccessToken: String?): String? = withContext(Dispatchers.Default) {
        val deferred = CompletableDeferred<String?>()
        val queued = listModificationMutex.withLock {
            if (isRefreshingToken) {
                queuedDeferred.add(deferred)
                true
            } else {
                false
            }
        }
        // wait outside the lock so the refreshing caller can complete the queue
        if (queued) {
            return@withContext deferred.await()
        }

        val existingAccessToken = cache.fetchAccessToken()
        // A non-empty oldAccessToken forces a refresh even when a token is cached, so a caller
        // holding a rejected token gets a new one.
        if (!TextUtils.isEmpty(existingAccessToken) && TextUtils.isEmpty(oldAccessToken) && !isTokenExpiered) {
            return@withContext existingAccessToken
        }

        // Set before the network call so that callers arriving during the refresh queue on
        // queuedDeferred instead of starting a second refresh. It is checked again and set under
        // the mutex, so of two callers that both pass the checks above only one reaches the API.
        val queuedLate = listModificationMutex.withLock {
            if (isRefreshingToken) {
                queuedDeferred.add(deferred)
                true
            } else {
                isRefreshingToken = true
                false
            }
        }
        if (queuedLate) {
            return@withContext deferred.await()
        }
        // If this throws, the queued waiters receive the same exception and the flag is cleared
        // before it is rethrown.
        val body = try {
            fetchAccessTokenFromApi()
        } catch (t: Throwable) {
            // NonCancellable lets the waiters be failed and the flag cleared even when this
            // coroutine was itself cancelled.
            withContext(NonCancellable) {
                listModificationMutex.withLock {
                    queuedDeferred.forEach { it.completeExceptionally(t) }
                    queuedDeferred.clear()
                    isRefreshingToken = false
                }
            }
            throw t
        }

        listModificationMutex.withLock {
            queuedDeferred.forEach {
                // Deferreds that are no longer active, such as ones whose awaiting coroutine was
                // cancelled, are skipped.
                if (it.isActive) {
                    it.complete(body)
                }
            }
            queuedDeferred.clear()

            isRefreshingToken = false
        }
        return@withContext body
    }

    @Volatile
    internal var isRefreshing = false

    /**
     * Sends the stored refresh token, or an anonymous request when none is stored, and returns the
     * new access token, or null when the body is null.
     */
    private suspend fun fetchAccessTokenFromApi(): String? {
        val request = TE2AuthRequest()
        val refreshToken = cache.fetchRefreshToken()
        if (TextUtils.isEmpty(refreshToken)) {
            //device did not have a refresh token
            request.credentialType = CredentialType.ANONYMOUS
        } else {
            request.credentialType = CredentialType.REFRESH_TOKEN
            request.credential = refreshToken
        }

        return try {
            val responseBody = webService.acquireToken(request)
            // Cleared on both success and failure, so the callback path's flag is reset even when
            // the suspend path makes the call.
            isRefreshing = false

            responseBody?.apply {
                persistResponse(responseBody, request.credentialType)
            }

            // For example, a body whose accessToken is "" sets the flag, so the next fetch calls
            // the API again instead of reading the cache.
            isTokenExpiered = responseBody == null || responseBody.accessToken.isNullOrEmpty()
            responseBody?.accessToken
        } catch (t: Throwable) {
            isRefreshing = false
            throw t
        }
    }

    /**
     * Empty tokens are not stored, so the previous cached values remain; the signed-in flag is
     * written every time, and the UUID whenever it is non-null.
     */
    private fun persistResponse(responseBody: AuthResponse, credentialType: CredentialType) {
        responseBody.accessToken?.apply {
            if (isNotEmpty())
                cache.storeAccessToken(this)
        }

        responseBody.refreshToken?.apply {
            if (isNotEmpty())
                cache.storeRefreshToken(this)
        }

        val signIn = isUserSignedIn(credentialType)
        userAuthCache.storeUserSignedIn(signIn)

        responseBody.uuid?.apply {
            userAuthCache.storeUserUUId(this)
        }
    }

    /**
     * For example, a REFRESH_TOKEN response keeps the user signed in only if they already were,
     * while an ANONYMOUS response yields false.
     */
    private fun isUserSignedIn(credentialType: CredentialType): Boolean {
        val userSignedIn = userAuthCache.fetchUserSignedIn()
        return (credentialType == CredentialType.CREDENTIAL
                || credentialType == CredentialType.FACEBOOK
                || credentialType == CredentialType.FEDERATED
                || userSignedIn && credentialType == CredentialType.REFRESH_TOKEN)
    }

    /**
     * Both outcomes hop to the main thread and lock the synchronized list while iterating, so
     * callbacks added during delivery wait for the drain to finish.
     */
    private fun createDataCallback(): DataCallback<String> {
        return object : DataCallback<String> {
            override fun onData(data: String?) {
                // A null token is passed to every queued callback as well, so none is left waiting.
                executeInUiThread(Runnable {
                    synchronized(queuedCallbacks) {
                        for (queuedCallback in queuedCallbacks) {
                            queuedCallback.onData(data)
                        }
                        queuedCallbacks.clear()
                    }
                })
            }

            override fun onError(throwable: Throwable) {
                executeInUiThread(Runnable {
                    synchronized(queuedCallbacks) {
                        for (queuedCallback in queuedCallbacks) {
                            queuedCallback.onError(throwable)
                        }
                        queuedCallbacks.clear()
                    }
                })
            }
        }
    }

    /**
     * Sends the caller's credentials on a pool thread, stores the response and reports its UUID,
     * which is null when the body is null; the result is not written to isTokenExpiered.
     */
    fun authenticate(authRequest: AuthRequest, callback: DataCallback<String>) {
        executeInBackgroundThread {
            val authTokenRequest = TE2AuthRequest().apply {
                federatedProvider = authRequest.federatedProvider
                credentialType = authRequest.credentialType
                credential = authRequest.credential
                accountId = authRequest.accountId
                provider = authRequest.provider
            }
            try {
                runBlocking {
                    val responseBody = webService.acquireToken(authTokenRequest)

                    responseBody?.apply {
                        persistResponse(responseBody, authRequest.credentialType)
                    }

                    // Clears the callback path's flag even though authenticate never sets it.
                    isRefreshing = false
                    executeInUiThread {
                        callback.onData(responseBody?.uuid)
                    }
                }
            } catch (t: Throwable) {
                if (t !is CancellationException) {
                    executeInUiThread {
                        callback.onError(t)
                    }
                }
                // Unlike the refresh path, the stack trace is printed for cancellations too.
                t.printStackTrace()
            }
        }
    }

    fun hasUserAccount(): Boolean {
        return userAuthCache.fetchUserSignedIn()
    }

    fun retrieveUserUUId(): String? {
        return userAuthCache.fetchUserUUIdToken()
    }

    suspend fun retrieveUserUUIdSuspend(): String? {
        return userAuthCache.fetchUserUUIdTokenCoroutine()
    }

    private fun executeInUiThread(r: Runnable) {
        // A new Handler on the main looper is created for each post.
        Handler(Looper.getMainLooper()).post(r)
    }

    private fun executeInBackgroundThread(r: Runnable) {
        executorService.submit(r)
    }

    /**
     * Stores the tokens and marks the user signed in directly, without a network call.
     */
    fun accountCreated(uuid: String, accessToken: String, refreshToken: String) {
        userAuthCache.storeUserUUId(uuid)
        userAuthCache.storeUserSignedIn(true)
        cache.storeAccessToken(accessToken)
        cache.storeRefreshToken(refreshToken)
    }

    fun loggedOutUserOnTokenFail() {
        signOutNotifier?.onAuthSignOut()
    }

    /**
     * Clears both caches, while isTokenExpiered and the refresh flags keep their values.
     */
    fun logout() {
        userAuthCache.clear()
        cache.clear()
    }


    companion object {
        /**
         * Number of threads in the default pool when no executor is injected.
         */
        private const val THREAD_COUNT = 2
    }
}
