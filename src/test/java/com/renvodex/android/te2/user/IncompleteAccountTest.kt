package com.renvodex.android.te2.user

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.renvodex.android.te2.user.api.webservice.UserRetrofitApi
import android.view.View
import android.widget.EditText
import com.renvodex.android.te2.user.activity.EditProfileActivity
import com.renvodex.android.te2.user.incomplete.IncompleteAccountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.auth.model.AuthResponse
import com.renvodex.te2.core.auth.model.TE2AuthRequest
import com.renvodex.te2.core.auth.model.error.AuthException
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.TransactionResponse
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import stubs.server.StandInServer

/**
 * An account without the phone number that the venue requires, with the user module set up as the program's module
 * manager sets it up, against the stand-in account server: the module opens the screen that asks for it, whose
 * profile editor saves the phone entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncompleteAccountTest {

    /** The token call that the host's AuthManager makes for the module's requestAuthenticate. */
    interface TokenApi {
        @POST("auth/token")
        fun token(@Body request: TE2AuthRequest): retrofit2.Call<AuthResponse>
    }

    private lateinit var server: StandInServer
    private var accessToken: String? = null

    @Before
    fun setUp() {
        server = StandInServer(0)
        val app = RuntimeEnvironment.getApplication()
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        val baseConfig = BaseModuleConfig(app, CacheConfiguration(true, false), baseUrl = server.baseUrl(),
            username = "app", password = "secret", venueId = "venue-1")
        CoreModule.init(app, baseConfig)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        UserModule.createUserModule(app, UserModuleConfig(isPhoneNumberForUserRequired = true, profileCacheDuration = 60_000),
            Delegate(retrofit.create(TokenApi::class.java)), retrofit.create(UserRetrofitApi::class.java), baseConfig)
        val controller = UserModule.getInstance().userModuleController
        val profile = UserProfile(firstName = "Ada", lastName = "King", email = "ada@example.com")
        val future = java.util.concurrent.Executors.newSingleThreadExecutor().submit<String> {
            runBlocking { controller.createAccountAsync(profile, "Secret1!") }
        }
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        future.get()
        val signIn = controller.getSignInObservable("ada@example.com", "Secret1!").test()
        idleUntil { signIn.valueCount() == 1 || signIn.errorCount() > 0 }
        signIn.assertNoErrors()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun accountWithoutPhoneIsAskedForItAndTheEnteredPhoneIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        // as the app does once the user has signed in
        val check = GlobalScope.launch(Dispatchers.IO) { UserModule.getInstance().ensureUserAccountIsComplete(app) }
        idleUntil { check.isCompleted }
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(IncompleteAccountActivity::class.java.name, asked.component!!.className)

        // its complete-now button opens the profile editor, which asks for the phone
        Robolectric.buildActivity(IncompleteAccountActivity::class.java, asked).setup().get()
            .findViewById<View>(R.id.completeNowButton).performClick()
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { editor.findViewById<EditText>(R.id.firstNameEditText).text.toString() == "Ada" }
        editor.findViewById<EditText>(R.id.phoneTextInputEditText).setText("5551234567")
        editor.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { editor.isFinishing }
        assertTrue(editor.isFinishing)
        val saved = java.util.concurrent.Executors.newSingleThreadExecutor().submit<UserProfile> {
            runBlocking { UserModule.getInstance().userModuleController.retrieveUserProfileAsync() }
        }
        idleUntil { saved.isDone }
        assertEquals("5551234567", saved.get().phone)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The host's side of the module (the program's DefaultsUserModuleDelegate): its token service. */
    private inner class Delegate(private val tokens: TokenApi) : UserModuleDelegate {
        override fun requestAuthenticate(authRequest: AuthRequest, callback: DataCallback<String>?) {
            val response = tokens.token(TE2AuthRequest().apply {
                credentialType = authRequest.credentialType
                credential = authRequest.credential
                accountId = authRequest.accountId
            }).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                accessToken = body.accessToken
                callback?.onData(body.accessToken!!)
            } else {
                callback?.onError(AuthException.from(response))
            }
        }

        override fun onAccountCreated(uuid: String, email: String, accessToken: String, refreshToken: String) {
            this@IncompleteAccountTest.accessToken = accessToken
        }

        override fun onUserSignIn(user: User?) = Unit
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
