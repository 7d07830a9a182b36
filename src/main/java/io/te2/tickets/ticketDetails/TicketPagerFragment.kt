/*
 * Shows a list of tickets as swipeable pages, one detail fragment per ticket, and moves between
 * the pages when the activity-scoped TicketsViewModel signals it. onAttach fetches the view model,
 * onCreateView inflates the pager layout, and onActivityCreated ties the LiveData observers to the
 * view's lifecycle. A new ticket list replaces the pager's adapter. Index, next and previous
 * signals all go through viewTicketDetail, and next and previous wrap around the ends. A barcode
 * event opens a fullscreen activity, and the back image pops this fragment and notifies the view
 * model.
 */
package io.te2.tickets.ticketDetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.tickets.entity.Te2Ticket

import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel

class TicketPagerFragment : Fragment() {
    companion object {
        fun attachFragment(supportFragmentManager: FragmentManager, containerId: Int) {
            val transaction = supportFragmentManager.beginTransaction()
            // The four animations are enter, exit, pop-enter and pop-exit, so popping the back
            // stack slides the other way.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            transaction.replace(containerId, TicketPagerFragment()).addToBackStack("TicketDetailsFragment")
            transaction.commit()
        }
    }

    /**
     * Set in onAttach, which runs before onActivityCreated reads it.
     */
    lateinit var ticketsViewModel: TicketsViewModel

    private val getTicketsObserver = Observer<List<Te2Ticket>?> { tickets ->
        tickets?.let {
            view!!.findViewById<ViewPager>(R.id.ticketPager)?.apply {
                // A new adapter is built on each emission, so the pages always match the latest
                // list.
                adapter = TicketPagerAdapter(childFragmentManager, tickets)
            }
        }
    }

    private val selectedTicketObserver = Observer<Int> {

        it?.let { position ->
            viewTicketDetail(position)
        }
    }

    /**
     * The emitted value is ignored; an emission only means "advance".
     */
    private val nextTicketObserver = Observer<Void> {

        val pager = view!!.findViewById<ViewPager>(R.id.ticketPager)

        if (pager == null) {
            viewTicketDetail(0)
            return@Observer
        }

        // With 3 tickets and page 2 showing, next is 3, which is not below 3, so the pager wraps
        // to page 0.
        val next = pager.currentItem + 1

        if (next < pager.adapter!!.count) {
            viewTicketDetail(next)
        }
        else {
            viewTicketDetail(0)
        }
    }

    private val previousTicketObserver = Observer<Void> {

        val pager = view!!.findViewById<ViewPager>(R.id.ticketPager)

        if (pager == null) {
            return@Observer
        }

        val next = pager.currentItem - 1

        if (next < 0) {
            // Passes count, one past the last index; ViewPager clamps it to the last page, so from
            // page 0 of 3 it moves to page 2.
            viewTicketDetail(pager.adapter!!.count)
        }
        else {
            viewTicketDetail(next)
        }
    }

    private val ticketBarcodeFullScreenObserver = EventObserver<Te2Ticket> { ticket ->

        val context = requireContext()
        TicketBarcodeFullscreenActivity.launchActivity(ticket, context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, even if the
        // fragment stays on the back stack.
        ticketsViewModel.apply {
            ticketListLiveData.observe(viewLifecycleOwner, getTicketsObserver)
            viewPreviousTicketLiveData.observe(viewLifecycleOwner, previousTicketObserver)
            viewNextTicketLiveData.observe(viewLifecycleOwner, nextTicketObserver)
            selectedTicketIndex.observe(viewLifecycleOwner, selectedTicketObserver)

            viewTicketBarcodeFullScreenLiveData.observe(viewLifecycleOwner, ticketBarcodeFullScreenObserver)

        }
    }

    private fun viewTicketDetail(index: Int) {
        view!!.findViewById<ViewPager>(R.id.ticketPager)?.apply {
            setCurrentItem(index, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_pager, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ticketsViewModel  = ViewModelProviders.of(context as FragmentActivity).get(TicketsViewModel::class.java)
    }

    /** Reports the pass to its activity when it is shown, also on its return, as the module's other screens do. */
    override fun onResume() {
        super.onResume()
        activity?.onAttachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The clicked image is hidden before the fragment is popped, and then the view model is
        // told that back was chosen.
        view.findViewById<ImageView>(R.id.constraintLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                view.visibility = View.INVISIBLE
                activity?.onBackPressed()
                ticketsViewModel.onTicketDetailsBackButtonSelected()
            }
        })
    }

    /**
     * Pages are built with the child fragment manager, so the detail fragments belong to this
     * fragment.
     */
    class TicketPagerAdapter (fm: FragmentManager, var tickets: List<Te2Ticket>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return TicketDetailsFragment.newInstance(tickets.get(position))
        }

        override fun getCount() = tickets.size
    }
}
