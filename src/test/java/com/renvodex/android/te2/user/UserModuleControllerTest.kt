/*
 * Builds a UserModuleController by hand over a StandInServer, with a Retrofit client whose
 * interceptor sends the token held in accessToken. The inner Delegate plays the host. Its
 * requestAuthenticate posts credentials to the token route and stores the token that comes back,
 * and its onUserSignIn records each signed-in email. setUp creates one account and then signs it
 * out, so each test must obtain a token through sign-in again. Controller observables are watched
 * with test observers while the main looper is drained.
 */
package com.renvodex.android.te2.user

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.renvodex.android.te2.user.api.SignInFailedException
import com.renvodex.android.te2.user.api.webservice.UserRetrofitApi
import com.renvodex.android.te2.user.api.webservice.UserRetrofitWebService
import com.renvodex.android.te2.user.model.NoCachedEmailException
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.plugin.PluginProvider
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.auth.model.AuthResponse
import com.renvodex.te2.core.auth.model.TE2AuthRequest
import com.renvodex.te2.core.auth.model.error.AuthException
import com.renvodex.te2.core.model.TransactionResponse
import com.renvodex.te2.core.model.User
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import stubs.server.StandInServer

/** Sign in and sign out through the user module's controller against the stand-in account server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserModuleControllerTest {

    /** The token call that the host's AuthManager makes for the module's requestAuthenticate. */
    interface TokenApi {
        @POST("auth/token")
        fun token(@Body request: TE2AuthRequest): retrofit2.Call<AuthResponse>
    }

    private lateinit var server: StandInServer
    private lateinit var controller: UserModuleController
    /**
     * Read by the interceptor on every request; written on account creation and on each successful
     * token call, cleared at the end of setUp.
     */
    private var accessToken: String? = null
    /**
     * Emails handed to onUserSignIn, in order; a null user adds null.
     */
    private val signedIn = mutableListOf<String?>()

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, which baseUrl then carries.
        server = StandInServer(0)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The header is added only while a token is held, so calls made signed out go without
            // it.
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        // Retrofit tries converter factories in the order they are added; the RxJava 2 adapter
        // lets the API return Rx types.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val context = RuntimeEnvironment.getApplication()
        val cache = UserCache(context, Gson())
        val config = UserModuleConfig(profileCacheDuration = 60_000)
        // One Delegate serves both the repository and the controller, so every token it stores is
        // the one the interceptor reads.
        val delegate = Delegate(retrofit.create(TokenApi::class.java))
        controller = UserModuleController(UserRepository(cache, UserRetrofitWebService(
            retrofit.create(UserRetrofitApi::class.java)), delegate, config), delegate, cache).apply {
            this.context = context
            userModuleConfig = config
            pluginProvider = PluginProvider()
        }
        val profile = UserProfile(firstName = "Ada", lastName = "King", email = "ada@example.com")
        // Account creation runs in runBlocking on a worker thread while this thread drains the
        // main looper, so any step posted to the main looper can still run.
        val future = java.util.concurrent.Executors.newSingleThreadExecutor().submit<String> {
            runBlocking { controller.createAccountAsync(profile, "Secret1!") }
        }
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        // get rethrows a failed account creation, failing setUp.
        future.get()
        // Leaves each test with an existing account but no session and no token.
        controller.notifyUserSignOut()
        accessToken = null
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun signInThenSignOutFromTheAccountOverview() {
        val profile = signIn("ada@example.com", "Secret1!")
        assertEquals("Ada", profile.firstName)
        assertTrue(controller.isUserSignedIn)
        // Exactly one sign-in event reached the delegate, carrying the account's email.
        assertEquals(listOf<String?>("ada@example.com"), signedIn)
        // The overview's sign-out entry ends the session in the controller.
        controller.notifyUserSignOut()
        assertFalse(controller.isUserSignedIn)
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheModuleError() {
        // With a wrong password, the error must be SignInFailedException carrying the
        // incorrect-credentials text from resources.
        val error = controller.getSignInObservable("ada@example.com", "wrong").test()
        // idleUntil does not fail on timeout; a missing error shows up in assertError instead.
        idleUntil { error.errorCount() == 1 }
        error.assertError { it is SignInFailedException && it.message ==
            RuntimeEnvironment.getApplication().getString(R.string.te2_user_error_incorrect_credentials) }
        assertFalse(controller.isUserSignedIn)
        // An empty email throws NoCachedEmailException while the observable is being built, before
        // any subscription, so runCatching wraps the call itself.
        assertTrue(runCatching { controller.getSignInObservable("", "Secret1!") }.exceptionOrNull()
            is NoCachedEmailException)
    }

    private fun signIn(email: String, password: String): UserProfile {
        val observer = controller.getSignInObservable(email, password).test()
        // Stops on a value or on any error, so a failed sign-in reaches assertNoErrors without
        // waiting out the ten seconds.
        idleUntil { observer.valueCount() == 1 || observer.errorCount() > 0 }
        observer.assertNoErrors()
        return observer.values().single()
    }

    /**
     * Drains the main looper every 5 ms until done holds or ten seconds pass; it returns quietly
     * either way.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private inner class Delegate(private val tokens: TokenApi) : UserModuleDelegate {
        override fun requestAuthenticate(authRequest: AuthRequest, callback: DataCallback<String>?) {
            // The token call runs synchronously with execute on the caller's thread; the three
            // credential fields are copied into the request type the route takes.
            val response: Response<AuthResponse> = tokens.token(TE2AuthRequest().apply {
                credentialType = authRequest.credentialType
                credential = authRequest.credential
                accountId = authRequest.accountId
            }).execute()
            val body = response.body()
            // A success with a body stores its token for the interceptor before reporting it; any
            // other answer becomes an AuthException for the callback.
            if (response.isSuccessful && body != null) {
                accessToken = body.accessToken
                // !! throws if a successful body has no token.
                callback?.onData(body.accessToken!!)
            } else {
                callback?.onError(AuthException.from(response))
            }
        }

        override fun onAccountCreated(uuid: String, email: String, accessToken: String, refreshToken: String) {
            // Keeps the new account's access token so calls after sign-up carry it; the refresh
            // token is not kept.
            this@UserModuleControllerTest.accessToken = accessToken
        }

        override fun onUserSignIn(user: User?) {
            signedIn += user?.email
        }

        /**
         * The remaining callbacks do nothing, and both should methods answer with a default
         * TransactionResponse.
         */
        override fun onAccountValidated(uuid: String, email: String, accessToken: String, refreshToken: String) = Unit
        override fun onSignUpSuccess() = Unit
        override fun signInDenied() = Unit
        override fun shouldSignInUser() = TransactionResponse()
        override fun signInForced() = Unit
        override fun onUserSignOut(throwable: Throwable?) = Unit
        override fun onProfileChange(userProfile: UserProfile?) = Unit
        override fun shouldSignOutUser() = TransactionResponse()
        override fun showTitle(title: String, backButton: Boolean) = Unit
    }
}
