/*
 * Connects the user module's callbacks to the app's auth manager, navigation listener and token
 * refresh. Sign-in, sign-out and sign-up events are republished through LiveData held in the
 * companion object. These are shared by every instance for the whole process, so observers see
 * events no matter which delegate posted them. Several callbacks are left empty on purpose. The
 * permission queries return fixed answers.
 */
package io.te2.defaults.user

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.android.te2.user.UserModuleDelegate
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.model.TransactionResponse
import com.renvodex.te2.core.model.User
import io.te2.defaults.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import te2.io.userpreferences.UserPreferencesRepository

class DefaultsUserModuleDelegate(private val baseApp: BaseApplication, private val authManager: AuthManager) : UserModuleDelegate {

    companion object {
        const val TAG: String = "DefaultsUserModuleDeleg"

        /**
         * postValue hands the value to the main thread. If several values are posted before it
         * runs, observers get only the last one.
         */
        private val onUserSignOutMutableLiveData = MutableLiveData<Throwable?>()
        val onUserSignOutLiveData = onUserSignOutMutableLiveData as LiveData<Throwable?>

        private val onUserSignInMutableLiveData = MutableLiveData<User>()
        val onUserSignInLiveData = onUserSignInMutableLiveData as LiveData<User>

        private val onSignUpSuccessMutableLiveData = MutableLiveData<Unit>()
        val onSignUpSuccessLiveData = onSignUpSuccessMutableLiveData as LiveData<Unit>

    }

    /**
     * Wraps the caller's callback so a null token is dropped: onData is then never forwarded, and
     * neither is an error.
     */
    override fun requestAuthenticate(authRequest: AuthRequest, callback: DataCallback<String>?) {
        authManager.authenticate(authRequest, object : DataCallback<String> {
            override fun onData(data: String?) {
                data?.let {
                    callback?.onData(data)
                }
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        })
    }

    override fun onAccountCreated(uuid: String, email: String, accessToken: String, refreshToken: String) {
        authManager.accountCreated(uuid, accessToken, refreshToken)
        // The token call sits inside run, so it is skipped along with onLoginSuccess when no
        // navigation listener is set.
        baseApp.navigationListener?.run {
            onLoginSuccess()
            baseApp.makeTokenCall()
        }
    }

    override fun onAccountValidated(uuid: String, email: String, accessToken: String, refreshToken: String) {
        Log.d(TAG, "onAccountValidated")
    }

    override fun onUserSignIn(user: User?) {
        onUserSignInMutableLiveData.postValue(user)
        Log.d(TAG, "onUserSignIn()")
        // Clears the preference cache in the background so sign-in does not wait on it. Failures
        // are only printed, and sign-in goes on.
        GlobalScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    UserPreferencesRepository.clearCacheAsync()
                }
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Logs out locally before requesting a new token, then tells observers; the throwable may be
     * null.
     */
    override fun onUserSignOut(throwable: Throwable?) {
        authManager.logout()
        baseApp.makeTokenCall()
        onUserSignOutMutableLiveData.postValue(throwable)
    }

    override fun onProfileChange(userProfile: UserProfile?) {
        // no implementation needed
    }

    override fun onSignUpSuccess() {
        baseApp.navigationListener?.onSignUpSuccess()
        onSignUpSuccessMutableLiveData.postValue(Unit)
    }

    override fun signInDenied() {
        // no implementation needed
    }

    override fun signInForced() {
        // no implementation needed
    }

    /**
     * Sign-out is only advised, while sign-in is always allowed.
     */
    override fun shouldSignOutUser(): TransactionResponse {
        return TransactionResponse().apply { status = TransactionResponse.Permission.ADVISED }
    }

    override fun shouldSignInUser(): TransactionResponse {
        return TransactionResponse().apply { status = TransactionResponse.Permission.ALLOWED }
    }

    override fun showTitle(title: String, backButton: Boolean) {
        baseApp.navigationListener?.showTitle(title, backButton)
    }
}
