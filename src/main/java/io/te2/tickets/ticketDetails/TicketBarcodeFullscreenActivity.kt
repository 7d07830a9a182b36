/*
 * Full-screen host for one ticket's barcode: launchActivity puts the ticket in the intent,
 * onCreate reads it back and shows it in a fragment, and a tap on the barcode closes the screen.
 * The view model is scoped to this activity, so the fragment gets the same instance, and its
 * backPressed call reaches the observer registered here.
 */
package io.te2.tickets.ticketDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import io.te2.tickets.R
import java.io.Serializable

/**
 * Basic full-screen activity for ticket barcode
 */
class TicketBarcodeFullscreenActivity : AppCompatActivity(), Serializable {

    companion object {
        const val KEY_TICKET = "ticket"
        fun launchActivity(ticket: Te2Ticket, context: Context) {
            val intent = Intent(context, TicketBarcodeFullscreenActivity::class.java)
            intent.putExtra(KEY_TICKET, ticket)

            ContextCompat.startActivity(context, intent, null)
        }
    }

    val viewModel: TicketBarcodeFullscreenViewModel by viewModels()
    val owner: TicketBarcodeFullscreenActivity = this
    private val backPressedObserver = EventObserver<Unit> {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_barcode_fullscreen)

        val intent = intent
        val extras = intent.extras
        // The ticket must be in the extras under KEY_TICKET; the cast throws when it is absent.
        val ticket = extras?.get(KEY_TICKET) as Te2Ticket

        val fragment = TicketBarcodeFullscreenFragment.newInstance(ticket)

        supportFragmentManager.beginTransaction()
                .addToBackStack(TicketPagerFragment::class.java.simpleName)
                .replace(R.id.container, fragment, "ticketBarcodeFullscreenFragment")
                .commit()

        // Each Event posted by the fragment's tap calls onBackPressed.
        viewModel.backPressedLiveData.observe(owner, backPressedObserver)
    }

    /**
     * The fragment sits on the back stack, so super only pops it; finish then closes the activity
     * itself.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
