/*
 * Connects a TicketsViewModel's LiveData streams to the host activity. The constructor registers
 * each observer once, tied to the activity's lifecycle. Most observers only report an analytics
 * event through the application's Google Analytics helper. Two of them instead pass control back
 * to the caller: the manual-add request goes to goToAddTicketManual with its barcode, and a
 * successful delete calls showUser.
 */
package io.te2.refapp.tickets

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.renvodex.te2.core.customtab.displayChromeCustomTab
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import io.te2.defaults.BaseApplication
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import io.te2.tickets.TicketsViewModel

class TicketsViewModelObservers(
    val activity: AppCompatActivity,
    ticketsViewModel: TicketsViewModel,
    private val showUser: () -> Unit,
    private val goToAddTicketManual: (String) -> Unit,
    private val navController: NavController? = null
) {

    init {

        // The emitted flag must be non-null: true logs a dismissal via the overlay, false a plain
        // dismissal.
        ticketsViewModel.selectedAddTicketsDismissLiveData.observe(activity, Observer {
            if (it!!) {
                sendGAEvent("Me - Don't See Tickets", "Dismiss Via Overlay", null)
            } else {
                sendGAEvent("Me - Don't See Tickets", "Dismiss", null)
            }
        })

        // Null and empty URLs are ignored. Any other value opens in a Chrome custom tab before the
        // redemption event is logged.
        ticketsViewModel.redemptionUrlSelectedLiveData.observe(activity, Observer {
            it?.let {
                if (it != "") {
                    activity.displayChromeCustomTab(it)
                    sendGAEvent(
                        "Me - Ticket Details", "QSmart Redemption", null)
                }
            }
        })


        ticketsViewModel.selectedTicketDetailsBackButtonLiveData.observe(activity, Observer {
            sendGAEvent(
                "Me - Ticket Details", "Go Back", null)
        })


        // The empty-state event fires only when the emitted value is false. True and null send
        // nothing.
        ticketsViewModel.displayedTicketsLiveData.observe(activity, Observer {
            val isTicketEmpty = it
            isTicketEmpty?.let {
                if (!it) {
                    Log.d("NavigationActivity", "_PPP isTicketEmpty = false ")
                    sendGAEvent(
                        "Me - My Tickets", "No Tickets Empty State", null)
                }
            }
        })

        // The type of the host activity picks the category. MultiVenueHomeActivity reports at
        // brand level with a label, and any other activity uses the add-ticket category with no
        // label.
        ticketsViewModel.selectAddTicketHelpLiveData.observe(activity, Observer {
            if (activity is MultiVenueHomeActivity) {
                sendGAEvent("Me (Brand level)", "Add Mobile Tickets Tapped", "Order ID Tooltip Tapped")
            } else {
                sendGAEvent("Me - Add Ticket", "Order ID Tooltip", null)
            }
        })

        ticketsViewModel.addTapTicketRequestLiveData.observe(activity, Observer {
            sendGAEvent(
                "Me - Add Ticket", "Add Ticket", null)
        })

        // The barcode is passed unchanged to the caller's callback, and no analytics event is sent
        // for it.
        ticketsViewModel.addManualTicketLiveData.observe(activity, Observer { barCode ->
            goToAddTicketManual.invoke(barCode)
        })

        // The action text comes from the ticket's display name. A missing productDetails gives
        // "View null", since Kotlin string concatenation renders null as "null".
        ticketsViewModel.dismissTicketDeleteLiveData.observe(activity, Observer {
            val ticketName: Te2Ticket? = it
            ticketName?.let {
                sendGAEvent(
                    "Me - My Tickets",
                    "View " + ticketName.productDetails?.displayName,
                    "Delete - NO"
                )
            }
        })

        // Built the same way as the dismissal above, but labelled as a confirmed delete.
        ticketsViewModel.selectedTicketDeleteLiveData.observe(activity, Observer {
            val ticketName: Te2Ticket? = it
            ticketName?.let {
                sendGAEvent(
                    "Me - My Tickets",
                    "View " + ticketName.productDetails?.displayName,
                    "Delete - Yes"
                )
            }
        })

        // Only a true result calls showUser. False or null leaves the screen unchanged.
        ticketsViewModel.deleteTicketLiveData.observe(activity) {
            val isTicketDeleted: Boolean? = it
            isTicketDeleted?.let {
                if (it) {
                    showUser.invoke()
                }
            }
        }
    }

    /**
     * Looks up the application singleton on every call rather than caching it. A null label is
     * forwarded as is.
     */
    private fun sendGAEvent(category: String, action: String, label: String?) {
        val bApp = BaseApplication.getInstance()
        bApp.googleAnalytics.sendGAEvent(category, action, label)
    }
}
