/*
 * Loads the category list from the POI repository and publishes the category whose id is "Dining",
 * or null when none matches or the load fails. The load runs at construction and again each time
 * the LiveData gains an active observer. It is skipped while a value exists or while a request is
 * pending or has succeeded. The class also exposes events for an applied filter and a list click,
 * and passes through the selected POI and category LiveData from CommerceModule.
 */
package te2.io.commerce.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import io.te2.poi.PoiModuleRepository
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule

class DiningFragmentViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val DINING_CATEGORY_LABEL = "Dining"
    }

    /**
     * onActive calls the fetch again, so a load that failed or found no Dining category (value
     * still null) is retried when an observer attaches.
     */
    private val diningMediatorLiveData: MediatorLiveData<Category?> = object: MediatorLiveData<Category?>() {
        override fun onActive() {
            super.onActive()
            fetchDiningLiveData()
        }
    }
    val diningLiveData: LiveData<Category?> = diningMediatorLiveData

    private val _onDiningFilterApplied = MutableLiveData<Category?>()
    val onDiningFilterApplied: LiveData<Category?> = _onDiningFilterApplied

    /**
     * Both are typed as read-only LiveData but built as MutableLiveData, so code that can see the
     * concrete type can still set them.
     */
    val reportFoodAndBevClosedTooltipShown : LiveData<Event<Unit>> = MutableLiveData()
    val reportFoodAndBevDiningListClicked : LiveData<Event<Unit>> = MutableLiveData()

    private val poiModuleRepository = PoiModuleRepository
    val venueId = CommerceModule.venueId
    val selectedPoiEventLiveData = CommerceModule.selectedPoiLiveData
    val selectedCategoryEventLiveData = CommerceModule.selectedCategoryLiveData

    /**
     * Holds the request in flight so duplicate fetches are avoided; both listeners clear it when
     * the request finishes.
     */
    private var pendingCategoriesTask: Task<List<Category>>? = null

    init {
        fetchDiningLiveData()
    }

    private fun fetchDiningLiveData() {
        Log.d("DiningFragmentViewModel", "_xxx_fetchDiningLiveData: ")
        // A local copy lets the mutable property be smart-cast inside the condition.
        val pendingCategoriesTask = pendingCategoriesTask
        // A request is made only when there is no value and there is either no task or a task that
        // finished unsuccessfully. A task that is complete and successful but whose listener has
        // not yet run is not requested again.
        if (diningMediatorLiveData.value == null && (pendingCategoriesTask == null ||
                    (pendingCategoriesTask.isComplete && !pendingCategoriesTask.isSuccessful))
            ) {
            val categoriesTask: Task<List<Category>> = poiModuleRepository.getCategoriesTask()
            this.pendingCategoriesTask = categoriesTask
            categoriesTask.addOnSuccessListener(
                object : OnSuccessListener<List<Category>?> {
                    override fun onSuccess(categories: List<Category>?) {
                        val diningCategory: Category? = parseDiningCategory(categories)
                        diningMediatorLiveData.postValue(diningCategory)
                        this@DiningFragmentViewModel.pendingCategoriesTask = null
                    }
                })
            categoriesTask.addOnFailureListener(
                object : OnFailureListener{
                    override fun onFailure(e: Exception) {
                        // Send event that we were unable to retrieve the Dining category
                        diningMediatorLiveData.postValue(null)
                        this@DiningFragmentViewModel.pendingCategoriesTask = null
                    }
                }
            )
        }
    }

    /**
     * Returns the first category whose id equals "Dining", or null when the list is null or has no
     * match.
     */
    private fun parseDiningCategory(categories: List<Category>?): Category? {
        categories?.forEach {
            if (it.id != null && it.id == DINING_CATEGORY_LABEL)
                return it
        }
        return null
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun reportDiningFilterApplied(category: Category) {
        _onDiningFilterApplied.value = category
    }

    fun foodAndBevDiningListOrderClicked(){
        // The type check allows a smart cast to MutableLiveData so the event can be set.
        if (reportFoodAndBevDiningListClicked is MutableLiveData<Event<Unit>>){
            reportFoodAndBevDiningListClicked.value = Event(Unit)
        }
    }

    fun orderNowCardIsDisplayed() {
        CommerceAnalytics.reportOrderNowCardIsDisplayed()
    }
}
