package com.renvodex.android.te2.user

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.api.webservice.UserRetrofitApi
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import stubs.server.StandInServer

/**
 * The sign-in screen of the user module, set up as the program's module manager sets it up, against the stand-in
 * account server: a wrong password shows the module's error and an empty field is marked, as the code does (signing
 * in runs from the program's start in AccountJobsFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreenTest {

    /** The token call that the host's AuthManager makes for the module's requestAuthenticate. */
    interface TokenApi {
        @POST("auth/token")
        fun token(@Body request: TE2AuthRequest): retrofit2.Call<AuthResponse>
    }

    @Before
    fun setUp() {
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
        UserModule.createUserModule(app, UserModuleConfig(profileCacheDuration = 60_000),
            Delegate(retrofit.create(TokenApi::class.java)), retrofit.create(UserRetrofitApi::class.java), baseConfig)
        val controller = UserModule.getInstance().userModuleController
        if (!accountMade) {
            accountMade = true
            val profile = UserProfile(firstName = "Ada", lastName = "King", email = "ada@example.com")
            val future = java.util.concurrent.Executors.newSingleThreadExecutor().submit<String> {
                runBlocking { controller.createAccountAsync(profile, "Secret1!") }
            }
            while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
            future.get()
        }
        controller.notifyUserSignOut()
        accessToken = null
    }

    /** One server for the class: the module's graph keeps the address it was first given. */
    companion object {
        private lateinit var server: StandInServer
        private var accessToken: String? = null
        private var accountMade = false

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(0) }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aWrongPasswordShowsTheModulesError() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java,
            SignInActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get()
        activity.findViewById<EditText>(R.id.sign_in_email_edit_text).setText("ada@example.com")
        activity.findViewById<EditText>(R.id.sign_in_password_edit_text).setText("Wrong1!")
        activity.findViewById<View>(R.id.sign_in_button).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.te2_user_error_incorrect_credentials), dialog.message.toString())
        assertFalse(activity.isFinishing)
        assertFalse(UserModule.getInstance().userModuleController.isUserSignedIn)
    }

    @Test
    fun anEmptyPasswordMarksItsFieldAndSendsNothing() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java,
            SignInActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get()
        activity.findViewById<EditText>(R.id.sign_in_email_edit_text).setText("ada@example.com")
        activity.findViewById<View>(R.id.sign_in_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<TextInputLayout>(R.id.sign_in_password_text_input_layout).isErrorEnabled)
        assertFalse(activity.findViewById<TextInputLayout>(R.id.sign_in_email_text_input_layout).isErrorEnabled)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(activity.isFinishing)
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
            SignInScreenTest.accessToken = accessToken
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
