/*
 * Shows a store screen that lists product groups from an activity-scoped StoreViewModel, plus
 * optional food-and-beverage and dining-reservation cards. The host activity must implement
 * CommerceListener, and the fragment must be built by newInstance, because onAttach and onCreate
 * throw otherwise. In list mode, onViewCreated builds the adapter and onActivityCreated registers
 * four observers on the view lifecycle. Those observers hide the loading view, fill the adapter or
 * show the error view. In choose-a-menu mode the list is skipped and the fragment goes straight to
 * the menu route.
 */
package te2.io.commerce.fragment

import android.app.AlertDialog
import android.content.Context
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
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Product
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import te2.io.commerce.CommerceModule
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics
import te2.io.commerce.viewmodel.DiningFragmentViewModel
import te2.io.commerce.viewmodel.StoreViewModel

class StoreFragment : Fragment() {

    private var commerceListener: CommerceListener? = null
    private lateinit var foodAndBevStoreBaseURL: String
    private lateinit var diningReservationBaseURL: String
    private var loadingContainer: View? = null
    private var errorContainer: View? = null
    private var recyclerView: RecyclerView? = null
    private var storeAdapter: StoreAdapter? = null
    private var isErrorShown = false
    private var isFoodAndBevUserSignInRequired = false
    private var chooseMenuFragment: ChooseMenuFragment? = null
    private var storeViewModel: StoreViewModel? = null
    private var mDiningViewModel: DiningFragmentViewModel? = null
    private var listOfPoiMenus: List<ApiPoiMenu>? = null
    /**
     * The pair's first value decides whether the menu card may appear and the second is the
     * product list. A null list stops loading and asks the view model to show its error. Otherwise
     * a visible error view is hidden first, so a retry that succeeds after an error clears it.
     */
    private val storeListObserver = Observer<Pair<Boolean?, List<Product>?>> { pair ->
        val labelList = pair.second
        labelList?.let {
            if (isErrorShown) {
                isErrorShown = false
                errorContainer!!.visibility = View.GONE
            }
            stopLoading()
            // Keeps only items whose type equals "ProductGroup" ignoring case; a null or empty
            // type is dropped rather than compared.
            val productGroupList = labelList.filter {
                it.type.takeIf { !it.isNullOrEmpty() }?.equals(PRODUCT_GROUP, ignoreCase = true) ?: false
            }
            storeAdapter?.setData(productGroupList)
            // Elvis binds tighter than &&, so this reads (flag result ?: false) &&
            // isFoodAndBevEnabled. For example, first = true with two cached POI menus and the
            // feature enabled gives true; first = null or false gives false.
            val shouldShowFoodAndBevCard: Boolean = pair.first?.let { isOpenForAll ->
                if (isOpenForAll) {
                    storeViewModel?.poiMenuLiveData?.value?.isNotEmpty() ?: false
                } else false
            } ?: false && isFoodAndBevEnabled
            // Uses the same test as continueToDiningReservation, so the card only appears when
            // tapping it can actually open a URL.
            val shouldShowDiningReservationCard = isReserveDiningEnabled && diningReservationBaseURL.isNotEmpty()
            // The adapter is only told about menu cards when at least one is shown; with both
            // false it keeps whatever it already had.
            if (shouldShowFoodAndBevCard || shouldShowDiningReservationCard) {
                mDiningViewModel?.orderNowCardIsDisplayed()
                storeAdapter?.setMenuAvailablity(shouldShowFoodAndBevCard, shouldShowDiningReservationCard)
            }
        } ?: run {
            stopLoading()
            storeViewModel?.showError()
        }
    }
    /**
     * Holds the latest POI menu list; the store observer reads the view model's current value
     * directly instead.
     */
    private val poiMenuObserver = Observer<List<ApiPoiMenu>?> {
        listOfPoiMenus = it
    }
    /**
     * A true result records an order click on the dining view model; false shows a one-button
     * dialog that only dismisses.
     */
    private val poiMenuSelectedObserver = EventObserver { success: Boolean ->
        if (success) mDiningViewModel?.foodAndBevDiningListOrderClicked() else AlertDialog.Builder(activity!!)
                .setMessage(getString(R.string.message_problem_loading_menu_parks))
                .setPositiveButton(getString(R.string.dismiss)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.show()
    }
    /**
     * Sets isErrorShown so the next non-null store list hides the error view again.
     */
    private val errorObserver = EventObserver { errorGettingList: Boolean ->
        if (errorGettingList) {
            isErrorShown = true
            errorContainer!!.visibility = View.VISIBLE
            stopLoading()
        }
    }
    private var isFoodAndBevEnabled = false
    private var isReserveDiningEnabled = false
    /**
     * Read from arguments in onCreate; when true, no adapter or view models are set up and the
     * fragment jumps to the menu route.
     */
    var isContinueToChooseAMenu = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot receive product and menu callbacks.
        commerceListener = if (context is CommerceListener) {
            context
        } else {
            throw ClassCastException(context.toString() + " must implement StoreFragment.onProductSelected(product)")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so these throws only fire when the
        // fragment has no arguments at all.
        isFoodAndBevEnabled = arguments?.getBoolean(KEY_IS_FOOD_AND_BEV_ENABLED) ?: throw IllegalStateException(MUST_USE_NEW_INSTANCE)
        isContinueToChooseAMenu = arguments?.getBoolean(CONTINUE_TO_CHOOSE_A_MENU) ?: throw IllegalStateException(MUST_USE_NEW_INSTANCE)
        isReserveDiningEnabled = arguments?.getBoolean(KEY_SHOW_RESERVE_DINING) ?: false
        foodAndBevStoreBaseURL = arguments?.getString(KEY_FOOD_AND_BEV_STORE_BASE_URL) ?: ""
        diningReservationBaseURL = arguments?.getString(KEY_DINING_RESERVATION_BASE_URL) ?: ""
        isFoodAndBevUserSignInRequired = arguments?.getBoolean(KEY_FOOD_AND_BEV_USER_SIGNIN_REQUIRED) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_store, container, false)
        loadingContainer = v.findViewById(R.id.loading_container)
        // Loading stays visible until stopLoading runs from a data, error or menu path.
        loadingContainer!!.visibility = View.VISIBLE
        errorContainer = v.findViewById(R.id.fragment_error_container)
        errorContainer!!.visibility = View.GONE
        recyclerView = v.findViewById(R.id.lvCommerce)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commerceListener?.commercePageViewed()
        // In choose-a-menu mode the RecyclerView gets no adapter or layout manager.
        if (!isContinueToChooseAMenu) {
            val mContext = view.context
            storeAdapter = StoreAdapter(
                    mContext,
                    onProductSelected = { product ->
                        val purchaseLink = product.purchaseLink
                        if (purchaseLink.contains("login_required=true") && !CommerceModule.authManager.isUserSignedIn) {
                            storeViewModel?.productLoginRequired()
                        } else if (purchaseLink.contains("open_in_browser=true")) {
                            storeViewModel?.openProductInBrowser(product)
                        } else {
                            commerceListener?.onProductSelected(product)
                        }
                    },
                    foodAndBevSelected = {
                        continueToChooseAMenu()
                    },
                    diningReservationSelected = {
                        continueToDiningReservation()
                    }
            )
            // Index 0 puts the sticky-header decoration before any other decorations; it takes its
            // headers from the same adapter.
            recyclerView?.addItemDecoration(
                    StickyHeaderDecoration(storeAdapter!!),
                    0
            )
            recyclerView?.adapter = storeAdapter
            recyclerView?.layoutManager = LinearLayoutManager(mContext)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This branch never obtains the view models, so none of the observers are registered.
        if (isContinueToChooseAMenu) {
            continueToChooseAMenu()
            stopLoading()
        } else {
            // Both view models are scoped to the activity, so other fragments of the same activity
            // see the same instances; the cast throws if the context is not a FragmentActivity.
            storeViewModel = ViewModelProviders.of(context as FragmentActivity).get(StoreViewModel::class.java)
            mDiningViewModel = ViewModelProviders.of(context as FragmentActivity).get(DiningFragmentViewModel::class.java)
            storeViewModel?.run {
                storeListLiveData.observe(viewLifecycleOwner, storeListObserver)
                loadingErrorLiveData.observe(viewLifecycleOwner, errorObserver)
                poiMenuLiveData.observe(viewLifecycleOwner, poiMenuObserver)
                poiMenuSelectedLiveData.observe(viewLifecycleOwner, poiMenuSelectedObserver)
            }
            // Feeds an already-held list straight into the observer instead of waiting for
            // LiveData dispatch.
            storeViewModel?.storeListLiveData?.value?.let(storeListObserver::onChanged)
        }
    }

    override fun onStart() {
        super.onStart()
        // If the child manager's fragment_container holds a ChooseMenuFragment, the loading view
        // is hidden on each start.
        if (childFragmentManager.fragments.size > 0) {
            val fragmentById = childFragmentManager.findFragmentById(R.id.fragment_container)
            if (fragmentById is ChooseMenuFragment) stopLoading()
        }
    }

    private fun stopLoading() {
        // activity!! would throw once the fragment is detached, so detached calls are ignored; the
        // visibility change is posted to the UI thread.
        if (isAdded) {
            activity!!.runOnUiThread { loadingContainer?.visibility = View.GONE }
        }
    }

    /**
     * The contract the host activity must satisfy, checked in onAttach.
     */
    interface CommerceListener {
        fun onProductSelected(product: Product)
        fun continueToFoodAndBevChromeCustomTab(url: String?, isFoodAndBevUserSignInRequired: Boolean)
        fun commercePageViewed()
    }

    /**
     * Dining reservations reuse the food-and-beverage custom-tab callback, only with a different
     * URL.
     */
    private fun continueToDiningReservation() {
        if (isReserveDiningEnabled && diningReservationBaseURL.isNotEmpty()) {
            commerceListener?.continueToFoodAndBevChromeCustomTab(diningReservationBaseURL, isFoodAndBevUserSignInRequired)
        }
    }

    private fun continueToChooseAMenu() {
        // An enabled feature with a base URL hands off to the host; otherwise the in-app
        // ChooseMenuFragment is used.
        if (isFoodAndBevEnabled && foodAndBevStoreBaseURL.isNotEmpty()) {
            commerceListener?.continueToFoodAndBevChromeCustomTab(foodAndBevStoreBaseURL, isFoodAndBevUserSignInRequired)
        } else {
            chooseMenuFragment = ChooseMenuFragment.newInstance()
            val activity = activity
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // Added to the back stack so Back returns to the store; it replaces R.id.container
                // in the activity's manager, not a child container.
                transaction.addToBackStack(ChooseMenuFragment::class.java.name)
                // The fragment fades in when opened directly and slides in when reached from the
                // list.
                if (isContinueToChooseAMenu) {
                    transaction.setCustomAnimations(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out)
                } else {
                    transaction.setCustomAnimations(
                            android.R.anim.slide_in_left, 0, 0, android.R.anim.slide_out_right)
                }
                transaction.replace(R.id.container, chooseMenuFragment!!)
                transaction.commit()
                // Analytics is only sent on the in-app menu path, and only when an activity is
                // present.
                FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(
                        activity,
                        FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.PoiMenuList
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-notifies the host activity about this fragment on every resume.
        activity?.onAttachFragment(this)
    }

    companion object {
        private const val KEY_IS_FOOD_AND_BEV_ENABLED = "KEY_IS_FOOD_AND_BEV_ENABLED"
        private const val KEY_SHOW_RESERVE_DINING = "KEY_SHOW_RESERVE_DINING"
        private const val KEY_FOOD_AND_BEV_STORE_BASE_URL = "KEY_FOOD_AND_BEV_STORE_BASE_URL"
        private const val KEY_DINING_RESERVATION_BASE_URL = "KEY_DINING_RESERVATION_BASE_URL"
        private const val KEY_FOOD_AND_BEV_USER_SIGNIN_REQUIRED = "KEY_FOOD_AND_BEV_USER_SIGNIN_REQUIRED"
        private const val CONTINUE_TO_CHOOSE_A_MENU = "CONTINUE_TO_CHOOSE_A_MENU"
        private const val PRODUCT_GROUP = "ProductGroup"
        private const val MUST_USE_NEW_INSTANCE = "Must use StoreFragment.newInstance() to Instantiate"
        /**
         * Packs all six values into the arguments that onCreate reads back; the two required
         * booleans are always present this way.
         */
        fun newInstance(
                isFoodAndBevEnabled: Boolean,
                continueToChooseAMenu: Boolean,
                isReserveDiningEnabled: Boolean,
                foodAndBevStoreBaseURL: String,
                diningReservationBaseURL: String,
                isFoodAndBevUserSignInRequired: Boolean
        ): StoreFragment {
            val storeFragment = StoreFragment()
            val args = Bundle()
            args.putBoolean(KEY_IS_FOOD_AND_BEV_ENABLED, isFoodAndBevEnabled)
            args.putBoolean(CONTINUE_TO_CHOOSE_A_MENU, continueToChooseAMenu)
            args.putBoolean(KEY_SHOW_RESERVE_DINING, isReserveDiningEnabled)
            args.putString(KEY_FOOD_AND_BEV_STORE_BASE_URL, foodAndBevStoreBaseURL)
            args.putString(KEY_DINING_RESERVATION_BASE_URL, diningReservationBaseURL)
            args.putBoolean(KEY_FOOD_AND_BEV_USER_SIGNIN_REQUIRED, isFoodAndBevUserSignInRequired)
            storeFragment.arguments = args
            return storeFragment
        }
    }
}
