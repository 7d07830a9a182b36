/*
 * Exposes the repository's selected-card stream to the UI as display text and forwards Drop-in
 * launches to BrainTreeRepository. Its coroutine scope runs on Main and ends with the ViewModel.
 */
package te2.io.braintree

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BrainTreeViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val cardPaymentCardLiveData by lazy {
        BrainTreeRepository.getSelectedCardPaymentCardInfoLiveData()
    }

    val cardStringLiveData: LiveData<String?> by lazy {
        MediatorLiveData<String?>().apply {
            addSource(cardPaymentCardLiveData) {
                // A cleared card (null) becomes null text. postValue delivers the update on the
                // main thread.
                postValue(it?.getDisplayString())
            }
        }
    }

    /**
     * The activity must pass its onActivityResult data on to BrainTreeRepository.onActivityResult
     * for the card text to update.
     */
    fun showBrainTreeDropInUi(activity: AppCompatActivity, chargeAmount: Long) {
        BrainTreeRepository.startBrainTreeForResult(activity, chargeAmount)
    }

    /**
     * Cancelling the job stops any coroutine launched in this scope once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
