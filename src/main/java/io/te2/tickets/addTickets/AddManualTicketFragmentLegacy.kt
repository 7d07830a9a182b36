/*
 * Collects an order ID and an email and submits them through AddTicketViewModel. The order ID is
 * either typed by hand or, after a scan, prefilled from the barcode so that only the email is
 * asked for. newInstance packs the barcode and a manual flag into arguments, and onCreate reads
 * them back. onViewCreated then uses the flag to show the matching fields before wiring the help
 * and submit buttons. Both view models come from the host activity, so their state is shared
 * across it. Submission runs as a main-thread coroutine in the fragment's own scope, whose
 * children are cancelled when the view is destroyed.
 */
package io.te2.tickets.addTickets

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel
import io.te2.tickets.analytics.TicketsAnalytics
import io.te2.tickets.databinding.FragmentAddManualTicketLegacyBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AddManualTicketFragmentLegacy : Fragment(), CoroutineScope {

    /**
     * Every launch from this fragment runs on the main thread under job, so cancelling job's
     * children in onDestroyView stops all of them at once.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val job: CompletableJob = Job()
    private var barCode: String? = null

    internal lateinit var serverErrorTxt: TextView
    internal lateinit var errorIcon: ImageView
    private lateinit var addTicketBtn: Button
    private lateinit var verifyEmailTxt: TextView
    private lateinit var instructionTxt: TextView
    internal lateinit var barCodeTxt: TextView
    internal lateinit var emailTxt: TextView
    private lateinit var ticketIdTxtInputLayout: TextInputLayout
    private lateinit var helpIMG: ImageView
    /**
     * True shows the order ID field for typing; false is the scan flow, where the barcode arrives
     * through arguments. A bundle with no flag falls back to manual.
     */
    private var isManual = true

    internal lateinit var ticketsViewModel: TicketsViewModel

    internal lateinit var addTicketsViewModel: AddTicketViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are requested from the activity, so the host must be a
        // FragmentActivity, and the view models outlive this fragment's view.
        addTicketsViewModel = ViewModelProviders.of((context as FragmentActivity)).get(AddTicketViewModel::class.java)
        ticketsViewModel = ViewModelProviders.of(activity!!).get(TicketsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle values overwrite the field that newInstance set directly, so a re-created
            // fragment still gets its barcode and mode.
            this.barCode = it.getString(ARG_BAR_CODE, null)
            this.isManual = it.getBoolean(ARG_IS_MANUAL, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // reset runs before the observable is handed to the binding, so whatever it clears is
        // cleared before the layout reads it.
        addTicketsViewModel.reset()
        val binding = FragmentAddManualTicketLegacyBinding.inflate(layoutInflater, container, false)
        binding.viewModel = addTicketsViewModel.addTicketObservable
        setToolbarTitle(isManual)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ticketIdTxtInputLayout = view.findViewById(R.id.orderIdInputLayout)
        instructionTxt = view.findViewById(R.id.instruction_text)
        verifyEmailTxt = view.findViewById(R.id.verify_email_text)
        barCodeTxt = view.findViewById(R.id.order_ID)
        emailTxt = view.findViewById(R.id.email)
        errorIcon = view.findViewById(R.id.server_error_text_icon)
        serverErrorTxt = view.findViewById(R.id.server_error_text)
        setupVisibility()
        showHelp(view)
        submitAddedTicket(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports the add-ticket screen to analytics, using the activity as context.
        TicketsAnalytics.sendTicketsAnalyticsItem(activity!!, TicketsAnalytics.TicketsAnalyticsItem.TicketAdd)
    }

    private fun setupVisibility() {
        errorIcon.visibility = View.GONE
        serverErrorTxt.visibility = View.GONE
        if (isManual) {
            ticketIdTxtInputLayout.visibility = View.VISIBLE
            verifyEmailTxt.visibility = View.GONE
            instructionTxt.visibility = View.VISIBLE
            barCodeTxt.requestFocus()
        } else {
            ticketIdTxtInputLayout.visibility = View.GONE
            verifyEmailTxt.visibility = View.VISIBLE
            instructionTxt.visibility = View.GONE
            emailTxt.requestFocus()
            // The scanned barcode is written into the order ID text even though its layout is
            // hidden, because the submit handler reads the ID from that field. A null or empty
            // barcode leaves the field unchanged.
            barCode?.let {
                if (it.isNotEmpty()) {
                    barCodeTxt.text = it
                }
            }
        }
    }

    private fun showHelp(view: View) {
        helpIMG = view.findViewById(R.id.help)
        helpIMG.setOnClickListener{
            // On each tap, the tooltip is shown through the activity's fragment manager and the
            // help selection is reported to TicketsViewModel.
            val tooltipHelpFragment = TooltipHelpFragment().newInstance()
            tooltipHelpFragment.show(activity!!.supportFragmentManager, tooltipHelpFragment.tag )
            Log.d(TAG, "_sss selectAddTicketHelp: $activity")
            ticketsViewModel.selectAddTicketHelp()
        }
    }

    private fun submitAddedTicket(view: View) {
        addTicketBtn = view.findViewById(R.id.add_ticket_btn)
        addTicketBtn.setOnClickListener {

            errorIcon.visibility = View.GONE
            serverErrorTxt.visibility = View.GONE
            // The button stays disabled until the coroutine finishes or the else branch below
            // decides not to send, which blocks repeat taps.
            requireView().findViewById<Button>(R.id.add_ticket_btn).isEnabled = false
            Log.d(TAG, "_sss addTapTicketRequest: $activity")
            ticketsViewModel.addTapTicketRequest()
            // email and orderIdNumber are captured before the fill-in below. A request therefore
            // starts only when both were already set on the observable; otherwise the typed text
            // is copied in and the button is re-enabled.
            val email = addTicketsViewModel.addTicketObservable.email
            if (email == null) {
                addTicketsViewModel.addTicketObservable.email = emailTxt.text.toString()
            }
            val orderIdNumber = addTicketsViewModel.addTicketObservable.orderIDNumber
            if (orderIdNumber == null) {
                addTicketsViewModel.addTicketObservable.orderIDNumber = barCodeTxt.text.toString()
            }
            if (orderIdNumber != null && email != null) {
                launch {
                    // The loading group covers the suspension in addTicket and is hidden again
                    // only after the scope is confirmed active.
                    requireView().findViewById<Group>(R.id.loading_container).visibility = View.VISIBLE
                    val isValidInput = addTicketsViewModel.addTicket(orderIdNumber, email)
                    // addTicket swallows the cancellation of onDestroyView; stop here before the view is touched.
                    ensureActive()
                    requireView().findViewById<Group>(R.id.loading_container).visibility = View.GONE

                    // re-enable the button before handling the result
                    requireView().findViewById<Button>(R.id.add_ticket_btn).isEnabled = true

                    if (isValidInput) {
                        // Here it is the tapped button, whose resources pick the transition: slide
                        // up when scanning is enabled, sideways otherwise.
                        if (it.resources.getBoolean(R.bool.isScanningTicketEnabled)) {
                            activity!!.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)
                        } else {
                            activity!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left)
                        }
                    } else {
                        errorIcon.visibility = View.VISIBLE
                        serverErrorTxt.visibility = View.VISIBLE
                    }
                    // Sent for both outcomes, always with the processing-time message attached.
                    ticketsViewModel.addTicketResponse(isValidInput, getString(R.string.ticket_requires_processing_time))
                }
            } else {
                requireView().findViewById<Button>(R.id.add_ticket_btn).isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the host to rebuild its options menu each time this fragment comes back to the
        // foreground.
        activity?.invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        // Coroutines touching this view end with it; the job itself stays usable for a new view.
        job.cancelChildren()
        super.onDestroyView()
    }

    private fun setToolbarTitle(isManual: Boolean) {
        // The cast requires an AppCompatActivity host; without an action bar, no title or up
        // button is set.
        with(activity as AppCompatActivity) {
            supportActionBar?.apply {
                if (isManual) {
                    setTitle(R.string.add_ticket_title)
                } else {
                    setTitle(R.string.scan_ticket_title)
                }
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
            }
        }
    }

    companion object {
        private const val TAG = "AddManualTicketFragment"
        private const val ARG_BAR_CODE = "barCode"
        private const val ARG_IS_MANUAL = "isManual"
        fun newInstance(barCode: String?): AddManualTicketFragmentLegacy {
            val fragment = AddManualTicketFragmentLegacy()
            fragment.barCode = barCode
            val args = Bundle()
            args.putString(ARG_BAR_CODE, barCode)
            // isManual is true for a null or empty barcode. newInstance(null) and newInstance("")
            // open the typing form, while newInstance("12345") opens the scan form with 12345 in
            // the order ID field.
            args.putBoolean(ARG_IS_MANUAL, barCode.isNullOrEmpty())
            fragment.arguments = args
            return fragment
        }
    }
}
