/*
 * Feeds an order-history plugin screen: it maps the repository's order list to a short preview and
 * turns user clicks into one-shot event streams. Completed orders send only their id; every other
 * status sends the whole order.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renvodex.te2.core.livedata.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository

class OrderHistoryPluginViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    val job: CompletableJob = Job()
    /**
     * Main dispatcher plus job, so cancelling job cancels every coroutine launched in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Re-mapped on each repository emission; keeps at most the first three orders, e.g. five
     * become three, and a null list stays null.
     */
    val topTwoOrderHistoryLiveData = CommerceRepository.orderHistoryListLiveData.map { orderHistoryList ->
        orderHistoryList?.take(3)
    }
    /**
     * Read once when the view model is built.
     */
    val isThemePark = CommerceModule.isThemePark

    private val seeAllOrdersHistoryMutableLiveData = MutableLiveData<Event<Unit>>()
    val seeAllOrdersHistoryLiveData: LiveData<Event<Unit>> = seeAllOrdersHistoryMutableLiveData

    private val orderHistoryCompletedClickedMutableLiveData = MutableLiveData<Event<String>>()
    val orderHistoryCompletedClickedLiveData: LiveData<Event<String>> = orderHistoryCompletedClickedMutableLiveData

    private val orderHistoryPendingClickedMutableLiveData = MutableLiveData<Event<OrderHistory>>()
    val orderHistoryPendingClickedLiveData: LiveData<Event<OrderHistory>> = orderHistoryPendingClickedMutableLiveData

    /**
     * postValue allows calls off the main thread; observers get the value on the main thread.
     */
    fun orderHistoryClicked(order: OrderHistory) {
        if (order.status == OrderHistory.OrderStatus.COMPLETED) {
            orderHistoryCompletedClickedMutableLiveData.postValue(Event(order.orderId))
        } else {
            orderHistoryPendingClickedMutableLiveData.postValue(Event(order))
        }
    }

    fun seeAllOrderHistoryClicked() {
        seeAllOrdersHistoryMutableLiveData.postValue(Event(Unit))
    }
}
