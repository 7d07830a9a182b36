/*
 * Shows a bottom sheet that offers to delete or dismiss the ticket whose id is passed in the
 * fragment arguments. onAttach must run first, because it fetches the two activity-scoped view
 * models that the click handlers and onCancel use. Delete starts the request in
 * DeleteTicketViewModel and watches the result with the activity as owner. When the result
 * arrives, the sheet closes and either reports success to TicketsViewModel or shows an error
 * sheet. A drag callback set through reflection and a layout listener both hold the sheet
 * expanded.
 */
package io.te2.tickets.deleteTicket

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel

class TooltipDeleteTicketFragment: BottomSheetDialogFragment() {

    private var deleteTicketBtn: Button? = null
    private var dismissPopUp: Boolean = false
    lateinit var ticketId: String
    lateinit var ticketsViewModel: TicketsViewModel
    lateinit var deleteTicketsViewModel: DeleteTicketViewModel
    private var dismissTxt: TextView? = null
    /**
     * Set to true by either button and reset to false in onAttach.
     */
    var wasDialogInteracted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the TICKET_ID argument is missing; newInstance always sets it.
        ticketId = arguments?.getString(TICKET_ID)!!
    }

    /**
     * Runs when the sheet is cancelled, for example by back press or an outside tap, but not on
     * dismiss() from the buttons; onAttach precedes onCreate, so ticketsViewModel is already set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ticketsViewModel.addTicketDismissSelected(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.tooltip_dont_see_tickets)
        try {
            // Reads the dialog class's own private mBehavior field by reflection; if the field is
            // absent or inaccessible, the error is logged and the dialog is returned without the
            // callback.
            val behaviorField = dialog.javaClass.getDeclaredField("mBehavior")
            behaviorField.isAccessible = true
            val bottomSheetBehavior = behaviorField.get(dialog) as BottomSheetBehavior<*>
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any drag snaps the sheet back to expanded, so the user cannot swipe it
                    // closed.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.tooltip_delete_ticket, container, false)
        deleteTicketBtn = root.findViewById(R.id.find_ticket_tooltip_add)
        deleteTicketBtn!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                wasDialogInteracted = true
                ticketsViewModel.deleteTicketSelected(ticketsViewModel.getTicket())
                // Observes with the activity as owner, so the callback still runs after this sheet
                // is dismissed. The observer removes itself after the first result.
                val result = deleteTicketsViewModel.deleteTicket(ticketId)
                // Captured now because requireActivity would throw after the sheet is dismissed,
                // while the error sheet still needs the activity's fragment manager.
                val host = requireActivity()
                // Declared lateinit first so the lambda can refer to itself when it removes the
                // observer.
                lateinit var resultObserver: Observer<Boolean>
                resultObserver = Observer<Boolean> {
                    result.removeObserver(resultObserver)
                    // isAdded is false if the sheet was already closed, so dismiss is skipped in
                    // that case.
                    if (isAdded) dismiss()
                    // A null result, which is posted when the request failed, takes the error
                    // branch just like false.
                    if (it != null && it) {
                        ticketsViewModel.deleteTicket(it)
                    } else {
                        ticketsViewModel.deleteTicket(false)
                        val errorFragment = TooltipErrorDeleteTicketFragment.newInstance()
                        errorFragment.show(host.supportFragmentManager, errorFragment.tag)
                    }
                }
                result.observe(host as LifecycleOwner, resultObserver)
            }
        })
        dismissTxt = root.findViewById(R.id.find_ticket_tooltip_dismiss)
        dismissTxt!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                wasDialogInteracted = true
                // dismiss() here does not count as a cancel, so onCancel's
                // addTicketDismissSelected call is skipped on this path.
                dismissPopUp = true
                ticketsViewModel.dismissTicketSelected(ticketsViewModel.getTicket())
                dismiss()
            }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is never removed, so every layout pass sets the sheet expanded with zero
        // peek height again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are scoped to the host activity, so they are shared with its other
        // fragments, and the delete job outlives this sheet until the activity's view models are
        // cleared.
        ticketsViewModel = ViewModelProviders.of(context as FragmentActivity).get(TicketsViewModel::class.java)
        deleteTicketsViewModel = ViewModelProviders.of(context as FragmentActivity).get(DeleteTicketViewModel::class.java)
        wasDialogInteracted = false
    }

    companion object {

        private const val TICKET_ID = "TICKET_ID"
        private const val TAG = "Tooltip"

        /**
         * Stores the id in the arguments, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(ticketId: String): TooltipDeleteTicketFragment {
            val fragment = TooltipDeleteTicketFragment()
            val args = Bundle()
            args.putString(TICKET_ID, ticketId)
            fragment.arguments = args
            return fragment
        }
    }
}
