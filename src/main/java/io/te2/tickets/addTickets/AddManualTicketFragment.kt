/*
 * Lets the user add a ticket in one of two ways: by email plus order ID, or by a barcode that is
 * passed in at creation or scanned from a dialog. newInstance puts the code and an isManual flag
 * into the arguments, and onCreate reads them back. onViewCreated finds the views and wires up
 * their clicks. onActivityCreated then resets the activity-scoped AddTicketViewModel, binds its
 * observable and subscribes to its result events. Tapping add shows the loading group, disables
 * the button and launches registerTicket on this fragment's main-thread scope. The two event
 * observers undo that loading state and report the outcome through
 * TicketsViewModel.addTicketResponse.
 */
package io.te2.tickets.addTickets

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Patterns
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
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.renvodex.te2.core.livedata.EventObserver

import io.te2.barcodescanner.fragment.BarcodeScannerFragment
import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel
import io.te2.tickets.analytics.TicketsAnalytics
import io.te2.tickets.databinding.FragmentAddManualTicketBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddManualTicketFragment : Fragment(), CoroutineScope {
    /**
     * Joins job with the Main dispatcher, so every block started by launch runs on the main thread
     * and is cancelled when onDestroy cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * Assigned only in onActivityCreated. Reading it earlier throws, and the click handlers read
     * it when tapped.
     */
    private lateinit var addTicketsViewModel: AddTicketViewModel
    /**
     * Taken from the host activity's ViewModel store, so it is the same instance the host and
     * other fragments use to learn the add result.
     */
    private lateinit var ticketsViewModel: TicketsViewModel
    /**
     * Parent of the registration coroutines launched from the add button.
     */
    val job: CompletableJob = Job()
    private var orderIdTxt: TextView? = null
    internal var barcodeTxt: TextView? = null
    private var ticketIdTxtInputLayout: TextInputLayout? = null
    private var emailTxt: TextView? = null
    private var instructionTxt: TextView? = null
    private var verifyEmailTxt: TextView? = null
    private var addTicketBtn: Button? = null
    private var scanBarcodeBtn: TextView? = null
    private var helpIMG: ImageView? = null
    /**
     * Code given to newInstance. onCreate reads it again from the arguments, which the framework
     * keeps when it recreates the fragment.
     */
    private var barCode: String? = null
    private var binding: FragmentAddManualTicketBinding? = null
    /**
     * Stays true unless newInstance received a non-empty code. It picks the toolbar title and
     * which inputs are visible.
     */
    private var isManual: Boolean = true
    /**
     * Time of the last scanner opening, measured by elapsedRealtime, used to drop repeated taps.
     */
    private var lastClickTime: Long = 0
    internal var errorIcon: ImageView? = null
    internal var serverErrorTxt: TextView? = null

    /**
     * Created lazily, so one dialog instance serves every scan. The listener refers to
     * scannerDialog itself in order to dismiss it.
     */
    internal val scannerDialog:BarcodeScannerFragment by lazy {
        BarcodeScannerFragment(object : BarcodeScannerFragment.BarcodeScannerListener {
            override fun onBarcodeFound(barcodeList: List<FirebaseVisionBarcode>) {
                // first() throws if the scanner reports an empty list. Otherwise the first code's
                // displayValue replaces the barcode field's text.
                barcodeTxt?.text = barcodeList.first().displayValue
                scannerDialog.dismiss()
            }

            // On a scanner failure the stack trace is printed and the dialog closed, and the
            // barcode field keeps its text.
            override fun onError(e: Exception) {
                e.printStackTrace()
                scannerDialog.dismiss()
            }
        })
    }

    /**
     * Needs onViewCreated to have run, because the error views are dereferenced with !!. Reports a
     * failure with no message to the shared TicketsViewModel.
     */
    private fun showError(errorMessage: String) {
        errorIcon!!.visibility = View.VISIBLE
        serverErrorTxt!!.text = errorMessage
        serverErrorTxt!!.visibility = View.VISIBLE
        ticketsViewModel.addTicketResponse(false, null)
    }

    /**
     * Hands the success message to TicketsViewModel, then picks the activity's transition
     * animation from the isScanningTicketEnabled flag.
     */
    private fun showConfirmationToast(messageToDisplay: String) {
        ticketsViewModel.addTicketResponse(true, messageToDisplay)
        if (resources.getBoolean(R.bool.isScanningTicketEnabled)) {
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)
        } else {
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ticketsViewModel = ViewModelProviders.of(activity as FragmentActivity).get(TicketsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance. In that case isManual
        // stays true.
        if (arguments != null) {
            barCode = arguments!!.getString("barCode", null)
            isManual = arguments!!.getBoolean("isManual", true)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The binding is kept so that onActivityCreated can give it the observable. The title is
        // set here because the activity is already attached.
        binding = FragmentAddManualTicketBinding.inflate(layoutInflater, container, false)
        setToolbarTitle(isManual)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ticketIdTxtInputLayout = view.findViewById(R.id.orderIdInputLayout)
        instructionTxt = view.findViewById(R.id.instruction_text)
        verifyEmailTxt = view.findViewById(R.id.verify_email_text)
        orderIdTxt = view.findViewById(R.id.order_ID)
        emailTxt = view.findViewById(R.id.email)
        barcodeTxt = view.findViewById(R.id.ticket_barcode_edit_text)
        errorIcon = view.findViewById(R.id.server_error_text_icon)
        serverErrorTxt = view.findViewById(R.id.server_error_text)
        // Must follow the findViewById calls above, since setupVisibility dereferences those
        // fields with !!.
        setupVisibility()
        showHelp(view)
        submitAddedTicket(view)
        scanBarcodeBtn = view.findViewById<TextView>(R.id.scan_ticket_barcode_title).apply {
                setOnClickListener {
                    activity?.let {
                        // ignore repeated taps within two seconds
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                            return@setOnClickListener
                        }
                        scannerDialog.show(it.supportFragmentManager, BarcodeScannerFragment::class.java.simpleName)
                        // Set only after a dialog is shown, so ignored taps do not extend the
                        // window. Example: an open at 10000 ms blocks a tap at 11500 (1500 < 2000)
                        // but allows one at 12100.
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }
            }
    }

    //ViewModel for data binding
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.apply { TicketsAnalytics.sendTicketsAnalyticsItem(this, TicketsAnalytics.TicketsAnalyticsItem.TicketAdd) }
        addTicketsViewModel = ViewModelProviders.of(context as FragmentActivity).get(AddTicketViewModel::class.java)
        // Called before the observable is bound and observed, because this ViewModel belongs to
        // the activity and can outlive an earlier instance of this fragment.
        addTicketsViewModel.reset()
        // the scanned code that setupVisibility wrote into the order field, before the binding's watchers listen
        if (!isManual && !barCode.isNullOrEmpty()) addTicketsViewModel.addTicketObservable.orderIDNumber = barCode
        binding?.viewModel = addTicketsViewModel.addTicketObservable
        // Bound to viewLifecycleOwner, so both observers run only while this fragment's view
        // exists and stop when it is destroyed.
        addTicketsViewModel.registerTicketEntitlementsStateLiveData.observe(viewLifecycleOwner, entitlementStateEventObserver)
        addTicketsViewModel.registerTicketErrorLiveData.observe(viewLifecycleOwner, errorEventObserver)
    }

    /**
     * Manual mode shows the order ID layout and instructions. Scan mode hides them, shows the
     * verify-email text, focuses the email field and puts the code into the order field.
     */
    private fun setupVisibility() {
        errorIcon!!.visibility = View.GONE
        serverErrorTxt!!.visibility = View.GONE
        if (isManual) {
            ticketIdTxtInputLayout!!.visibility = View.VISIBLE
            verifyEmailTxt!!.visibility = View.GONE
            instructionTxt!!.visibility = View.VISIBLE
        } else {
            ticketIdTxtInputLayout!!.visibility = View.GONE
            verifyEmailTxt!!.visibility = View.VISIBLE
            instructionTxt!!.visibility = View.GONE
            emailTxt!!.requestFocus()
            if (barCode != null && barCode!!.isNotEmpty()) orderIdTxt!!.text = barCode
        }
    }

    /**
     * Each tap opens a new tooltip dialog in the activity's fragment manager and records the
     * selection on TicketsViewModel.
     */
    private fun showHelp(v: View) {
        helpIMG = v.findViewById(R.id.help)
        helpIMG!!.setOnClickListener {
            val tooltipHelpFragment = TooltipHelpFragment().newInstance()
            tooltipHelpFragment.show(activity!!.supportFragmentManager, tooltipHelpFragment.tag)
            Log.d("AddManualTicketFragment", "_sss selectAddTicketHelp: $activity")
            ticketsViewModel.selectAddTicketHelp()
        }
    }
    private fun submitAddedTicket(v: View) {
        addTicketBtn = v.findViewById<Button>(R.id.add_ticket_btn).apply {
            setOnClickListener {
                errorIcon!!.visibility = View.GONE
                serverErrorTxt!!.visibility = View.GONE
                val loadingGroup = view!!.findViewById<Group>(R.id.loading_container)
                loadingGroup.visibility = View.VISIBLE
                val addTicketButton = view!!.findViewById<Button>(R.id.add_ticket_btn)
                addTicketButton.isEnabled = false
                Log.d("AddManualTicketFragment", "_sss addTapTicketRequest: $activity")
                // Recorded before validation, so a tap counts even when the input is rejected.
                ticketsViewModel.addTapTicketRequest()
                val email = addTicketsViewModel.addTicketObservable.email
                val orderId = addTicketsViewModel.addTicketObservable.orderIDNumber
                val barcode = addTicketsViewModel.addTicketObservable.barcodeNumber
                if (!barcode.isNullOrEmpty()) {
                    // The result does not come back from this call. It arrives through the
                    // LiveData observers below, which clear the loading state.
                    launch {
                        addTicketsViewModel.registerTicket(barcode)
                    }
                } else if (!orderId.isNullOrEmpty() &&
                    !email.isNullOrEmpty() &&
                    Patterns.EMAIL_ADDRESS.matcher(email).matches()
                ) {
                    launch {
                        addTicketsViewModel.registerTicket(email, orderId)
                    }
                } else {
                    // Invalid input only undoes the loading state. No error text is shown, because
                    // showError is not called.
                    val addTicketButton1 = view!!.findViewById<Button>(R.id.add_ticket_btn)
                    addTicketButton1.isEnabled = true
                    val loadingGroup1 = view!!.findViewById<Group>(R.id.loading_container)
                    loadingGroup1.visibility = View.GONE
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Asks the host activity to rebuild its options menu each time this fragment resumes.
        activity?.invalidateOptionsMenu()
    }
    override fun onDestroy() {
        // Cancels any registration still running, so it cannot finish after the fragment is gone.
        job.cancel()
        super.onDestroy()
    }
    /**
     * The cast throws if the host is not an AppCompatActivity. The title and up arrow are set only
     * when an action bar exists.
     */
    private fun setToolbarTitle(isManualEntry: Boolean) {
        if ((activity as AppCompatActivity).supportActionBar != null) {
            if (isManualEntry) {
                (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.add_ticket_title)
            } else {
                (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.scan_ticket_title)
            }
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The pair holds the parsed response and an HTTP-style status code. Status 204 counts as
     * success even when the response is null. Otherwise a null response is an error, and the
     * processing mode, or for barcodes the entitlements state, picks the message. A null or
     * unlisted value only clears the loading state.
     */
    private val entitlementStateEventObserver = EventObserver<Pair<RegisterTicketResponse?, Int>> {
        val loadingGroup = view!!.findViewById<Group>(R.id.loading_container)
        // findViewById returns null when the view has no such id, and then nothing here runs.
        if (loadingGroup != null) {
            loadingGroup.visibility = View.GONE
            view!!.findViewById<Button>(R.id.add_ticket_btn).isEnabled = true
            if (it.second == 204) {
                showConfirmationToast(getString(R.string.add_ticket_response_204))
            } else {
                if (it.first == null) {
                    showError(getString(R.string.add_ticket_server_error))
                } else {
                    when (it.first?.processingMode) {
                        ProcessingMode.PROCESS_ORDER -> {
                            showConfirmationToast(getString(R.string.add_ticket_response_processing))
                        }
                        ProcessingMode.PROCESS_EXISTING -> {
                            showConfirmationToast(getString(R.string.add_ticket_response_exists))
                        }
                        ProcessingMode.PROCESS_UNKNOWN -> {
                            showError(getString(R.string.add_ticket_server_error))
                        }
                        ProcessingMode.PROCESS_BARCODE -> {
                            it.first?.apply {
                                when (entitlementsState) {
                                    EntitlementsState.EXISTS -> {
                                        showConfirmationToast(getString(R.string.add_ticket_response_exists))
                                    }
                                    EntitlementsState.CREATING -> {
                                        showConfirmationToast(getString(R.string.add_ticket_response_creating))
                                    }
                                    EntitlementsState.INELIGIBLE -> {
                                        showError(getString(R.string.add_ticket_server_error))
                                    }
                                    EntitlementsState.USED -> {
                                        showConfirmationToast(getString(R.string.add_ticket_response_used))
                                    }
                                    EntitlementsState.UNKNOWN -> {
                                        showError(getString(R.string.add_ticket_server_error))
                                    }
                                    else -> {}
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Any error event, whatever its Boolean payload, clears the loading state, re-enables the
     * button and shows the generic server error.
     */
    private val errorEventObserver = EventObserver<Boolean> {
        val loadingGroup = view!!.findViewById<Group>(R.id.loading_container)
        if (loadingGroup != null) {
            loadingGroup.visibility = View.GONE
            val addTicketButton = view!!.findViewById<Button>(R.id.add_ticket_btn)
            addTicketButton.isEnabled = true
            showError(getString(R.string.add_ticket_server_error))
        }
    }

    companion object {
        /**
         * Example: newInstance(null) or newInstance("") gives manual mode, and newInstance("123")
         * gives scan mode with "123" placed in the order field.
         */
        fun newInstance(barCode: String?): AddManualTicketFragment {
            val fragAddManualTicket = AddManualTicketFragment()
            // onCreate later overwrites this field from the arguments, which carry the same value.
            fragAddManualTicket.barCode = barCode
            val args = Bundle()
            args.putString("barCode", barCode)
            args.putBoolean("isManual", barCode == null || barCode.isEmpty())
            fragAddManualTicket.arguments = args
            return fragAddManualTicket
        }
    }
}
