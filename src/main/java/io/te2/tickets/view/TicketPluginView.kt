/*
 * A ConstraintLayout that, once attached to a window, gets the activity-scoped TicketsViewModel,
 * wires up child views found in the window, asks the view model for tickets, and then observes its
 * ticket list and error LiveData until detached. Each emission shows exactly one of four panels
 * (loading, ticket list, no tickets, network error) and reports which one back to the view model.
 * Taps on links and panels are passed on as view model calls.
 */
package io.te2.tickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import io.te2.tickets.R
import io.te2.tickets.TicketRecyclerViewAdapter
import io.te2.tickets.TicketsViewModel

class TicketPluginView : ConstraintLayout {

    private lateinit var ticketsViewModel: TicketsViewModel

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Loading is shown and then replaced within the same callback, so every path here ends with
     * the loading panel hidden. A null list and an empty list both lead to the no-tickets panel.
     */
    private val ticketsListObserver = Observer<List<Te2Ticket>?> { updatedTickets ->

        showLoading()

        if (updatedTickets == null || updatedTickets.isEmpty()) {
            showNoTicketsInfo()
        } else {
            showTicketList()
            adapter.tickets = updatedTickets
            // This posts to ticketListLiveData, a different LiveData from the observed
            // ticketsListLiveData. Because it uses postValue, its observers get the list later on
            // the main thread, not during this callback.
            ticketsViewModel.ticketListLiveData.postValue(updatedTickets)
        }
    }

    /**
     * The error text is ignored. Any emission, including null, shows the error panel.
     */
    private val ticketsLoadingErrorObserver = Observer<String?> {
        showNetworkErrorInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The host context must be a FragmentActivity, or this cast throws. The view model is
        // scoped to that activity.
        ticketsViewModel = ViewModelProviders.of(context as FragmentActivity).get(TicketsViewModel::class.java)
        // Views and the adapter must be set before observing. observeForever delivers an
        // already-held value at once, and the observers use these lateinit fields.
        setViewModel()
        ticketsViewModel.getTickets()
        // observeForever ignores lifecycles. It is paired with removeObserver in
        // onDetachedFromWindow, which works because the observers are fields and the same
        // instances are removed.
        ticketsViewModel.ticketsListLiveData.observeForever(ticketsListObserver)
        ticketsViewModel.ticketsLoadingErrorLiveData.observeForever(ticketsLoadingErrorObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ticketsViewModel.ticketsListLiveData.removeObserver(ticketsListObserver)
        ticketsViewModel.ticketsLoadingErrorLiveData.removeObserver(ticketsLoadingErrorObserver)
    }

    fun setViewModel() {
        // Lookups go through rootView, so ids resolve anywhere in the window, not only inside this
        // layout. This runs on every attach, so listeners and the adapter are rebuilt each time.
        val headerView = rootView.findViewById<View>(R.id.header)
        headerView.findViewById<ImageView>(R.id.textViewHeaderLink).setOnClickListener { onDontSeeTicketSelected() }
        initListView()
        initNoTicketsView()
        initTicketErrorView()
        initLegacyView()
    }

    private lateinit var ticketListView: View

    private lateinit var adapter: TicketRecyclerViewAdapter

    private fun initListView() {
        ticketListView = rootView.findViewById(R.id.ticket_list_view)

        val addTicketLink = ticketListView.findViewById<View>(R.id.add_ticket_link)
        val shopTicketLink = ticketListView.findViewById<View>(R.id.shop_tickets_link)

        shopTicketLink.findViewById<TextView>(R.id.textViewLink).setText(R.string.link_buy_tickets)
        addTicketLink.findViewById<TextView>(R.id.textViewLink).setText(R.string.link_add_ticket)

        // RecyclerView setup
        val llManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)
        adapter = TicketRecyclerViewAdapter()

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView_tickets)
        recyclerView.layoutManager = llManager
        recyclerView.adapter = adapter

        addTicketLink.setOnClickListener { onAddTicketSelected() }
        shopTicketLink.setOnClickListener { onShopTicketsSelected() }
    }

    private lateinit var noTicketsView: View

    private fun initNoTicketsView() {
        noTicketsView = rootView.findViewById(R.id.no_tickets_view)
        val addATicket = noTicketsView.findViewById<View>(R.id.no_tickets_add_ticket)
        val shopTickets = noTicketsView.findViewById<View>(R.id.no_tickets_shop_tickets)
        addATicket.setOnClickListener { onAddTicketSelected() }
        shopTickets.setOnClickListener { onShopTicketsSelected() }
    }

    private lateinit var networkErrorView: View

    private fun initTicketErrorView() {
        networkErrorView = rootView.findViewById(R.id.ticket_error_view)
    }

    private lateinit var legacyView: View

    private fun initLegacyView() {
        legacyView = rootView.findViewById(R.id.legacy_passes_view)
        // When the flag is false, the legacy view keeps its layout-defined visibility and gets no
        // click listener.
        if (context.resources.getBoolean(R.bool.enableTicketsDualityMode)) {
            legacyView.visibility = View.VISIBLE
            legacyView.setOnClickListener { ticketsViewModel.selectLegacyPasses() }
        }
    }

    internal fun showLoading() {
        noTicketsView.visibility = View.GONE
        networkErrorView.visibility = View.GONE
        ticketListView.visibility = View.GONE
        // The loading view is found under this layout, unlike the other panels, which come from
        // rootView.
        findViewById<FrameLayout>(R.id.loadingView).visibility = View.VISIBLE
    }

    internal fun showTicketList() {
        noTicketsView.visibility = View.GONE
        networkErrorView.visibility = View.GONE
        ticketListView.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.loadingView).visibility = View.GONE
        // Each show method except showLoading reports the displayed state to the view model.
        ticketsViewModel.isTicketsDisplayed(true)
    }

    internal fun showNoTicketsInfo() {
        ticketListView.visibility = View.GONE
        networkErrorView.visibility = View.GONE
        noTicketsView.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.loadingView).visibility = View.GONE
        ticketsViewModel.isTicketsDisplayed(false)
    }

    internal fun showNetworkErrorInfo() {
        ticketListView.visibility = View.GONE
        noTicketsView.visibility = View.GONE
        networkErrorView.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.loadingView).visibility = View.GONE
        ticketsViewModel.onErrorRetrievingTicketsDisplayed()
    }

    private fun onAddTicketSelected() {
        ticketsViewModel.addTicketSelected()
    }

    private fun onShopTicketsSelected() {
        ticketsViewModel.shopTicketSelected()
    }

    private fun onDontSeeTicketSelected() {
        ticketsViewModel.setDontSeeTicketsSelected()
    }
}
