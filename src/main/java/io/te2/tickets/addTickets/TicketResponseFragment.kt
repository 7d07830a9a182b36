/*
 * Bottom sheet that shows one message and closes when the dismiss text is tapped. newInstance puts
 * the message into the arguments bundle, onCreate reads it back into a field, and onViewCreated
 * copies it into the inflated view. Because the message travels through the arguments, it survives
 * the fragment being recreated.
 */
package io.te2.tickets.addTickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.te2.tickets.databinding.FragmentTicketResponseBinding

class TicketResponseFragment : BottomSheetDialogFragment() {

  private var message: String? = null
  /**
   * Assigned only in onCreateView, so reading it before the view exists throws.
   */
  private lateinit var fragmentTicketResponseBinding: FragmentTicketResponseBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With no arguments, message stays null and the text view shows nothing.
    arguments?.let {
      message = it.getString(ARG_MESSAGE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    fragmentTicketResponseBinding =
        FragmentTicketResponseBinding.inflate(inflater, container, false)
    return fragmentTicketResponseBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    fragmentTicketResponseBinding.messageTextView.text = message
    fragmentTicketResponseBinding.dismissTextView.setOnClickListener {
      dismiss()
    }
  }

  companion object {
    private const val ARG_MESSAGE = "ARG_MESSAGE_PARAM"
    @JvmStatic
    fun newInstance(message: String)=
        TicketResponseFragment().apply {
          arguments = Bundle().apply {
            putString(ARG_MESSAGE, message)
          }
        }
  }
}
