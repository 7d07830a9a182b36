/*
 * Drives UserRepository directly against a StandInServer on a free port, with a test Delegate in
 * place of the host. The Delegate keeps the access token handed over on account creation, and the
 * client's interceptor sends it as a bearer token. It also logs created, validated and signed-up
 * lines for the tests to check. Each test first signs up through the suspending createAccountAsync
 * on a worker thread while the main looper is drained, then blocks on or tests the Rx types the
 * repository returns. Codes the server would mail are read back from UserRoutes.
 */
package com.renvodex.android.te2.user

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.renvodex.android.te2.user.api.IncorrectOtpException
import com.renvodex.android.te2.user.api.webservice.UserRetrofitApi
import com.renvodex.android.te2.user.api.webservice.UserRetrofitWebService
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.api.GeneralResponseException
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.model.TransactionResponse
import com.renvodex.te2.core.model.User
import io.reactivex.Completable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StandInServer
import stubs.server.UserRoutes

/** The account jobs of the user module's repository against the stand-in account server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    private lateinit var server: StandInServer
    private lateinit var repository: UserRepository
    private var accessToken: String? = null
    /**
     * Lines such as "created <uuid> <email>" appended by the delegate, which the tests match as
     * text.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StandInServer(0)
        // Built as ModuleManager.createUserModule builds it; the host's client adds the session's bearer token.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(UserRetrofitApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        repository = UserRepository(UserCache(context, Gson()), UserRetrofitWebService(api), Delegate(),
            UserModuleConfig(profileCacheDuration = 60_000))
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun signUpCreatesTheAccountAndSignsItIn() {
        val uuid = signUp("ada@example.com", "Secret1!")
        // onAccountCreated must have received the same uuid that createAccountAsync returned.
        assertTrue(events.contains("created $uuid ada@example.com"))
        // The profile read back carries the first name sent at sign-up.
        assertEquals("Ada", repository.fetchUserProfile(true).blockingFirst().firstName)
    }

    @Test
    fun forgotPasswordMailsACodeThatResetsThePassword() {
        signUp("bob@example.com", "Secret1!")
        repository.sendForgotPasswordRequest("bob@example.com").blockingAwait()
        // A code the server never mailed must fail with IncorrectOtpException.
        repository.resetPassword("bob@example.com", "Other2!", "000000x").test().assertError(IncorrectOtpException::class.java)
        val code = UserRoutes.mailedCode("bob@example.com")
        // The code the server recorded for the forgot-password request resets the password.
        repository.resetPassword("bob@example.com", "Other2!", code).blockingAwait()
        // The new password is now the one the account checks.
        repository.changePassword("Other2!", "Third3!").blockingAwait()
    }

    @Test
    fun verificationCodeValidatesTheAccount() {
        signUp("cy@example.com", "Secret1!")
        repository.sendOneTimePassword("cy@example.com").blockingAwait()
        // Completes after one main-looper drain, then the delegate must have logged a validation
        // for this email.
        await(repository.validateAccount("cy@example.com", UserRoutes.mailedCode("cy@example.com")))
        assertTrue(events.any { it.startsWith("validated") && it.endsWith("cy@example.com") })
    }

    @Test
    fun editProfileAndChangePassword() {
        val uuid = signUp("dee@example.com", "Secret1!")
        // Carries the uuid from sign-up so the update targets the created account.
        repository.updateUserProfile(UserProfile(uuid = uuid, firstName = "Dora", lastName = "Lee",
            email = "dee@example.com")).blockingAwait()
        assertEquals("Dora", repository.fetchUserProfile().blockingFirst().firstName)
        // A wrong current password is refused as GeneralResponseException; only the right one
        // changes it.
        repository.changePassword("nope", "New4!").test().assertError(GeneralResponseException::class.java)
        repository.changePassword("Secret1!", "New4!").blockingAwait()
    }

    /**
     * Every account gets the same first and last names; only email and password vary. Returns the
     * uuid from createAccountAsync.
     */
    private fun signUp(email: String, password: String): String = onWorker {
        repository.createAccountAsync(UserProfile(firstName = "Ada", lastName = "King", email = email), password)
    }

    /** Runs a coroutine off the main thread while the main looper serves its Dispatchers.Main parts. */
    private fun <T> onWorker(block: suspend () -> T): T {
        // runBlocking holds the worker thread while this one drains the main looper; future.get
        // returns the value or rethrows the coroutine's failure.
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return future.get()
    }

    /**
     * Requires completion after a single drain, so the completable must finish within the work
     * that one drain runs.
     */
    private fun await(completable: Completable) {
        val observer = completable.test()
        shadowOf(Looper.getMainLooper()).idle()
        observer.assertComplete()
    }

    private inner class Delegate : UserModuleDelegate {
        override fun onAccountCreated(uuid: String, email: String, accessToken: String, refreshToken: String) {
            // Stored for the interceptor, so calls after sign-up are made as the new account.
            this@UserRepositoryTest.accessToken = accessToken
            events += "created $uuid $email"
        }

        override fun onAccountValidated(uuid: String, email: String, accessToken: String, refreshToken: String) {
            // Validation must hand over a token; a null one fails the test inside the callback.
            assertNotNull(accessToken)
            events += "validated $uuid $email"
        }

        override fun onSignUpSuccess() {
            events += "signed up"
        }

        /**
         * The remaining callbacks do nothing; requestAuthenticate never calls back.
         */
        override fun requestAuthenticate(authRequest: AuthRequest, callback: DataCallback<String>?) = Unit
        override fun signInDenied() = Unit
        override fun shouldSignInUser() = TransactionResponse()
        override fun signInForced() = Unit
        override fun onUserSignIn(user: User?) = Unit
        override fun onUserSignOut(throwable: Throwable?) = Unit
        override fun onProfileChange(userProfile: UserProfile?) = Unit
        override fun shouldSignOutUser() = TransactionResponse()
        override fun showTitle(title: String, backButton: Boolean) = Unit
    }
}
