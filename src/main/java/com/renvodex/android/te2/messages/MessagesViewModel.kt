/*
 * Holds offer-screen state in LiveData streams and runs repository work on coroutines tied to the
 * ViewModel's lifetime. Clicked actions, redemptions and 'redeem now' taps are posted for
 * observers, some wrapped in Event. Redemption status is written to and read from
 * MessagesRepository on the main dispatcher. Cancelling job in onCleared stops any pending
 * repository call.
 */
package com.renvodex.android.te2.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageTriggeredAction

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessagesViewModel : ViewModel(), CoroutineScope {

    /**
     * This is the parent of every coroutine launched here, so cancelling it in onCleared cancels
     * them all.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /** track when a link is pressed */
    var linkPressed = false

    /**
     * Holds only the latest action, and postValue lets callers on any thread set it.
     */
    private val messageActionClickedMutableLiveData = MutableLiveData<MessageTriggeredAction>()
    val messageTriggeredActionLiveData: LiveData<MessageTriggeredAction> = messageActionClickedMutableLiveData

    fun messageActionClicked(messageTriggeredAction: MessageTriggeredAction) {
        messageActionClickedMutableLiveData.postValue(messageTriggeredAction)
    }


    private val messageOfferRedeemedClickedMutableLiveData = MutableLiveData<Event<Message>>()
    /**
     * The [Message] being viewed that is redeemed
     */
    val messageOfferRedeemedClickedLiveData: LiveData<Event<Message>> = messageOfferRedeemedClickedMutableLiveData

    fun sendTrackerCodeRedeemed(message: Message) {
        messageOfferRedeemedClickedMutableLiveData.postValue(Event(message))

        // The Event is posted before the store runs, so observers see the redemption even when
        // couponId is null and nothing is saved.
        launch {
            val messageId = message.couponId ?: return@launch
            MessagesRepository.storeOfferIdRedeemed(messageId)
        }
    }

    private val isOfferAlreadyRedeemedMutableLiveData = MutableLiveData<Boolean>()
    val isOfferAlreadyRedeemedLiveData: LiveData<Boolean> = isOfferAlreadyRedeemedMutableLiveData

    /**
     * Returns a value for [isOfferAlreadyRedeemedLiveData]: `true` if the user has previously
     * redeemed the offer with id [offerId], `false` if not
     */
    fun checkIsOfferRedeemed(offerId: String) {
        // The answer arrives later through postValue, so callers must observe
        // isOfferAlreadyRedeemedLiveData rather than expect a return value.
        launch {
            val isRedeemed = MessagesRepository.isOfferRedeemed(offerId)
            isOfferAlreadyRedeemedMutableLiveData.postValue(isRedeemed)
        }
    }

    private val analyticsOnOfferRedeemNowTappedMutableLiveData = MutableLiveData<Event<Unit>>()
    /**
     * The user tapped on the 'redeem now' button
     */
    val analyticsOnOfferRedeemNowTappedLiveData: LiveData<Event<Unit>> = analyticsOnOfferRedeemNowTappedMutableLiveData

    /**
     * Fired when the 'redeem now' button is tapped
     */
    fun analyticsRedeemNowTapped() {
        analyticsOnOfferRedeemNowTappedMutableLiveData.postValue(Event(Unit))
    }
}
