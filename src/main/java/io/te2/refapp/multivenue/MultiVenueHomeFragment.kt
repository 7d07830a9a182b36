/*
 * Shows a vertical card list fed by a view model shared at activity scope, and sends one
 * home-screen analytics event. onCreateView inflates the layout and gives the RecyclerView a
 * linear layout manager. onActivityCreated gets the view model, subscribes to its card list, then
 * calls getCardViewLiveData. Each emitted list swaps in a new adapter. onResume tells the view
 * model the screen is displayed, and onStart asks the activity to rebuild its options menu.
 */
package io.te2.refapp.multivenue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.te2.defaults.multivenue.MultiVenueHomeFragmentViewModel
import io.te2.defaults.multivenue.model.CardInfo
import io.te2.refapp.R
import io.te2.refapp.analytics.HomeNavigationAnalytics

class MultiVenueHomeFragment : Fragment() {

    private var cardHomeRecyclerView: RecyclerView? = null

    private var mMultiVenueHomeFragmentViewModel: MultiVenueHomeFragmentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_multi_venue_home, container, false)

        // Card list
        cardHomeRecyclerView = root.findViewById(R.id.multi_venue_home_card_recycler_view)
        cardHomeRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance and it outlives this fragment's recreation.
        requireActivity().let { context: FragmentActivity ->
            // MultiVenue
            mMultiVenueHomeFragmentViewModel = ViewModelProviders.of(context).get(MultiVenueHomeFragmentViewModel::class.java)
                .apply {
                    // The observer is tied to the view's lifecycle, so it detaches when the view
                    // is destroyed. If cardInfoListLiveData is null, nothing is observed and the
                    // list stays empty.
                    cardInfoListLiveData?.observe(viewLifecycleOwner, cardInfoListObserver)
                    getCardViewLiveData()
                }

            // Analytics
            HomeNavigationAnalytics.sendHomeAnalyticsItem(context, HomeNavigationAnalytics.HomeNavigationAnalyticsItem.BrandHome, "", false, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display.
        mMultiVenueHomeFragmentViewModel?.setMultiVenueScreenDisplayed()
    }

    override fun onStart() {
        super.onStart()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Builds a fresh adapter for each emitted list rather than updating the old one. A null list
     * or a missing view model leaves the current adapter in place.
     */
    private val cardInfoListObserver = Observer<List<CardInfo>> { cardInfoList: List<CardInfo>? ->

        if (cardInfoList != null && mMultiVenueHomeFragmentViewModel != null) {
            val adapter = MultiVenueHomeCardListAdapter(mMultiVenueHomeFragmentViewModel!!, cardInfoList)
            cardHomeRecyclerView?.adapter = adapter
        }
    }
}
