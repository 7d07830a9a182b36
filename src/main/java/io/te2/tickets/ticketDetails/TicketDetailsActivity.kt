/*
 * Loads a ticket by the id passed in the intent and shows it in a TicketDetailsFragment. On first
 * creation it adds a new fragment, and after recreation it reuses the restored one. The ticket
 * arrives asynchronously through the view model's LiveData, so the fragment is placed only once a
 * non-null ticket is observed.
 */
package io.te2.tickets.ticketDetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel

class TicketDetailsActivity : AppCompatActivity() {
    private var ticket: Te2Ticket? = null
    private var ticketDetailsFragment: TicketDetailsFragment? = null
    private lateinit var ticketsViewModel: TicketsViewModel

    companion object {
        private const val FRAGMENT_TAG = "TicketDetailsActivity"
        private const val TAG = "TicketDetailsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details_fragment_holder)
        ticketsViewModel = ViewModelProviders.of(this).get(TicketsViewModel::class.java)
        // The "ticketId" extra is required; the !! throws when it is missing.
        val ticketId = intent.getStringExtra("ticketId")!!
        ticketsViewModel.getTicketById(ticketId).observe(this, Observer {
            if (it != null) {
                ticket = it

                // Runs on every non-null emission, not just the first.
                addScanTicketFragment(savedInstanceState)
            }
        })
    }

    private fun addScanTicketFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && ticket != null) {
            ticketDetailsFragment = TicketDetailsFragment.newInstance(ticket as Te2Ticket)
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            fragmentTransaction.replace(
                    R.id.ticket_detail_container, ticketDetailsFragment
                    as TicketDetailsFragment, FRAGMENT_TAG).commit()
        } else {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up by tag instead of being added a second time.
            ticketDetailsFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as TicketDetailsFragment
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that the slide animation applies to the activity's exit.
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
    }
}
