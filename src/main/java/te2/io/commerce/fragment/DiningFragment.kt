/*
 * Shows a dining list screen: a child PoiListFragment lists dining points of interest, a tab row
 * filters them by subcategory, and an order card can swap the list for a ChooseMenuFragment. Once
 * the activity exists, the fragment gets three activity-scoped view models and observes their live
 * data. A non-null dining category builds the tabs and reveals the list, while a null one clears
 * the POI list. Tab selection pushes the chosen POIs into PoiModuleViewModel, and handleBackPress
 * closes the menu screen and restores the list views.
 */
package te2.io.commerce.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import io.te2.poi.PoiModuleViewModel
import io.te2.poi.fragment.PoiListFragment
import io.te2.poi.view.SubCategoryTabLayout
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics
import te2.io.commerce.viewmodel.DiningFragmentViewModel
import te2.io.commerce.viewmodel.StoreViewModel

class DiningFragment : Fragment() {

    /**
     * Set in onAttach by casting the context, so a host activity that does not implement
     * DiningFragmentListener makes attachment throw a ClassCastException.
     */
    private var mDiningFragmentListener: DiningFragmentListener? = null
    private var mMapsModuleViewModel: PoiModuleViewModel? = null
    private var poiListFragment: PoiListFragment? = null
    private var subCategoryTabLayout: SubCategoryTabLayout? = null
    private var loadingContainer: View? = null
    var foodAndBevOrderLayout: View? = null
    private var listContainer: View? = null
    /**
     * Read from resources in onCreate and used as the title of tab 0, which shows every dining
     * POI.
     */
    private var allLabel = ""
    private var chooseMenuFragment: ChooseMenuFragment? = null
    /**
     * Tab selections are ignored while this is true; updateDiningList sets it back to false before
     * it reselects the saved tab.
     */
    private var cameFromDetails: Boolean = false
    /**
     * Tab index kept across list rebuilds: 0 means all POIs, and any other n maps to
     * dining.children[n - 1], so tab 2 shows children[1].
     */
    private var lastSelectedFilter: Int = 0
    private lateinit var constraintLayout: ConstraintLayout
    var mDiningFragmentViewModel: DiningFragmentViewModel? = null
    private var storeViewModel: StoreViewModel? = null

    /**
     * Every new dining category rebuilds the tabs, and a null one clears the POI list.
     */
    private val diningCategoryObserver = Observer<Category?> { category ->
        updateDiningList(category)
    }

    /**
     * A null or false value hides the order card. True reports that the card was shown and wires a
     * click that reports the order and opens the menu screen.
     */
    private val menuAvailabilityObserver = Observer<Boolean> { menuAvailability ->
        if (menuAvailability == true) {
            mDiningFragmentViewModel?.orderNowCardIsDisplayed()
            foodAndBevOrderLayout?.visibility = View.VISIBLE

            foodAndBevOrderLayout?.setOnClickListener { _ ->
                mDiningFragmentViewModel?.foodAndBevDiningListOrderClicked()
                continueToChooseAMenu()
            }
        } else
            foodAndBevOrderLayout?.visibility = View.GONE
    }

    /**
     * True only reports the order click. False shows a dismissable error dialog, which needs the
     * fragment to be attached because activity is force-unwrapped.
     */
    private val poiMenuSelectedObserver = EventObserver<Boolean> {
        if (it) {
            mDiningFragmentViewModel?.foodAndBevDiningListOrderClicked()
        } else {
            AlertDialog.Builder(activity!!)
                    .setMessage(getString(R.string.message_problem_loading_menu_parks))
                    .setPositiveButton(
                            getString(R.string.dismiss)
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    interface DiningFragmentListener {
        fun showDiningDetails(poi: Poi, showSlideTransition: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mDiningFragmentListener = context as DiningFragmentListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so onCreateView places the same list fragment again
        // when the view is recreated; onStart gives it its category.
        poiListFragment = PoiListFragment.newInstance()
        allLabel = getString(R.string.all)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_dining, container, false)
        subCategoryTabLayout = rootView.findViewById(R.id.sub_category_tab_layout)
        loadingContainer = rootView.findViewById(R.id.loading_container)
        foodAndBevOrderLayout = rootView.findViewById(R.id.food_and_bev_order_dining_list_layout)
        // The loading view stays up and the list stays hidden until updateDiningList receives a
        // non-null category.
        loadingContainer?.visibility = View.VISIBLE
        listContainer = rootView.findViewById(R.id.dining_list_container)
        listContainer?.visibility = View.GONE
        if (null != poiListFragment) {
            childFragmentManager.beginTransaction().replace(R.id.dining_list_container, poiListFragment!!).commit()
        }

        constraintLayout = rootView.findViewById(R.id.constraint_layout)

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mMapsModuleViewModel = ViewModelProviders.of(requireActivity()).get(PoiModuleViewModel::class.java)
        // Activity scope lets these view models share their state with the host activity and with
        // other fragments in that activity.
        mDiningFragmentViewModel = ViewModelProviders.of(context as FragmentActivity).get(DiningFragmentViewModel::class.java)
        storeViewModel = ViewModelProviders.of(context as FragmentActivity).get(StoreViewModel::class.java)

        // Removing the field observer first keeps it registered only once when this method runs
        // again for the same fragment.
        mDiningFragmentViewModel?.diningLiveData?.removeObserver(diningCategoryObserver)
        mDiningFragmentViewModel?.diningLiveData?.observe(this, diningCategoryObserver)

        storeViewModel?.poiListCommerceEnabledListMediatorLiveData?.observe(this, menuAvailabilityObserver)

        mDiningFragmentViewModel?.selectedPoiEventLiveData?.observe(this, EventObserver<Poi> { poi ->
            mDiningFragmentListener?.showDiningDetails(poi, true)
        })

        mDiningFragmentViewModel?.selectedCategoryEventLiveData?.observe(this, EventObserver<Category> { category ->
            mDiningFragmentViewModel?.reportDiningFilterApplied(category)
        })

        storeViewModel?.poiMenuSelectedLiveData?.observe(this, poiMenuSelectedObserver)
    }

    private fun updateDiningList(category: Category?) {
        if (category != null) {
            setupTabLayout(category)
            cameFromDetails = false
            // Reselects the saved filter on the rebuilt tabs so the tab listener can push the
            // matching POI list; an index beyond the new tab count throws here.
            subCategoryTabLayout?.getTabAt(lastSelectedFilter)!!.select()
            loadingContainer?.visibility = View.GONE
            listContainer?.visibility = View.VISIBLE
        } else {
            // A missing category leaves the list empty rather than showing stale POIs.
            mMapsModuleViewModel?.setDiningPoiList(ArrayList<Poi>())
        }
    }

    override fun onStart() {
        super.onStart()
        // The category passed to the list fragment carries only the fixed dining label.
        val dining = Category()
        dining.label = DINING_CATEGORY_LABEL
        poiListFragment?.setCategory(dining)
    }

    /**
     * Builds the titles as allLabel followed by each child label in upper case, so a category with
     * two children gives three tabs; children and their labels must be non-null.
     */
    private fun setupTabLayout(dining: Category) {
        val tabs = ArrayList<String>()
        tabs.add(allLabel)
        val children = dining.children!!
        for (category in children) {
            tabs.add(category.label!!.uppercase())
        }
        subCategoryTabLayout?.titles = tabs
        subCategoryTabLayout?.setSimpleTabSelectedListener(object : SubCategoryTabLayout.SimpleTabSelectedListener {
            override fun onTabSelected(position: Int) {
                if (!cameFromDetails) {
                    lastSelectedFilter = position
                    if (lastSelectedFilter == 0) {
                        mMapsModuleViewModel?.setDiningPoiList(dining.pois)
                    } else {
                        // The offset of one skips the "all" tab, which has no child category.
                        mMapsModuleViewModel?.setDiningPoiList(dining.children!![lastSelectedFilter - 1].pois)
                        mDiningFragmentViewModel?.reportDiningFilterApplied(dining.children!![lastSelectedFilter - 1])
                    }
                }
            }
        })

        // The availability may already be true before the tabs exist, so the observer is replayed
        // by hand when the card is still hidden.
        val menuAvailabilityValue = storeViewModel?.poiListCommerceEnabledListMediatorLiveData?.value

        if (menuAvailabilityValue == true) {
            if (foodAndBevOrderLayout?.visibility != View.VISIBLE) {
                menuAvailabilityObserver.onChanged(true)
            }
        }
    }

    /**
     * Hides the tabs, order card and list, then shows the menu container. The transaction is added
     * to the back stack under the ChooseMenuFragment class name, so handleBackPress can pop it.
     * Nothing happens when the fragment has no activity.
     */
    fun continueToChooseAMenu() {
        activity?.let { ct ->
            view!!.findViewById<SubCategoryTabLayout>(R.id.sub_category_tab_layout)?.visibility = View.GONE
            view!!.findViewById<View>(R.id.food_and_bev_order_dining_list_layout)?.visibility = View.GONE
            view!!.findViewById<CoordinatorLayout>(R.id.dining_list_coordinator_layout)?.visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.fragment_container)?.visibility = View.VISIBLE
            chooseMenuFragment = ChooseMenuFragment.newInstance()
            childFragmentManager.beginTransaction()
                    .addToBackStack(ChooseMenuFragment::class.java.name)
                    .setCustomAnimations(android.R.anim.slide_in_left, 0, 0, android.R.anim.slide_out_right)
                    .replace(R.id.fragment_container, chooseMenuFragment!!)
                    .commit()

            FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(ct, FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.PoiMenuList)
        }
    }

    /**
     * Returns true only when the menu screen was visible and has been closed; false lets the
     * caller handle the back press itself.
     */
    fun handleBackPress(): Boolean {
        if (chooseMenuFragment != null && chooseMenuFragment!!.isVisible) {
            childFragmentManager.popBackStack()
            view!!.findViewById<SubCategoryTabLayout>(R.id.sub_category_tab_layout)?.visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.food_and_bev_order_dining_list_layout)?.visibility =
                    if (storeViewModel?.poiListCommerceEnabledListMediatorLiveData?.value == true) View.VISIBLE else View.GONE
            view!!.findViewById<CoordinatorLayout>(R.id.dining_list_coordinator_layout)?.visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.fragment_container)?.visibility = View.GONE
            // Notifies the activity again, as onResume does, so it can treat this fragment as
            // current after the menu closes.
            activity?.onAttachFragment(this)
            return true
        } else
            return false
    }

    override fun onResume() {
        super.onResume()
        activity?.onAttachFragment(this)
    }

    companion object {
        private val TAG = "DiningFragment"
        /**
         * Label given to the category that onStart passes to the list fragment.
         */
        private val DINING_CATEGORY_LABEL = "Dining"

        fun newInstance(): DiningFragment {
            return DiningFragment()
        }
    }
}
