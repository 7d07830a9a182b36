/*
 * Builds the detail screen for one ticket: a card with the ticket's barcode or QR code, previous
 * and next selectors, an optional redemption link, an optional pass-holder photo section, detail
 * rows and an optional delete action. The ticket arrives as a parcelable argument. The view models
 * are fetched in onAttach, the ticket is read in onCreate, the views are built in onViewCreated,
 * and observers are attached in onActivityCreated. The activity-scoped TicketsViewModel takes
 * navigation, deletion and upload results. The fragment-scoped TicketsDetailsViewModel fetches the
 * photo URL, whose result fills or resets the photo section built earlier.
 */
package io.te2.tickets.ticketDetails

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.BarcodeFormat
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import com.renvodex.te2.core.util.ImageUtils
import io.te2.tickets.PassPhotoEvent
import io.te2.tickets.R
import io.te2.tickets.TicketsDetailsViewModel
import io.te2.tickets.TicketsViewModel
import io.te2.tickets.analytics.TicketsAnalytics
import io.te2.tickets.deleteTicket.TooltipDeleteTicketFragment
import io.te2.tickets.util.BarcodeUtil
import io.te2.tickets.util.TicketDisplayUtil

class TicketDetailsFragment : Fragment() {

    private lateinit var rootView: View
    private lateinit var ticket: Te2Ticket
    private lateinit var ticketsViewModel: TicketsViewModel
    private lateinit var ticketsDetailsViewModel: TicketsDetailsViewModel
    /**
     * Assigned only when the ticket has a non-empty barcode, so later code checks isInitialized
     * before using it.
     */
    private lateinit var ticketBarcodeImage: ImageView
    /**
     * True only when the photo feature is enabled and the ticket holder has a photoRef. It decides
     * whether the photo section is built and fetched, and it is passed on to getDetailItems.
     */
    private var requirePhoto = false
    /**
     * Assigned at the start of inflateTicketDetails; the photo section and every detail row are
     * appended to it afterwards.
     */
    private lateinit var detailsInfoContainer: LinearLayout

    companion object {
        const val TAG = "TicketDetailsFragment"
        private const val KEY_TICKET = "EXTRA_TICKET"

        /**
         * The ticket travels in the arguments bundle, so a recreated fragment can read it back in
         * onCreate.
         */
        fun newInstance(ticket: Te2Ticket): TicketDetailsFragment {
            return TicketDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_TICKET, ticket)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // TicketsViewModel is scoped to the activity, so it is shared with other fragments of that
        // activity; TicketsDetailsViewModel belongs to this fragment alone.
        activity!!.let { activity ->
            ticketsViewModel = ViewModelProviders.of(activity).get(TicketsViewModel::class.java)
            ticketsDetailsViewModel = ViewModelProviders.of(this).get(TicketsDetailsViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the ticket argument that newInstance
        // supplies.
        ticket = arguments?.getParcelable(KEY_TICKET)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_ticket_details, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, with the feature enabled and photoRef "abc" this is true; with the feature
        // disabled it is false even when a photoRef exists.
        requirePhoto = if (ticketsViewModel.isTakePhotoChoosePhotoEnabled()) ticket.ticketHolderDetails?.photoRef != null else false
        inflateTicket(requireView().findViewById(R.id.toolbar_ticket_container))
        inflateTicketDetails(requireView().findViewById(R.id.ticket_details_fragment_container))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are bound to the fragment view's lifecycle, so they are removed with the
        // view.
        ticketsDetailsViewModel.photoPassLiveData.observe(viewLifecycleOwner, photoPassObserver)
        ticketsViewModel.reloadPhotoLiveData.observe(viewLifecycleOwner, isSuccessUploadObserver)

        TicketsAnalytics.sendTicketsAnalyticsItem(requireActivity(), TicketsAnalytics.TicketsAnalyticsItem.TicketDetails)
    }

    private fun inflateTicket(root: ViewGroup) {
        // A null barcode is treated like an empty one: the no-barcode layout is used and rendering
        // is skipped.
        val barcode = ticket.barcode ?: ""

        val layoutId = if (barcode.isEmpty()) {
            R.layout.card_view_ticket_no_barcode
        } else {
            // The layout choice accepts "QR" and "QR_CODE" in any case, as the format mapping below.
            val layoutFormat = ticket.productDetails?.barcodeFormat
            when {
                layoutFormat.equals("QR", true) || layoutFormat.equals("QR_CODE", true) -> R.layout.card_view_ticket_qrcode
                else -> R.layout.card_view_ticket_barcode
            }
        }

        // With a root and no attachToRoot flag, the inflated card is attached to root and root is
        // returned, so the lookups below search the whole container.
        val ticketView = layoutInflater.inflate(layoutId, root)
        val ticketContainer: View = ticketView.findViewById(R.id.ticket_container)
        val ticketIcon = ticketView.findViewById<ImageView>(R.id.ticket_icon)
        val ticketName = ticketView.findViewById<TextView>(R.id.ticket_display_name)
        val context = requireContext()

        TicketDisplayUtil.setTicketStyle(context, ticket, ticketContainer, ticketIcon, true, ticketName)

        if (barcode.isNotEmpty()) {
            ticketBarcodeImage = ticketView.findViewById(R.id.ticket_barcode)
            ticketView.findViewById<TextView>(R.id.ticket_number)?.apply {
                setTextColor(TicketDisplayUtil.getTextColorInt(context, ticket))
                text = barcode
            }

            try {
                // Null or unrecognised formats fall back to ITF. For example, "code_128" maps to
                // CODE_128, while "EAN13" maps to ITF yet still uses the linear barcode layout.
                val barcodeFormat = ticket.productDetails?.barcodeFormat

                val format: BarcodeFormat = if (barcodeFormat == null) {
                    BarcodeFormat.ITF
                } else if (barcodeFormat.equals("QR_CODE", true) || barcodeFormat.equals("QR", true)) {
                    BarcodeFormat.QR_CODE
                } else if (barcodeFormat.equals("ITF", true)) {
                    BarcodeFormat.ITF
                } else if (barcodeFormat.equals("CODE128", true) || barcodeFormat.equals("CODE_128", true)) {
                    BarcodeFormat.CODE_128
                } else {
                    BarcodeFormat.ITF
                }

                BarcodeUtil.inflateBarcodeImage(ticketBarcodeImage, barcode, format)
            } catch (e: Throwable) { //Catch-all for any exceptions generated when rendering the barcode.
                e.printStackTrace()
            }
        }

        // Attached to root after the card, so the selectors sit below it.
        layoutInflater.inflate(R.layout.ticket_details_selector_view, root).apply {
            findViewById<ImageView>(R.id.previous_ticket_selector).setOnClickListener { ticketsViewModel.viewPreviousTicket() }
            findViewById<ImageView>(R.id.next_ticket_selector).setOnClickListener { ticketsViewModel.viewNextTicket() }
        }

        // Tickets without a barcode have no barcode image to tap
        if (::ticketBarcodeImage.isInitialized) {
            ticketBarcodeImage.setOnClickListener { ticketsViewModel.viewTicketBarcodeFullScreen(ticket) }
        }
    }

    private fun inflateTicketDetails(root: ViewGroup) {
        detailsInfoContainer = requireView().findViewById(R.id.ticket_details_info_container)

        // A null redemptionUrl passes this check; displayRedemptionInfo then filters out null and
        // blank values itself.
        if (ticket.redemptionUrl != "") displayRedemptionInfo()

        // Added before the detail rows, so the photo section appears above them in
        // detailsInfoContainer.
        if (requirePhoto) {
            displayPassHolderPhoto(ticket.ticketholderName)
            getPhoto()
        }

        // Each row is inflated without attaching, so root only supplies layout params, and rows
        // are appended in the order getDetailItems returns. displayValue is parsed as HTML.
        TicketDisplayUtil.getDetailItems(requireContext(), ticket, requirePhoto).forEach { item ->
            val itemView = layoutInflater.inflate(R.layout.ticket_details_item, root, false)
            itemView.findViewById<TextView>(R.id.detail_label).text = item.label
            itemView.findViewById<TextView>(R.id.detail_value).text = Html.fromHtml(item.displayValue)
            detailsInfoContainer.addView(itemView)
        }

        // Delete is shown only when the resource flag is set. The ticket is stored in the shared
        // view model before the dialog opens, so that view model holds this ticket while the
        // dialog is shown.
        if (resources.getBoolean(R.bool.isDeleteTicketEnabled)) {
            val deleteButton = requireView().findViewById<TextView>(R.id.delete_ticket)
            requireView().findViewById<LinearLayout>(R.id.delete_option).apply {
                visibility = View.VISIBLE
            }
            deleteButton.setOnClickListener {
                ticketsViewModel.setTicket(ticket)
                val dialogFragment = TooltipDeleteTicketFragment.newInstance(ticket.ticketId)
                dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.tag)
            }
        }
    }

    /**
     * Rechecked because the upload observer also calls this. The photoRef!! relies on requirePhoto
     * being true only when photoRef is non-null.
     */
    private fun getPhoto() {
        if (requirePhoto) {
            ticketsDetailsViewModel.getPhotoPass(ticket.ticketHolderDetails?.photoRef!!)
        }
    }

    /**
     * Loads the URL as a rounded image, hides the add-photo text and clears the image's click
     * listener, so a shown photo no longer opens the add sheet. Nothing happens if the fragment is
     * detached.
     */
    private fun displayPhoto(photoPassUrl: String?) {
        activity?.let { activity ->
            val placeHolder = ContextCompat.getDrawable(activity, R.drawable.ic_img_placeholder_profile)
            requireView().findViewById<ImageView>(R.id.add_pass_photo_iv)?.let {
                ImageUtils.loadRoundedImage(activity, photoPassUrl, it, R.drawable.ic_img_placeholder_profile)
                requireView().findViewById<TextView>(R.id.add_pass_photo_nav).visibility = View.GONE
                it.setOnClickListener(null)
            }

        }
    }

    /**
     * The container is passed only for layout params; the view is added to detailsInfoContainer
     * first, so the guest_name_tv lookup through requireView can find it.
     */
    private fun displayPassHolderPhoto(ticketholderName: String?) {
        layoutInflater.inflate(
            R.layout.ticket_take_photo_item,
            requireView().findViewById(R.id.ticket_details_fragment_container),
            false
        ).apply {
            detailsInfoContainer.addView(this)
        }

        ticketholderName?.let {
            requireView().findViewById<TextView>(R.id.guest_name_tv).apply {
                text = it
            }
        }
    }

    /**
     * Resets the photo slot to a plain circle and makes both the image and the add-photo text open
     * the add sheet.
     */
    private fun displayPassHolderTakePhoto() {
        requireView().findViewById<ImageView>(R.id.add_pass_photo_iv)?.let {
            it.setImageResource(R.drawable.circle)
        }
        requireView().findViewById<ImageView>(R.id.add_pass_photo_iv)?.setOnClickListener {
            openAddBottomSheetDialogFragment()
        }
        requireView().findViewById<TextView>(R.id.add_pass_photo_nav)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.add_pass_photo_nav)?.setOnClickListener {
            openAddBottomSheetDialogFragment()
        }
    }

    private fun openAddBottomSheetDialogFragment() {
        ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.PassPhotoUploadAction.AddPassPhotoTapped)
        // The tap event is reported before the sheet opens; the sheet receives the current
        // photoRef, which may be null.
        AddPassPhotoBottomSheetDialogFragment.newInstance(ticket.ticketHolderDetails?.photoRef).show(requireActivity().supportFragmentManager, "AddPassPhotoBottomS")
    }

    /**
     * A null or empty value switches to the take-photo state; the error string shows a dialog; any
     * other value is loaded as the photo URL. The dialog closes only through its OK button, not by
     * touching outside.
     */
    private val photoPassObserver = EventObserver<String> { photoPassUrl ->
        if (photoPassUrl?.isNotEmpty() == true) {
            if (photoPassUrl == "GET_PHOTO_PASS_ERROR") {
                AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.add_pass_photo_error_get)
                    .setPositiveButton(R.string.add_pass_photo_ok) { _, _ -> }
                    .show().setCanceledOnTouchOutside(false)
            } else {
                displayPhoto(photoPassUrl)
            }
        } else {
            displayPassHolderTakePhoto()
        }
    }

    /**
     * A successful upload triggers a new fetch, whose result reaches photoPassObserver; false is
     * ignored.
     */
    private val isSuccessUploadObserver = Observer<Boolean> { isSuccess -> if (isSuccess) getPhoto() }

    private fun displayRedemptionInfo() {
        val redemptionInfoContainer: LinearLayout = requireView().findViewById(R.id.ticket_details_redemption_container)

        val redemptionInfoLink: TextView = requireView().findViewById(R.id.ticket_details_redemption_link)

        ticket.redemptionUrl.let { redemptionUrl ->
            if (!redemptionUrl.isNullOrBlank()) {
                redemptionInfoLink.text = redemptionUrl
                redemptionInfoContainer.visibility = View.VISIBLE
                redemptionInfoLink.setOnClickListener { ticketsViewModel.redemptionUrlSelected(redemptionUrl) }
            }
        }
    }
}
