package com.renvodex.android.te2.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.te2.core.deeplinking.DeepLinkFactory
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageAction

/**
 * State of a message's detail screen: whether its barcode is still being drawn, and which of its actions can be
 * shown.
 */
class MessageDetailViewModel : ViewModel() {

    @JvmField
    val barcodeLoadingLiveData = MutableLiveData<Boolean>()

    fun getBarcodeLoadingLiveData(): MutableLiveData<Boolean> = barcodeLoadingLiveData

    /**
     * Actions without an in-app link are kept; an action whose in-app link this app does not know is dropped.
     */
    fun filterActionsWithUnsupportedAppNavLinks(message: Message): List<MessageAction> =
            message.messageActions.orEmpty().filter { action ->
                action.appNav.isNullOrEmpty() ||
                        DeepLinkFactory.createDeepLinkFromUrlString(action.appNav!!) != DeepLinkFactory.DeepLink.UNSUPPORTED
            }
}
