/*
 * Shows the points of interest of one category, chosen by an id passed in the arguments, as a tab
 * bar of its subcategories above a child list fragment. onAttach takes the activity-scoped
 * MapsModuleViewModel, and onCreate builds the list fragment that onCreateView places into its
 * container while a loading view is shown. onActivityCreated observes the view model's categories;
 * the first category whose id contains the argument fills the tabs and swaps the loading view for
 * the list, and no match adds an error fragment instead. Wait-time updates are observed on each
 * resume and forwarded to the list, while location-check requests and list page views go to the
 * optional MapsModuleListener.
 */
package com.renvodex.android.te2.maps.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.te2.core.fragment.ErrorFragment
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import io.te2.poi.MapsModuleListener
import io.te2.poi.PoiModuleRepository
import io.te2.poi.fragment.PoiListFragment
import io.te2.poi.view.SubCategoryTabLayout
import java.util.Locale

open class SingleCategoryFragment : Fragment() {

    private var poiListFragment: PoiListFragment? = null
    /**
     * Index of the last chosen tab, where 0 is the "all" tab and n stands for the category's child
     * n-1; it is selected again each time categories are delivered.
     */
    internal var lastSelectedFilter = 0
    /**
     * While true, tab selections leave the list and lastSelectedFilter unchanged; the shown code
     * only ever sets it to false.
     */
    private var cameFromDetails = false

    /**
     * Read on first use and throws IllegalStateException if the fragment was created without the
     * argument that newInstance puts in.
     */
    private val singleCategory by lazy {
        arguments?.getString(SINGLE_CATEGORY_ARGS) ?: throw IllegalStateException("Arg SINGLE_CATEGORY_ARGS can not be null.")
    }

    private lateinit var mapsDataProvider: MapsDataProvider

    private lateinit var allLabel: String

    private lateinit var subCategoryTabLayout: SubCategoryTabLayout
    private var loadingContainer: View? = null
    private var listContainer: View? = null

    private var mMapsModuleViewModel: MapsModuleViewModel? = null

    private var locationServicesListener: MapsModuleListener? = null

    /*
     * Forwards location check requests to the listener.
     */
    private val locationCheckedRequestedObserver = Observer<Event<String>> { dealEvent ->
        val dealId = dealEvent.contentIfNotHandled
        // Only a non-null id is forwarded; a null value leaves the listener uncalled.
        if (dealId != null) {
            // Check we have been attached and the client is still listening.
            if (locationServicesListener != null) {
                // The listener needs an Activity, so the request is dropped while the fragment has
                // none.
                val activity: Activity? = activity
                if (activity != null) {
                    // Signal the maps module client to run its location check
                    locationServicesListener!!.locationCheck(activity, dealId)
                }
            }
        }
    }

    /*
     * Passes wait time updates to the list fragment.
     */
    private val poiStatusObserver = Observer<List<Poi?>?> { poisWithWaitTimes ->
        if (poisWithWaitTimes != null) {
            // Null entries are removed before the list receives the wait times, and the list is
            // then told to show them.
            if (poiListFragment != null) {
                poiListFragment?.updateWaitTimes(poisWithWaitTimes.filterNotNull())
                poiListFragment?.onShouldShowWaitTimes()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be a FragmentActivity, and scoping the view model to it
        // lets other fragments of the same activity share it.
        val modulesViewModel: MapsModuleViewModel = ViewModelProviders.of(context as FragmentActivity).get(MapsModuleViewModel::class.java)
        mMapsModuleViewModel = modulesViewModel
        mapsDataProvider = modulesViewModel.mapsDataProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so it already exists when onCreateView puts it into the container and when
        // tabs and observers use it later.
        poiListFragment = createPoiListFragment()
        allLabel = getString(R.string.all)
    }

    override fun onResume() {
        super.onResume()
        activity?.onAttachFragment(this)

        // Relies on onAttach having set the view model; otherwise this throws.
        val viewModel = mMapsModuleViewModel!!
        // Listen to wait time updates from the view model
        val poiStatusLiveData = viewModel.getPoiStatusLiveData()
        // The same observer is registered on every resume with the fragment as owner, so
        // repeated resumes do not add more observers.
        poiStatusLiveData.observe(this, poiStatusObserver)

        // Refresh wait times
        poiStatusLiveData.refreshWaitTimes()
    }

    private fun createPoiListFragment(): PoiListFragment {
        val poiListFragment = MapPoiListFragment.newInstance() as PoiListFragment
        poiListFragment.setAdditionalArguments(MapsModule.getInstance().isWaitTimesEnabled)
        return poiListFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_single_category, container, false)
        subCategoryTabLayout = view.findViewById(R.id.sub_category_tab_layout)
        loadingContainer = view.findViewById(R.id.loading_container)
        // The list stays hidden behind the loading view until a matching category arrives.
        loadingContainer?.visibility = View.VISIBLE
        listContainer = view.findViewById(R.id.category_list_container)
        listContainer?.visibility = View.GONE

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Replace removes whatever is already in the container before adding the list fragment.
        fragmentTransaction.replace(R.id.category_list_container, poiListFragment!!).commit()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribe to location check requests.
        mMapsModuleViewModel?.locationCheckRequestedLiveData
                ?.observe(viewLifecycleOwner, locationCheckedRequestedObserver)

        // The listener is checked once here, so page views are forwarded only if it was set before
        // this point.
        if (locationServicesListener != null) {
            PoiModuleRepository.poiListPageViewedLiveData.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
                override fun onChanged(showMapEvent: Event<Boolean>) {
                    // Notify the listener that a POI list page was viewed.
                    locationServicesListener!!.poiListPageViewed()
                }
            })
        }

        mMapsModuleViewModel?.categoriesLiveData?.observe(viewLifecycleOwner, object : Observer<List<Category?>?> {
            override fun onChanged(categoriesList: List<Category?>?) {

                // Case is ignored and the first hit wins, so an argument "dining" matches an id
                // "Dining-Quick".
                val category = categoriesList?.firstOrNull {
                    it?.id?.contains(singleCategory, true) == true
                }

                if (category != null) {
                    // The tab setup and visibility changes run on the UI thread, and are skipped
                    // when the fragment has no activity.
                    activity?.runOnUiThread {
                        setupTabLayout(category)

                        cameFromDetails = false
                        // Restores the previous choice, so a stored 2 shows the POIs of child
                        // index 1.
                        subCategoryTabLayout?.getTabAt(lastSelectedFilter)?.select()
                        loadingContainer?.visibility = View.GONE
                        listContainer?.visibility = View.VISIBLE
                    }
                } else {
                    // A null category list also ends here.
                    setError()
                }
            }
        })
    }

    /**
     * The error fragment goes into a different container from the list.
     */
    internal fun setError() {
        val fragment = ErrorFragment.newInstance()

        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.single_category_fragment_container, fragment).commit()
    }

    internal fun setupTabLayout(category: Category) {
        // Titles line up with tab positions: the "all" label first, then each child label
        // upper-cased with Locale.ROOT so the device locale cannot change the letters; a null
        // child list or label throws.
        val titles: ArrayList<String> = ArrayList<String>()
        titles.add(allLabel)
        for (subCategory in category.children!!) {
            titles.add(subCategory.label!!.uppercase(Locale.ROOT))
        }

        poiListFragment?.setCategory(category)

        subCategoryTabLayout.titles = titles
        subCategoryTabLayout.setSimpleTabSelectedListener(object : SubCategoryTabLayout.SimpleTabSelectedListener {
            override fun onTabSelected(position: Int) {
                if (!cameFromDetails) {
                    lastSelectedFilter = position
                    // For example, tab 3 shows the POIs of category.children[2].
                    if (lastSelectedFilter == 0) {
                        poiListFragment?.setPois(category.pois)
                    } else {
                        poiListFragment?.setPois(category.children?.get(lastSelectedFilter - 1)?.pois)
                    }
                }
            }
        })
    }

    /**
     * Location checks read the listener when each request arrives, but page views need it set
     * before onActivityCreated.
     */
    fun setMapsModuleFragmentListener(locationServicesListener: MapsModuleListener): Unit {
        this.locationServicesListener = locationServicesListener
    }

    companion object {

        private const val SINGLE_CATEGORY_ARGS = "category_args"

        fun newInstance(categoryId: String): SingleCategoryFragment {
            val fragment = SingleCategoryFragment()
            val args = createArgumentBundle(categoryId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the bundle that singleCategory reads back under SINGLE_CATEGORY_ARGS.
         */
        protected fun createArgumentBundle(categoryId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(SINGLE_CATEGORY_ARGS, categoryId)
            return bundle
        }
    }
}
