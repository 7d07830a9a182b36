/*
 * Declares a crash-logging listener that can also fetch a push token.
 */
package com.renvodex.android.te2.messages.dataprovider

import com.renvodex.te2.core.CrashlyticsListener
import com.renvodex.te2.core.DataCallback

interface MessagesModuleInteractor : CrashlyticsListener {

    fun fetchPushToken(callback: DataCallback<String>)
}
