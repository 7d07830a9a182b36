/*
 * Shows the home screen: a list of home items in a RecyclerView under a collapsing app bar with a
 * venue map image, and it reports page views and scroll depth. The fragment takes its view models
 * from the host activity, builds the views and adapter in onCreateView, and subscribes to the view
 * models' LiveData in onResume. Item lists flow from HomeVenueViewModel into the adapter, and
 * takeover home tiles from TakeoverViewModel replace tile images. The scroll listener reads
 * positions from the shared layoutManager field and reports progress back to HomeVenueViewModel.
 */
package io.te2.refapp.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.defaults.BaseNavigationActivityViewModel
import io.te2.defaults.takeover.TakeoverViewModel
import io.te2.defaults.takeover.model.TakeoverTheme
import io.te2.refapp.R
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Created for each view in onCreateView and kept in the field after onDestroyView detaches it
     * from the list; observers reach it with safe calls, so they do nothing while it is null.
     */
    internal var adapter: HomeRecyclerViewAdapter? = null
    private var mBaseNavigationActivityViewModel: BaseNavigationActivityViewModel? = null
    private var mHomeVenueViewModel: HomeVenueViewModel? = null
    private var mTakeOverViewModel: TakeoverViewModel? = null
    private var recyclerView: RecyclerView? = null
    private var loadingContainer: View? = null
    /**
     * Copied from the module config in onCreate, before onCreateView and onResume read it; false
     * shows the events and welcome text, and true logs an enhanced home view on each resume.
     */
    private var shouldShowEnhancedOptions: Boolean = false
    private var appbarLayout: AppBarLayout? = null
    private var topRoundedLine: View? = null
    private var eventsTextView: TextView? = null
    private var welcomeTextView: TextView? = null
    private var mapImageView: AppCompatImageView? = null
    internal var layoutManager: LinearLayoutManager? = null

    /**
     * Runs with each new list from the view model: it hides the loading view and then replaces the
     * adapter's whole item list.
     */
    private val homeItemsReadyObserver = Observer<List<HomeItem>> {
        hideLoading()
        adapter?.replaceAllHomeItems(it)
    }

    /**
     * Only the event matters, not its value; it reveals the app bar.
     */
    private val showHomeObserver = Observer<Void> { _ ->
        appbarLayout?.visibility = View.VISIBLE
    }

    /**
     * Applies takeover tile images only for a non-empty list while a takeover is active and its
     * data is cached; a null view model makes the checks false, so nothing changes.
     */
    private val takeOverHomeTilesObserver = Observer<List<TakeoverTheme.Definition.HomeTile>?> {
        if (!it.isNullOrEmpty() && mTakeOverViewModel?.isInTakeover() == true && mTakeOverViewModel?.isTakeOverDataLoadedCached() == true) {
            adapter?.replaceHomeTilesImages(it)
        }
    }

    private val mScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val totalItemCount = layoutManager?.itemCount ?: 0
            val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()

            // Milestones are exact positions, not ranges. With 10 items the quarter is 2, the half
            // 5 and the three-quarter 8, so first visible positions 0, 2, 5 and 8 report 0, 25, 50
            // and 75 percent. With fewer than 4 items the quarter is 0 and is caught by the first
            // branch.
            val quarterItems = totalItemCount / 4
            val halfItems = totalItemCount / 2
            val threeQuarterItems = totalItemCount - quarterItems

            // Branches are tried in order, so 100 is reported only when the last item is visible
            // and the first visible position matches no earlier milestone. The same milestone is
            // reported again on every scroll callback while the position stays there.
            when {
                firstVisibleItemPosition == 0 -> mHomeVenueViewModel?.onHomePageScrolled(0)
                firstVisibleItemPosition == quarterItems -> mHomeVenueViewModel?.onHomePageScrolled(25)
                firstVisibleItemPosition == halfItems -> mHomeVenueViewModel?.onHomePageScrolled(50)
                firstVisibleItemPosition == threeQuarterItems -> mHomeVenueViewModel?.onHomePageScrolled(75)
                (totalItemCount > 0 && layoutManager?.findLastVisibleItemPosition() == totalItemCount - 1) -> {
                    mHomeVenueViewModel?.onHomePageScrolled(100)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tells the host activity that this fragment is attached.
        activity?.onAttachFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All three view models are scoped to the activity, so they are shared with the activity
        // and its other fragments and outlive this fragment's view.
        mBaseNavigationActivityViewModel = ViewModelProviders.of(requireActivity()).get(BaseNavigationActivityViewModel::class.java)
        mHomeVenueViewModel = ViewModelProviders.of(requireActivity()).get(HomeVenueViewModel::class.java)
        mTakeOverViewModel = ViewModelProviders.of(requireActivity()).get(TakeoverViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shouldShowEnhancedOptions = BaseApplication.getInstance().defaultsModuleConfig.isEnhancedHomeEnabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_home, container, false)
        loadingContainer = view.findViewById(R.id.loading_container)

        // Wires the events text to open the events screen, but only when the current activity is a
        // BaseNavigationActivity; otherwise the click does nothing.
        if (!shouldShowEnhancedOptions) {
            eventsTextView?.visibility = View.VISIBLE
            welcomeTextView?.visibility = View.VISIBLE
            eventsTextView?.setOnClickListener {
                val currentActivity = BaseApplication.getInstance().currentActivity
                if (currentActivity is BaseNavigationActivity) {
                    currentActivity.showEvents()
                }
            }
        }

        recyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView

        recyclerView?.setHasFixedSize(true)

        layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager

        adapter = HomeRecyclerViewAdapter(view.context)
        recyclerView?.adapter = adapter

        // The listener reads the layoutManager field, so that field is set above before the
        // listener is added.
        recyclerView?.addOnScrollListener(mScrollListener)

        // The view model fields are also set in onActivityCreated, which runs after onCreateView,
        // so they are looked up here as well before the page view is recorded.
        mBaseNavigationActivityViewModel = ViewModelProviders.of(requireActivity()).get(BaseNavigationActivityViewModel::class.java)
        mHomeVenueViewModel = ViewModelProviders.of(requireActivity()).get(HomeVenueViewModel::class.java)
        if (null != mBaseNavigationActivityViewModel) {
            // Records one home page view for each created view, not for each resume.
            mHomeVenueViewModel?.homePageViewed()
        }

        appbarLayout = view.findViewById<View>(R.id.appbar_layout) as AppBarLayout
        topRoundedLine = view.findViewById<View>(R.id.top_rounded_line) as View
        // Keeps the rounded line below the bar visible unless the bar is fully collapsed.
        val appbarListener = object : HomeBarLayoutStateChangedListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                appBarLayoutState: AppBarLayoutState
            ) {
                when (appBarLayoutState) {
                    AppBarLayoutState.COLLAPSED -> {
                        topRoundedLine?.visibility = View.GONE
                    }
                    AppBarLayoutState.IDLE,
                    AppBarLayoutState.EXPANDED -> {
                        topRoundedLine?.visibility = View.VISIBLE
                    }
                }
            }
        }
        appbarLayout?.addOnOffsetChangedListener(appbarListener)

        mapImageView = view.findViewById<View>(R.id.map_image_view) as AppCompatImageView

        // Looks up a venue-specific map drawable by name: a selected venue id of ABC gives
        // homepage_default_map_abc, and a null id gives homepage_default_map_null.
        var defaultDrawableResourceId = resources.getIdentifier("$HOME_VENUE_MAP_IMG${BaseApplication.getInstance().selectedVenueId?.lowercase(Locale.getDefault())}", "drawable", BaseApplication.getInstance()!!.packageName)
        // getIdentifier returns 0 when no resource has that name, so the generic map is shown.
        if (defaultDrawableResourceId == 0) {
            defaultDrawableResourceId = R.drawable.homepage_default_map
        }

        mapImageView?.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getInstance(), defaultDrawableResourceId))
        mapImageView?.setOnClickListener {
            mHomeVenueViewModel?.mapImageClicked()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        if (shouldShowEnhancedOptions) {
            BaseApplication.getInstance().googleAnalytics.onEnhancedHPViewed()
        }

        // Observing with the fragment as owner ties delivery to its lifecycle; registering the
        // same observer instance again on a later resume with the same owner does not add a second
        // subscription.
        mHomeVenueViewModel?.homeItems?.observe(this, homeItemsReadyObserver)

        mHomeVenueViewModel?.onShowHome?.observe(this, showHomeObserver)

        mTakeOverViewModel?.takeOverThemeHomeTilesLiveData?.observe(this, takeOverHomeTilesObserver)

        // Asks for takeover data on every resume; results arrive through the tile observer above.
        mTakeOverViewModel?.updateTakeOverData()

        // Weather is requested only when the config marks the venue as a ski resort.
        if (BaseApplication.getInstance().defaultsModuleConfig.isSkiResort) {
            mHomeVenueViewModel?.getWeatherInformation()
        }

        // Makes the activity rebuild its options menu for this screen.
        activity?.invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, so the discarded RecyclerView no
        // longer references the adapter that the fragment keeps in its field.
        recyclerView?.adapter = null
        super.onDestroyView()
    }

    private fun hideLoading() {
        loadingContainer?.visibility = View.GONE
    }

    companion object {

        internal const val TAG = "HomeFragment"
        /**
         * Prefix joined with the lowercased selected venue id to name the venue map drawable.
         */
        const val HOME_VENUE_MAP_IMG = "homepage_default_map_"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
