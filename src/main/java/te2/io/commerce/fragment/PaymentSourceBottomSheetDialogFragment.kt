/*
 * Shows a bottom sheet where the user picks a payment method and stores that choice in the
 * PaymentSourceViewModel of the host activity, so anything else that asks that activity for the
 * model sees the same selection. The layout is inflated first, then click listeners are attached
 * in onViewCreated, and only afterwards is the model fetched in onActivityCreated. Tapping a
 * method's text or icon records that method and closes the sheet, while tapping the outer
 * container only closes it.
 */
package te2.io.commerce.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import te2.io.commerce.R
import te2.io.commerce.payment.PaymentSourceViewModel

class PaymentSourceBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onActivityCreated, which runs after onViewCreated, but the listeners read it
     * only when tapped, by which time it is set.
     */
    private lateinit var paymentSourceViewModel: PaymentSourceViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity rather than this fragment shares one instance with the activity
        // and its other fragments, so the choice outlives this dismissed sheet.
        paymentSourceViewModel = ViewModelProviders.of(requireActivity()).get(PaymentSourceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_payment_source, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the sheet without recording any payment source.
        this.view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutPayMethod).setOnClickListener {
            dismiss()
        }

        this.view!!.findViewById<TextView>(R.id.textViewCreditCard).setOnClickListener {
            // Text and icon of each method carry identical handlers, so either tap records the
            // same source.
            paymentSourceViewModel.setPaymentSource(PaymentSourceViewModel.SelectedPaymentSource.CREDIT_CARD)
            dismiss()
        }

        this.view!!.findViewById<ImageView>(R.id.imageViewCreditCard).setOnClickListener {
            paymentSourceViewModel.setPaymentSource(PaymentSourceViewModel.SelectedPaymentSource.CREDIT_CARD)
            dismiss()
        }

        this.view!!.findViewById<TextView>(R.id.textViewGPay).setOnClickListener {
            paymentSourceViewModel.setPaymentSource(PaymentSourceViewModel.SelectedPaymentSource.GOOGLE_PAY)
            dismiss()
        }

        this.view!!.findViewById<ImageView>(R.id.imageViewGPay).setOnClickListener {
            paymentSourceViewModel.setPaymentSource(PaymentSourceViewModel.SelectedPaymentSource.GOOGLE_PAY)
            dismiss()
        }
    }

    companion object {
        const val TAG = "PaymentSourceBottomS"

        @JvmStatic
        fun newInstance(): PaymentSourceBottomSheetDialogFragment {
            return PaymentSourceBottomSheetDialogFragment()
        }
    }
}
