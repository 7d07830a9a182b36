/*
 * Holds the multi-venue home screen's state as LiveData: the card list loaded through
 * MultiVenueDataInteractor, and a signal for each kind of card the user can tap.
 * getCardViewLiveData starts the load, and its callback posts the list. setCardInfoSelected
 * publishes the tapped card and then, by the card's type, fires the matching signal. Each tap
 * signal is set and then cleared with a posted null, while the screen-displayed signal is wrapped
 * in Event instead.
 */
package io.te2.defaults.multivenue

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.livedata.Event
import io.te2.defaults.multivenue.model.CardInfo

class MultiVenueHomeFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val _cardInfoListLiveData = MutableLiveData<List<CardInfo>>()
    val cardInfoListLiveData: LiveData<List<CardInfo>> = _cardInfoListLiveData

    private val _cardInfoSelectedLiveData = MutableLiveData<CardInfo>()
    val cardInfoSelectedLiveData: LiveData<CardInfo> = _cardInfoSelectedLiveData

    private val _onVenueSelectedLiveData = MutableLiveData<CardInfo>()
    val onVenueSelectedLiveData: LiveData<CardInfo> = _onVenueSelectedLiveData

    private val _onWebsiteSelectedLiveData = MutableLiveData<String>()
    val onWebsiteSelectedLiveData: LiveData<String> = _onWebsiteSelectedLiveData

    private val _onMoreInfoSelectedLiveData = MutableLiveData<Boolean>()
    val onMoreInfoSelectedLiveData: LiveData<Boolean> = _onMoreInfoSelectedLiveData

    private val _onMultiVenueScreenDisplayedLiveData = MutableLiveData<Event<Boolean>>()
    val onMultiVenueScreenDisplayedLiveData: LiveData<Event<Boolean>> = _onMultiVenueScreenDisplayedLiveData

    private val _onLoggerSelectedLiveData = MutableLiveData<Boolean>()
    val onLoggerSelectedLiveData: LiveData<Boolean> = _onLoggerSelectedLiveData

    /**
     * Must run on the main thread because it assigns value directly. The public LiveData is cast
     * back to a mutable type, which works because it is the same object as
     * _cardInfoSelectedLiveData. Active observers see each value at once, and the posted null
     * clears it later on the main thread, so observers must accept null. Example: a "website" card
     * delivers its actionText to onWebsiteSelectedLiveData, and null follows.
     */
    fun setCardInfoSelected(cardInfo: CardInfo) {
        (cardInfoSelectedLiveData as MutableLiveData<CardInfo?>).value = cardInfo
        (cardInfoSelectedLiveData as MutableLiveData<CardInfo?>).postValue(null)
        // A type other than the four listed updates only the selected card.
        when (cardInfo.type) {
            "info" -> { _onMoreInfoSelectedLiveData.value = true; _onMoreInfoSelectedLiveData.postValue(null) }
            "website" -> { _onWebsiteSelectedLiveData.value = cardInfo.actionText; _onWebsiteSelectedLiveData.postValue(null) }
            "venue" -> { _onVenueSelectedLiveData.value = cardInfo; _onVenueSelectedLiveData.postValue(null)  }
            "logger" -> { _onLoggerSelectedLiveData.value = true;  _onLoggerSelectedLiveData.postValue(null)}
        }
    }

    fun setMultiVenueScreenDisplayed() {
        _onMultiVenueScreenDisplayedLiveData.value = Event(true)
    }

    fun getCardViewLiveData() {
        // The list is delivered with postValue, which can be called from any thread.
        MultiVenueDataInteractor.getCardInfoList(getApplication(), object : DataCallback<List<CardInfo>> {
            override fun onData(data: List<CardInfo>) {
                _cardInfoListLiveData.postValue(data)
            }

            override fun onError(throwable: Throwable) {
            }
        })
    }

}
