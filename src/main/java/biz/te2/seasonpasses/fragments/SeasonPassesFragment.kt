/*
 * Shows the user's passes in a list, backed by a presenter that reports back through the
 * SeasonPassesView callbacks. onCreate reads and clears the "open_add_passes" argument.
 * onCreateView binds the views, builds the presenter and empty adapter, and then either opens the
 * add-passes screen or reports the screen name. Each onResume clears the adapter and asks the
 * presenter for passes, which answers with showPasses or onPassesEmpty. Tapping a pass starts the
 * details screen with the tapped position and the whole list.
 */
package biz.te2.seasonpasses.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.activities.AddSeasonPassesActivity
import biz.te2.seasonpasses.activities.BeldaVexDetailsActivity
import biz.te2.seasonpasses.analytics.BeldaVexAnalytics
import biz.te2.seasonpasses.custom.adapters.BeldaVexAdapter
import biz.te2.seasonpasses.custom.views.EmptyView
import biz.te2.seasonpasses.custom.views.TooltipView
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.mvp.interactors.implementation.SeasonPassesInteractorImpl
import biz.te2.seasonpasses.mvp.presenter.SeasonPassesPresenter
import biz.te2.seasonpasses.mvp.presenter.implementation.SeasonPassesPresenterImpl
import biz.te2.seasonpasses.mvp.views.SeasonPassesView
import biz.te2.seasonpasses.network.AppResources
import biz.te2.seasonpasses.utils.SharedPrefsHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Season Passes Fragment contains logic regarding the season passes.
 */
class SeasonPassesFragment : BaseFragment(), SeasonPassesView, BeldaVexAdapter.OnClickListener, CoroutineScope {
    /**
     * Cancelled in onDestroy, so coroutines launched in this scope stop with the fragment;
     * Dispatchers.Main runs them on the main thread.
     */
    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Created in onCreateView, so calls made before the view exists go through ?. and do nothing.
     */
    internal var presenter: SeasonPassesPresenter? = null

    internal lateinit var root: RelativeLayout
    private lateinit var passesList: RecyclerView
    internal lateinit var empty: EmptyView
    private lateinit var tooltipStub: ViewStub
    private var tooltipView: TooltipView? = null

    private var adapter: BeldaVexAdapter? = null

    /**
     * One-shot flag copied from the arguments in onCreate and used once in onCreateView.
     */
    private var openAddPassesOnInit: Boolean = false
    private var isTooltipInflated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (arguments != null) {
            // The stored value is reset so that a recreated fragment, which gets the same
            // arguments bundle back, does not open the add screen a second time.
            openAddPassesOnInit = arguments!!.getBoolean("open_add_passes", false)
            // Back to default
            if (openAddPassesOnInit) arguments!!.putBoolean("open_add_passes", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_season_passes, container, false)

        this.root = root.findViewById<View>(R.id.root) as RelativeLayout
        this.passesList = root.findViewById<View>(R.id.passes_list) as RecyclerView
        this.empty = root.findViewById<View>(R.id.empty) as EmptyView
        this.tooltipStub = root.findViewById<View>(R.id.tooltip_stub) as ViewStub
        // A new presenter is built each time the view is created, so it always refers to the
        // current views.
        this.presenter = SeasonPassesPresenterImpl(this, SeasonPassesInteractorImpl())

        initUI()

        // When the add screen opens at start, the pass-list screen name is not sent.
        if (openAddPassesOnInit) {
            showAddPasses()
        } else {
            sendScreenNameToGA(getString(R.string.ga_pass_list))
        }

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The !! throws if the fragment is not attached to an activity; a null venue id is sent as
        // "".
        BeldaVexAnalytics.sendBeldaVexAnalyticsItem(
            activity!!,
            BeldaVexAnalytics.BeldaVexAnalyticsItem.BeldaVex,
            BeldaVexModule.getInstance().isUserInVenue(),
            BeldaVexModule.getInstance().venueId ?: ""
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_passes, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up button closes the host activity instead of navigating inside it.
        return if (id == android.R.id.home) {
            activity!!.finish()
            true
        } else if (id == R.id.add) {
            showAddPasses()

            // The seen flag is stored before handleTooltipVisibility reads it.
            SharedPrefsHelper.setHasUserSeenAddPasses()
            handleTooltipVisibility()

            true
        } else super.onOptionsItemSelected(item)
    }

    private fun initUI() {
        // Glide loads the background asynchronously and, bound to this fragment, drops the request
        // when the fragment's lifecycle ends.
        Glide.with(this)
            .load(AppResources.getDetailImageUrl(Detail.Id.PASSES_BACKGROUND_IMAGE_URL_STRING))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    root.background = resource
                }
            })

        val layoutManager = LinearLayoutManager(activity)
        passesList.layoutManager = layoutManager
        // Starts with an empty list; items arrive later through showPasses.
        adapter = BeldaVexAdapter(activity, ArrayList(), this)
        passesList.adapter = adapter

        empty.setMessage(AppResources.getString(VenueMessage.Key.INSTRUCTION_PASS_LIST_EMPTY_TEXT))
    }

    private fun showAddPasses() {
        startActivity(Intent(activity, AddSeasonPassesActivity::class.java))
    }

    override fun showPasses(seasonPasses: List<BeldaVex>) {
        // The empty view is hidden before the new items are shown. Afterwards the presenter is
        // told to mark these passes as no longer new.
        empty.visibility = View.GONE

        adapter?.setItems(seasonPasses)
        adapter?.notifyDataSetChanged()

        presenter?.setNotNewSeasonPasses(context)
    }

    /**
     * Shows the empty message set in initUI and loads its icon asynchronously.
     */
    override fun onPassesEmpty() {
        empty.visibility = View.VISIBLE

        Glide.with(this)
            .load(AppResources.getDetailImageUrl(Detail.Id.PASSES_NO_PASS_ICON_IMAGE_URL_STRING))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    empty.setImage(resource)
                }
            })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the fragment, so the list is rebuilt from the presenter each
        // time instead of being kept.
        adapter?.notifyDataSetChanged()
        adapter?.clear()
        presenter?.getSeasonPasses()
    }

    /**
     * Does nothing once the user has seen the add-passes option. Otherwise the first call inflates
     * the coach mark and a later call hides it.
     */
    override fun handleTooltipVisibility() {
        if (!SharedPrefsHelper.hasUserSeenAddPasses()) {
            // A ViewStub can only be inflated once, so this flag keeps the second call from
            // inflating it again.
            if (!isTooltipInflated) {
                isTooltipInflated = true
                tooltipView = tooltipStub.inflate()?.findViewById<View>(R.id.tooltip) as TooltipView
                tooltipView?.setBackgroundResource(R.drawable.coachmark_add_passes)
            } else {
                tooltipView?.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the chosen pass as the personal one, then scrolls back to the top of the list.
     */
    override fun onSetPersonalPassClick(passId: Long) {
        SharedPrefsHelper.setPersonalBeldaVexId(passId)

        passesList.scrollToPosition(0)
    }

    override fun onPassClick(position: Int) {
        val intent = Intent(activity, BeldaVexDetailsActivity::class.java)
        // This position indexes the list sent as "passes", which BeldaVexDetailsAdapter reads by
        // the same index.
        intent.putExtra("season_pass_position", position)
        // If the adapter is null the extra is null, and the details screen receives no list.
        intent.putExtra("passes", adapter?.items as Serializable?)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    companion object {
        /**
         * The flag travels in the arguments bundle, so it survives recreation until onCreate
         * resets it.
         */
        fun newInstance(openAddPassesOnInit: Boolean): SeasonPassesFragment {
            val fragment = SeasonPassesFragment()
            val args = Bundle()
            args.putBoolean("open_add_passes", openAddPassesOnInit)

            fragment.arguments = args
            return fragment
        }
    }
}
