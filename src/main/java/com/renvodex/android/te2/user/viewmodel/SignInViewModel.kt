/*
 * Runs a sign-in request through a controller-supplied observable and reports progress, success
 * and failure through three LiveData streams. The loading flag is set before subscribing and
 * cleared when the stream terminates, whether it succeeds or fails.
 */
package com.renvodex.android.te2.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.android.te2.user.UserModuleController
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.auth.model.error.InternalServerErrorException
import java.net.UnknownHostException

class SignInViewModel : ViewModel() {
    private val showLoadingMutableLiveData = MutableLiveData<Boolean>()
    val showLoadingLiveData: LiveData<Boolean> = showLoadingMutableLiveData

    private val signInErrorMutableLiveData = MutableLiveData<Throwable>()
    val signInErrorLiveData: LiveData<Throwable> = signInErrorMutableLiveData

    private val signInSuccessMutableLiveData = MutableLiveData<UserProfile>()
    val signInSuccessLiveData: LiveData<UserProfile> = signInSuccessMutableLiveData

    fun onSignInClicked(userModuleController: UserModuleController, email: String, password: String) {
        // postValue is used in every place because the observable's callbacks may run off the main
        // thread.
        showLoadingMutableLiveData.postValue(true)
        userModuleController.getSignInObservable(email, password)
            .doOnTerminate { showLoadingMutableLiveData.postValue(false) }
            .subscribe({ profile ->
                signInSuccessMutableLiveData.postValue(profile)
            }) { e ->
                val errorToDisplay = if (e is UnknownHostException) InternalServerErrorException() else e
                signInErrorMutableLiveData.postValue(errorToDisplay)
            }
    }
}
