/*
 * Wraps Amplify Cognito calls for a three-step password reset, profile attribute updates, password
 * change and a sign-in status check. The reset steps share state through the preferences reached
 * by casting sessionManager to SharedPrefsStore. resetPassword saves the email,
 * checkVerificationCode saves the code, and confirmPasswordReset reads both back, so the calls
 * must run in that order. Failures are logged and then either rethrown unchanged or mapped to
 * ApiException, depending on the method.
 */
package app.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.session.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.domain.model.exceptions.ApiException

private const val TAG = "CognitoAuthDataSource"

class CognitoAuthDataSource(
    val dispatcher: CoroutineDispatcher,
    val sessionManager: SessionManager,
    val crashlytics: FirebaseCrashlytics,
    val parkConfigStore: ParkDataStore
) {

    suspend fun resetPassword(email: String) {
        try {
            val storage = sessionManager as SharedPrefsStore
            val preferences = storage.getPreferences()
            val editor = preferences.edit()
            editor.putString("reset_password_email", email)
            // The email is saved before the Amplify request, so it stays stored even when that
            // request fails.
            editor.apply()

            Amplify.Auth.resetPassword(email)

            Timber.tag(TAG).d("Password reset OK")
        } catch (e: UserNotFoundException) {
            // maybe this user needs migration
            Timber.tag(TAG).d("Password reset: User not found, check if user needs migration")
            // Only a missing user is mapped to a domain ApiException; any other AuthException is
            // rethrown as it is.
            throw ApiException.UserNotFound(e.message)
        } catch (e: AuthException) {
            Timber.tag(TAG).e(e, "Password reset failed")
            throw e
        }
    }

    suspend fun checkVerificationCode(code: String) {
        try {
            val storage = sessionManager as SharedPrefsStore
            val preferences = storage.getPreferences()
            val editor = preferences.edit()
            editor.putString("reset_password_verification_code", code)
            editor.apply()

            // This reads the email that resetPassword saved; null means no reset was started with
            // these preferences.
            val email = preferences.getString("reset_password_email", null)
            if (email == null) {
                throw RuntimeException("resetPasswordMail null")
            }

            // A password this weak lets Cognito check the code and then reject the password with
            // InvalidPasswordException, which the first catch treats as success.
            val newFakePassword = "asdf"
            Amplify.Auth.confirmResetPassword(email, newFakePassword, code)

            // Reaching this line means Cognito accepted the throwaway password, so it is reported
            // as an error; the thrown exception then also passes through the generic handler
            // below.
            val ex = RuntimeException("New password confirmed, not expected!")
            Timber.tag(TAG).e(ex, "New password confirmed, not expected!")
            throw ex.toApiException()
        } catch (e: InvalidPasswordException) {
            // this is "OK" because it means the verification code was accepted and the only
            // remaining error is that the new password is too bad (which was intentionally provided)
            Timber.tag(TAG).d("Got InvalidPasswordException message=${e.message}. Continue to ResetPasswordUpdatePassword")
        }
            catch (e: Exception) {
                // Every other failure ends up here, including the missing-email RuntimeException
                // and a rejected code, and is converted with toApiException.
                val ex = e.toApiException()
                Timber.tag(TAG).e(ex, "Failed to check verification code.")
                throw ex
            }
    }

    suspend fun confirmPasswordReset(newPassword: String) {
        try {
            val storage = sessionManager as SharedPrefsStore
            val preferences = storage.getPreferences()

            // A missing key throws a RuntimeException, which is not an AuthException, so it leaves
            // this method without the log line below.
            val email = preferences.getString("reset_password_email", null)
            if (email == null) {
                throw RuntimeException("resetPasswordMail null")
            }

            val verificationCode = preferences.getString("reset_password_verification_code", null)
            if (verificationCode == null) {
                throw RuntimeException("resetPasswordVerificationCode null")
            }

            // This reuses the code that checkVerificationCode stored and Cognito already checked,
            // now with the user's real new password.
            Amplify.Auth.confirmResetPassword(email, newPassword, verificationCode)

            Timber.tag(TAG).d("New password confirmed!")
        } catch (e: AuthException) {
            Timber.tag(TAG).e(e, "Failed to confirm password reset.")
            throw e
        }
    }

    /**
     * Runs CheckSignInStatus on the injected dispatcher; the other methods in this class do not
     * switch context themselves.
     */
    suspend fun checkSignInStatus()
          = withContext(dispatcher) { CheckSignInStatus(this@CognitoAuthDataSource)() }

    suspend fun updateUserAttributes(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String
    ) {
        try {
            val list = listOf(
                AuthUserAttribute(AuthUserAttributeKey.givenName(), firstName),
                AuthUserAttribute(AuthUserAttributeKey.familyName(), lastName),
                AuthUserAttribute(AuthUserAttributeKey.email(), email),
                AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), phoneNumber),
            )


            // All four attributes are sent together in a single call rather than updated one by
            // one.
            Amplify.Auth.updateUserAttributes(
                list
            )

            Timber.tag(TAG).d("Password changed!")
        } catch (e: AuthException) {
            Timber.tag(TAG).e(e, "Failed to change password.")
            throw e
        }
    }

    suspend fun changePassword(oldPassword: String, newPassword: String) {
        try {
            // Changes the password of the currently signed-in user, which requires their current
            // password.
            Amplify.Auth.updatePassword(oldPassword, newPassword)

            Timber.tag(TAG).d("Password changed!")
        } catch (e: AuthException) {
            Timber.tag(TAG).e(e, "Failed to change password.")
            throw e
        }
    }
}
