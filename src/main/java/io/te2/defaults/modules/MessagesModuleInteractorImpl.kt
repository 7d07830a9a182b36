/*
 * Delivers the Firebase push token to a callback and discards log calls.
 */
package io.te2.defaults.modules

import com.google.firebase.iid.FirebaseInstanceId
import com.renvodex.android.te2.messages.dataprovider.MessagesModuleInteractor
import com.renvodex.te2.core.DataCallback

class MessagesModuleInteractorImpl : MessagesModuleInteractor {

  override fun fetchPushToken(callback: DataCallback<String>) {
    // A failed ID task makes reading result throw inside the continuation, so that error reaches
    // onError rather than onData.
    FirebaseInstanceId.getInstance().instanceId.continueWith {
      it.result?.token
    }.apply {
      addOnSuccessListener { result -> callback?.onData(result) }
      addOnFailureListener { exception -> callback?.onError(exception) }
    }
  }

  override fun log(priority: Int, tag: String, message: String) {
    // Logging is intentionally a no-op
  }

}
