/*
 * Shows a tooltip in a bottom sheet that closes through its dismiss text rather than by a drag.
 * onAttach fetches the activity-scoped TicketsViewModel. onCreateView uses that model to report
 * the dismiss tap and to observe the dismiss LiveData, and the dismissPopUp flag ties the tap to
 * the update it causes, so only a tap here closes the sheet.
 */
package io.te2.tickets.addTickets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel

class TooltipHelpFragment : BottomSheetDialogFragment() {
    private var dismissTxt: TextView? = null
    /**
     * Set by the tap and cleared after dismiss(), so updates that this sheet did not cause leave
     * it open.
     */
    private var dismissPopUp: Boolean = false

    private lateinit var ticketsViewModel: TicketsViewModel

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.tooltip)

        // Hack alert !!
        try {
            // retrieve bottomSheetBehavior field from bottomSheetDialog
            val mBehaviorField = dialog.javaClass.getDeclaredField("mBehavior")
            mBehaviorField.isAccessible = true
            val behavior = mBehaviorField.get(dialog) as BottomSheetBehavior<*>
            // Whenever a drag starts, the state is set back to expanded, so the sheet stays open
            // rather than following the drag; if the field is not found, the exception is printed
            // and the sheet keeps its default dragging.
            behavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.tooltip, container, false)

        dismissTxt = view.findViewById(R.id.find_ticket_tooltip_dismiss)
        dismissTxt!!.setOnClickListener {
            dismissPopUp = true
            // The observer below ignores the value sent, so any emission while the flag is set
            // closes the sheet.
            ticketsViewModel.addTicketDismissSelected(false)
        }

        // Observed with the view's lifecycle as owner, so the observer is removed together with
        // this fragment's view.
        ticketsViewModel.selectedAddTicketsDismissLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            if (dismissPopUp) {
                dismiss()
                dismissPopUp = false
            }
        })

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity scope shares this view model with the activity's other fragments; the cast
        // throws if the host is not a FragmentActivity.
        ticketsViewModel = ViewModelProviders.of(context as FragmentActivity).get(TicketsViewModel::class.java)
    }

    fun newInstance(): TooltipHelpFragment {
        // Builds a separate fragment with an empty arguments bundle; the receiver is not used.
        val f = TooltipHelpFragment()
        val args = Bundle()
        f.arguments = args
        return f
    }
}
