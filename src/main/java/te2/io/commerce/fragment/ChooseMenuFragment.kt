/*
 * Lets the user pick one menu from a list held in an activity-scoped store view model, then hands
 * the choice back to that view model. The view is built and the adapter created first, after which
 * the store's menu list feeds the adapter and its selection result is observed. A successful
 * selection moves on through the dining view model's order flow, and a failed one shows a
 * dismissible error dialog.
 */
package te2.io.commerce.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import te2.io.commerce.CommerceModule
import te2.io.commerce.R
import te2.io.commerce.adapter.PoiMenuChooseAdapter
import te2.io.commerce.viewmodel.DiningFragmentViewModel
import te2.io.commerce.viewmodel.StoreViewModel

class ChooseMenuFragment : Fragment() {

    // region Companion
    companion object {
        /** Create a new instance */
        @JvmStatic
        fun newInstance() : ChooseMenuFragment {
            return ChooseMenuFragment()
        }
    }
    // endregion

    // region lifecycle

    private var poiChooserAdapter: PoiMenuChooseAdapter? = null
    /**
     * Both view models come from the activity's provider, so their state is shared with other
     * fragments of that activity; they stay null until onActivityCreated runs.
     */
    private var storeViewModel: StoreViewModel? = null
    private var diningViewModel: DiningFragmentViewModel? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_menu, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // By this point onViewCreated has already run, so poiChooserAdapter exists when the menu
        // observer first fires.
        requireActivity().let {
            val storeViewModel = ViewModelProviders.of(it).get(StoreViewModel::class.java)
            storeViewModel.poiMenuLiveData.observe(viewLifecycleOwner, poiMenuObserver)
            // The view lifecycle is only CREATED here, so observe would not deliver yet; calling
            // the observer directly shows menus that are already loaded straight away.
            if (storeViewModel.poiMenuLiveData.value != null) {
                poiMenuObserver.onChanged(storeViewModel.poiMenuLiveData.value)
            }
            storeViewModel.reportMenuSelectionScreenDisplayed()
            storeViewModel.poiMenuSelectedLiveData.observe(viewLifecycleOwner, poiMenuSelectedObserver)
            this.storeViewModel = storeViewModel

            val dineViewModel = ViewModelProviders.of(it).get(DiningFragmentViewModel::class.java)
            this.diningViewModel = dineViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.choose_menu_rv).layoutManager = LinearLayoutManager(view.context)
        poiChooserAdapter = PoiMenuChooseAdapter(view.context, { apiPoiMenu ->
            this.activity?.let {
                // If the fragment is detached, activity is null and the tap is dropped without
                // calling the view model.
                this.storeViewModel?.onPoiMenuSelected(it, apiPoiMenu, true)
            }
        }, CommerceModule.isThemePark)
        requireView().findViewById<RecyclerView>(R.id.choose_menu_rv).adapter = poiChooserAdapter
        requireView().findViewById<TextView>(R.id.choose_menu_disclaimer).text = view.context.getString(R.string.choose_a_menu_disclaimer)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, not just on first display.
        storeViewModel?.poiMenuChooseFragmentOpened()
    }
    // endregion

    // region observers

    private val poiMenuObserver = Observer<List<ApiPoiMenu>?> { apiPoiMenus ->
        if (apiPoiMenus != null && apiPoiMenus.isNotEmpty()) {
            poiChooserAdapter?.setData(apiPoiMenus)
        }
    }

    /**
     * Receives the outcome of onPoiMenuSelected: true continues to ordering and false shows the
     * error dialog.
     */
    private val poiMenuSelectedObserver = EventObserver<Boolean> { poiMenuSuccess ->
        if (poiMenuSuccess) {
            this.diningViewModel?.foodAndBevDiningListOrderClicked()
        } else {
            activity!!.let { activity ->
                AlertDialog.Builder(activity)
                        .setMessage(getString(R.string.message_problem_loading_menu_parks))
                        .setPositiveButton(getString(R.string.dismiss)) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        }
    }

    // endregion
}
