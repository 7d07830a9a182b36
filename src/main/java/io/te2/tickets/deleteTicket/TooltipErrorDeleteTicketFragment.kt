/*
 * Inflates the delete-ticket error layout into a bottom sheet whose dismiss control closes it;
 * callers create the sheet through the companion's factory.
 */
package io.te2.tickets.deleteTicket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.te2.tickets.databinding.TooltipDeleteTicketErrorBinding

/**
 * The sheet shown when deleting a ticket failed (layout tooltip_delete_ticket_error); its dismiss text closes it.
 */
class TooltipErrorDeleteTicketFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        val binding = TooltipDeleteTicketErrorBinding.inflate(inflater, container, false)
        // Dismissing goes through the dialog fragment's own dismiss.
        binding.deleteTicketTooltipDismiss.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance(): TooltipErrorDeleteTicketFragment = TooltipErrorDeleteTicketFragment()
    }
}
