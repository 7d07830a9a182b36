/*
 * Lists the events of a single category on top of CommonEventsListFragment. newInstance puts the
 * id and name into the argument bundle, and onCreate reads them back. That must happen before the
 * base class's onActivityCreated calls getLiveData, which the fragment lifecycle order guarantees.
 * The category name becomes the screen title on each resume. Clicks report a CategoryViewed
 * analytics item tagged with the category id.
 */
package com.renvodex.android.te2.events.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.renvodex.android.te2.events.analytics.EventsAnalytics
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.convertToDisplayData

class CategoryEventsListFragment : CommonEventsListFragment() {

    companion object {
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_CATEGORY_NAME = "category_name"

        fun newInstance(data: CategoryData): CategoryEventsListFragment {
            val fragment = CategoryEventsListFragment()

            val args = Bundle()
            args.putString(KEY_CATEGORY_ID, data.categoryId)
            args.putString(KEY_CATEGORY_NAME, data.categoryName)
            fragment.arguments = args

            return fragment
        }
    }

    private var categoryId: String? = null
    private var categoryName: String? = null

    /**
     * A missing category id is passed on as an empty string rather than null.
     */
    override fun getLiveData(): LiveData<List<CompleteEvent>> = events2ViewModel.getCategoryEventsListLiveData(categoryId ?: "")

    override fun convertDateData(eventsList: List<CompleteEvent>): List<CompleteEvent> = eventsList.convertToDisplayData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString(KEY_CATEGORY_ID)
            categoryName = it.getString(KEY_CATEGORY_NAME)
        }
    }

    /**
     * The clicked event's title is ignored, and only the category id is sent. activity!! throws if
     * the fragment is no longer attached.
     */
    override fun reportItemClicked(eventTitle: String) {
        EventsAnalytics.sendEventsAnalyticsItem(activity!!, EventsAnalytics.EventsAnalyticsItem.CategoryViewed, categoryId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This only delegates, so the base class's list layout is used unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, so it comes back after another screen has
        // changed it.
        events2ViewModel.showTitle(categoryName ?: "")
    }
}
