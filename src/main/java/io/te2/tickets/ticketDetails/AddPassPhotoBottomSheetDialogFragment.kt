/*
 * Shows a bottom sheet that offers to take a photo, pick one from the gallery, or cancel, for the
 * PhotoRef given to newInstance. Each tap first reports a PassPhotoEvent to the activity-scoped
 * TicketsViewModel. The two photo options then pass it the stored PhotoRef, and every option
 * dismisses the sheet. The PhotoRef travels in the arguments bundle, so it survives when the
 * fragment is recreated.
 */
package io.te2.tickets.ticketDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvodex.te2.core.tickets.entity.PhotoRef
import io.te2.tickets.PassPhotoEvent
import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel

class AddPassPhotoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read from arguments in onCreate. It may be null, because newInstance accepts a null
     * PhotoRef, and it is passed to the view model unchanged.
     */
    private var photoRef: PhotoRef? = null

    private lateinit var ticketsViewModel: TicketsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda ends in an assignment, so it yields Unit. The throw therefore fires only when
        // there is no arguments bundle, not when the stored PhotoRef is null.
        arguments?.let {
            this.photoRef = it.getParcelable(TICKET_PHOTO_REF_FOR_IMAGE_UPLOAD)
        } ?: throw IllegalArgumentException("photoRef should not be null")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the sheet shares one view model instance with the screen that
        // opened it. The click listeners rely on this field being set before any tap.
        ticketsViewModel =
                ViewModelProviders.of(requireActivity()).get(TicketsViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_add_pass_photo_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.take_photo_tv)!!.setOnClickListener {
            ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.AddPassPhotoPromptActions.TakePhotoTapped)
            ticketsViewModel.takePhotoClicked(photoRef)
            dismiss()
        }
        view.findViewById<TextView>(R.id.choose_photo)!!.setOnClickListener {
            ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.AddPassPhotoPromptActions.ChooseFromGalleryTapped)
            ticketsViewModel.choosePhotoClicked(photoRef)
            dismiss()
        }
        view.findViewById<TextView>(R.id.textViewDismiss)!!.setOnClickListener {
            ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.AddPassPhotoPromptActions.CancelPromptTapped)
            dismiss()
        }
    }


    companion object {
        const val TAG = "AddPassPhotoBottomS"
        private const val TICKET_PHOTO_REF_FOR_IMAGE_UPLOAD = "TicketPhotoRefForImageUpload"

        @JvmStatic
        fun newInstance(photoRef: PhotoRef?) =
                AddPassPhotoBottomSheetDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(TICKET_PHOTO_REF_FOR_IMAGE_UPLOAD, photoRef)
                    }
                }

    }

}
