/*
 * Lets the user validate a ticket barcode, either typed in or scanned, and reacts to what the view
 * model reports back. onCreateView gets the view model, subscribes to its error-code and success
 * streams, inflates the data-bound layout and wires up two buttons. One button launches
 * validateTicket on this fragment's Main-plus-job scope. The other opens a barcode scanner dialog
 * that writes its result into the text field. Numeric error codes are turned into strings here and
 * handed back through setErrorWithMessage.
 */
package io.te2.tickets.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.util.ifNotNullOrEmpty
import io.te2.barcodescanner.fragment.BarcodeScannerFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ValidateTicketFragment : androidx.fragment.app.Fragment(), CoroutineScope {

    /**
     * Parent of every coroutine launched from the click listeners; cancelling it in onDestroy
     * cancels them all.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    internal lateinit var binding: io.te2.tickets.databinding.FragmentValidateTicketBinding
    internal lateinit var viewModel: ValidateTicketViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(ValidateTicketViewModel::class.java)

        viewModel.receivedErrorCode.observe(viewLifecycleOwner, Observer { errorCode ->
            viewModel.setErrorWithMessage(
                getString(when (errorCode) {
                    // Only code 204 gets its own message; every other code, including the 666
                    // posted for exceptions, falls to the general error string.
                    204 -> io.te2.tickets.R.string.validate_ticket_no_virtual_queues
                    else -> io.te2.tickets.R.string.validate_ticket_general_error
                }))
        })

        // The observer is tied to the view's lifecycle.
        viewModel.onValidationSuccess.observe(viewLifecycleOwner, EventObserver {
            // A successful validation leaves this screen the same way a back press would.
            activity?.onBackPressed()
        })

        binding = io.te2.tickets.databinding.FragmentValidateTicketBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The layout reaches the view model's LiveData through this variable, and lifecycleOwner
        // above lets those bindings update.
        binding.validateTicketViewModel = viewModel

        binding.validateTicketButton.setOnClickListener {
            val enteredCode = binding.ticketBarcodeEditText.text?.toString()
            // validateTicket switches to the IO dispatcher itself, so launching on Main is enough;
            // a false result from ifNotNullOrEmpty leads to the empty-code error below.
            if (enteredCode.ifNotNullOrEmpty({
                    launch {
                        viewModel.validateTicket(it)
                    }
                })) {
                // Successfully called the validation method
            } else {
                viewModel.setErrorWithMessage(
                    getString(io.te2.tickets.R.string.validate_ticket_empty_error)
                )
            }
        }
        binding.scanBarcodeButton.setOnClickListener {
            activity?.let {
                // The lazy dialog is built on the first click and the same instance is shown on
                // later clicks.
                scannerDialog.show(it.supportFragmentManager, BarcodeScannerFragment::class.java.simpleName)
            }
        }

        return binding.root
    }

    private val scannerDialog: BarcodeScannerFragment by lazy {
        BarcodeScannerFragment(object : BarcodeScannerFragment.BarcodeScannerListener {
            override fun onBarcodeFound(barcodeList: List<FirebaseVisionBarcode>) {
                // Only the first detected barcode is used, and the user still has to press
                // validate to submit it.
                binding.ticketBarcodeEditText.setText(barcodeList.first().displayValue)
                // Referring to scannerDialog inside its own lazy initializer works because these
                // callbacks only run after the dialog has been built and shown.
                scannerDialog.dismiss()
            }
            override fun onError(e: Exception) {
                e.printStackTrace()
                scannerDialog.dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        activity?.onAttachFragment(this)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
