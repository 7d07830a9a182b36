/*
 * A task success listener that sets the shared LiveData to the returned user, which may be null.
 */
package te2.io.commerce.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnSuccessListener
import com.renvodex.te2.core.model.User

internal class UserInfoSuccessListener(private val userInfoLiveData: MutableLiveData<User?>) :
    OnSuccessListener<User?> {
    override fun onSuccess(user: User?) {
        userInfoLiveData.value = user
    }

}
