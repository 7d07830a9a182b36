/*
 * A fragment that inflates fragment_tickets_module and calls setViewModel on the TicketPluginView
 * it contains once the view exists.
 */
package io.te2.tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import io.te2.tickets.view.TicketPluginView

class TicketsModuleFragment : Fragment() {
    private val TAG = "TicketsModuleFragment"

    companion object {
        fun newInstance() = TicketsModuleFragment()
    }

    lateinit var ticketsViewModel: TicketsViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.fragment_tickets_module, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView is non-null here because onCreateView has already returned the inflated
        // layout.
        val ticketPluginView: TicketPluginView = requireView().findViewById(R.id.ticket_plugin_view)
        ticketPluginView.setViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gets the TicketsViewModel scoped to the host activity, the same scope the list adapter
        // uses when its context is that activity. The cast throws if the host is not a
        // FragmentActivity.
        ticketsViewModel = ViewModelProviders.of(context as FragmentActivity).get(TicketsViewModel::class.java)
    }
}
