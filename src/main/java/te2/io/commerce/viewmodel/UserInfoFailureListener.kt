/*
 * A task failure listener that sets the shared user LiveData to null and ignores the exception.
 */
package te2.io.commerce.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.renvodex.te2.core.model.User

internal class UserInfoFailureListener(private val userInfoLiveData: MutableLiveData<User?>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        userInfoLiveData.value = null
    }
}
