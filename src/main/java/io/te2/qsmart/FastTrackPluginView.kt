/*
 * A ConstraintLayout switches between loading, brand banner, passes list, empty and network-error
 * states by setting the visibility of child views it finds through the root view. On attach it
 * replaces its coroutine job, reads two labels, takes the view model from the hosting
 * FragmentActivity and wires up the child views. It then either shows the brand banner, or loads
 * passes and subscribes to the repository's refresh LiveData. refreshPasses fetches entitlements
 * and the session on the main dispatcher and picks a state from what comes back. On detach it
 * cancels the job and removes the observer, so every attach has a matching detach.
 */
package io.te2.qsmart

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.qsmart.R
import com.renvodex.te2.core.livedata.EventObserver
import io.te2.qsmart.view.FastTrackView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Acting as its own CoroutineScope ties every launch to the current job, so cancelling that job
 * stops any load still in progress.
 */
class FastTrackPluginView : ConstraintLayout, CoroutineScope {

    private lateinit var emptyStateView: View
    private lateinit var networkErrorView: View
    private lateinit var brandBannerView: View
    private lateinit var passesListView: View

    private lateinit var buyFastTrackView: View
    private lateinit var buyFastTrackViewDivider: View
    private lateinit var adapter: FastPassesAdapter

    private lateinit var fastTrackRecyclerView: RecyclerView
    private lateinit var fastTrackViewModel: FastTrackPluginViewModel

    private lateinit var fastTrackLabel: String

    private lateinit var virtualQueueLabel: String
    /**
     * Replaced on each attach, because a cancelled Job cannot start new children.
     */
    var job = Job()
    /**
     * Main dispatcher, so the view updates inside launch run on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Reloads passes when the repository's refresh LiveData emits; it is registered with
     * observeForever, so it stays active until onDetachedFromWindow removes it.
     */
    private val refreshObserver : EventObserver<Unit> = EventObserver {
        Log.d(TAG, "got push to refresh")
        refreshPasses()

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancels coroutines from an earlier attach so they cannot keep updating views after the
        // new job is installed.
        if (!job.isCancelled) job.cancel()
        job = Job()

        context?.let {
            fastTrackLabel = it.getString(R.string.fast_track_label)
            virtualQueueLabel = it.getString(R.string.virtual_queue_label)
            // The host must be a FragmentActivity or this cast throws; the view model is scoped to
            // that activity, not to this view.
            fastTrackViewModel = ViewModelProviders.of(it as FragmentActivity).get(FastTrackPluginViewModel::class.java)

            // The labels must be set first, because setViews formats strings with them through the
            // lateinit fields.
            setViews()
            // In brand-level mode nothing is loaded and no refresh observer is registered.
            if (FastTrackRepository.isBrandLevelPlugin) showBrandBanner()
            else {
                refreshPasses()
                Log.d(TAG , "observeForever")
                FastTrackRepository.refreshFastTrackPluginViewLiveData.observeForever(refreshObserver)
            }
        }
    }

    /**
     * Returns the launched Job so a caller can join or cancel this particular refresh.
     */
    internal fun refreshPasses(): Job {
        Log.d(TAG, "refreshPasses")
        return launch {
            Log.d(TAG, "showing loading")
            showLoading()
            invalidate()
            // Requests layout on the parent as well, since the visible child set and this view's
            // size change with each state.
            parent.requestLayout()
            try {
                val entitlements = fastTrackViewModel.getPasses()
                val virtualTickets = fastTrackViewModel.getQsmartSession()

                // The empty state appears only when both results are missing; for example, an
                // empty entitlement list with a non-null session takes the list branch and passes
                // the empty list to setData.
                if (entitlements.isNullOrEmpty() && virtualTickets == null) {
                    Log.d(TAG, "showing empty state")
                    showEmptyState()
                } else {
                    Log.d(TAG, "Got stuff")
                    showFastTrackListView()

                    entitlements?.let {
                        Log.d(TAG, "Got Passes")

                        adapter.setData(it)
                    }

                    virtualTickets?.let {
                        Log.d(TAG, "Got active fast track")
                        adapter.setActiveSessionData(it)
                        // After session data is set, the horizontal list scrolls back to its first
                        // position.
                        findViewById<RecyclerView>(R.id.recyclerView_fast_track).layoutManager?.scrollToPosition(0)
                    }
                    // Suspends for 100 ms without blocking the main thread, then invalidates and
                    // relayouts again after the adapter changes.
                    delay(100)
                    invalidate()
                    parent.requestLayout()
                }
            } catch (e: Exception) {
                // kotlinx's CancellationException is an alias of this java.util.concurrent class,
                // so a refresh cancelled by detach is ignored instead of showing the error view.
                if (e !is CancellationException) {
                    Log.e(TAG, "showNetworkErrorInfo", e)
                    showNetworkErrorInfo()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any refresh in flight so it cannot touch views after detach.
        job.cancel()
        Log.d(TAG , "removeObserver")
        FastTrackRepository.refreshFastTrackPluginViewLiveData.removeObserver(refreshObserver)
    }

    private fun setViews() {
        // Views are looked up from the window's root view, not only this view's children, so these
        // ids must be unique in the whole hierarchy.
        val view = rootView
        val headerLayout = view.findViewById<View>(R.id.header_fast_track)


        with(headerLayout) {
            val headerAction = findViewById<ImageView>(R.id.textViewHeaderLink)
            if (FastTrackRepository.isBrandLevelPlugin) headerAction?.visibility = GONE else headerAction?.visibility = VISIBLE

            headerAction?.setOnClickListener {
                fastTrackViewModel.showFastTrackToolTip()
            }
        }

        initListView()
        initBrandBannerView()
        // Must follow initListView, because the error view is looked up inside passesListView.
        initTicketErrorView()

        // Runs last, since it needs brandBannerView and passesListView to be assigned already.
        showLoading()
    }

    private fun initListView() {
        passesListView = rootView.findViewById(R.id.fast_track_list_view)
        emptyStateView = passesListView.findViewById(R.id.fast_track_empty_state_layout)

        emptyStateView.findViewById<TextView>(R.id.no_ticket_description).text = context.getString(R.string.no_virtual_queue_description,fastTrackLabel,virtualQueueLabel)

        buyFastTrackView = passesListView.findViewById(R.id.shop_fast_track_view)
        buyFastTrackView.findViewById<TextView>(R.id.textViewLink).text = context.getString(R.string.fast_track_buy, fastTrackLabel)
        buyFastTrackViewDivider = passesListView.findViewById(R.id.top_divider)

        // The first callback passes the clicked entitlement's id to the view model; the second
        // reports a click on the active session.
        adapter = FastPassesAdapter(rootView.context,
                { fastTrackViewModel.onEntitlementClicked(it.entitlementId) },
                { fastTrackViewModel.onActiveSessionClicked() })

        fastTrackRecyclerView = passesListView.findViewById(R.id.recyclerView_fast_track)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        fastTrackRecyclerView.layoutManager = layoutManager
        fastTrackRecyclerView.adapter = adapter

        buyFastTrackView.setOnClickListener {
            fastTrackViewModel.onShopFastTrackClicked()
        }
    }

    private fun initBrandBannerView() {
        val bannerView = rootView.findViewById<View>(R.id.fast_track_banner_view)

        bannerView.findViewById<TextView>(R.id.no_preferences_description)
                .text = bannerView.context.getString(R.string.fast_track_banner, fastTrackLabel)

        bannerView.findViewById<View>(R.id.link_to_movie_world).setOnClickListener { fastTrackViewModel.movieWorldClicked() }
        bannerView.findViewById<View>(R.id.link_to_sea_world).setOnClickListener { fastTrackViewModel.seaWorldClicked() }
        bannerView.findViewById<View>(R.id.link_to_wet_n_wild).setOnClickListener { fastTrackViewModel.wetNwilClicked() }

        brandBannerView = bannerView
    }

    private fun initTicketErrorView() {
        networkErrorView = passesListView.findViewById(R.id.fast_track_error_view)
        networkErrorView.findViewById<TextView>(R.id.fast_track_error_text).text = context.getString(R.string.error_loading_passes, fastTrackLabel)
    }


    /**
     * The error and empty views are left as they are; they sit inside passesListView, which is
     * hidden here.
     */
    private fun showLoading() {
        brandBannerView.visibility = GONE
        passesListView.visibility = GONE
        findViewById<FrameLayout>(R.id.loadingView).visibility = VISIBLE
    }

    private fun showBrandBanner() {
        passesListView.visibility = GONE
        networkErrorView.visibility = GONE
        brandBannerView.visibility = VISIBLE
        findViewById<FrameLayout>(R.id.loadingView).visibility = GONE

    }

    /**
     * The error view sits inside passesListView, so the container is shown; only the recycler is
     * hidden.
     */
    private fun showNetworkErrorInfo() {
        passesListView.visibility = VISIBLE
        fastTrackRecyclerView.visibility = GONE
        brandBannerView.visibility = GONE
        networkErrorView.visibility = VISIBLE
        findViewById<FrameLayout>(R.id.loadingView).visibility = GONE
        // The divider stays visible in the error state, while the buy view's visibility is left
        // unchanged.
        buyFastTrackViewDivider.visibility = VISIBLE
    }

    private fun showFastTrackListView() {
        passesListView.visibility = VISIBLE
        networkErrorView.visibility = GONE
        fastTrackRecyclerView.visibility = VISIBLE
        emptyStateView.visibility = GONE
        findViewById<FrameLayout>(R.id.loadingView).visibility = GONE

        buyFastTrackView.visibility = VISIBLE
        buyFastTrackViewDivider.visibility = VISIBLE

    }
    /**
     * The empty-state message and the divider show only when a module config exists and has
     * isFastTrackTicketValidation set; with a null config both are GONE, and the list container
     * shows just the buy view.
     */
    private fun showEmptyState() {
        val config : QSmartConfig? = QSmartModule.moduleConfig
        val showData = if(config!=null && config.isFastTrackTicketValidation){
            VISIBLE
        }else{
            GONE
        }
        emptyStateView.visibility = showData
        passesListView.visibility = VISIBLE
        networkErrorView.visibility = GONE
        fastTrackRecyclerView.visibility = GONE
        findViewById<FrameLayout>(R.id.loadingView).visibility = GONE
        buyFastTrackViewDivider.visibility = showData
        // The buy view is visible in the empty state whatever the config says.
        buyFastTrackView.visibility = VISIBLE
    }

    companion object {
        const val TAG = "FastTrackPluginView"
    }
}
