package app.root

import app.navigation.OrderConfirmationRoute
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.network2.googlePayPaymentRequest
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import checkout.payment.CfGooglePayComponent
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.router.MainActivity
import common.toTextResource
import logging.Logger
import payment.data.PaymentRepositoryImpl
import ui.text.IdTextResource

/**
 * The express payment with Google Pay, run by SessionStateUpdateCoroutine (which MainActivityObserver
 * launches once the sheet's result makes the cart's component valid): the park's active cart is paid with the sheet's
 * method for the cached amount (NetworkSubmitPaymentWithGooglePayBody). Paid, the order's tickets are kept as the
 * review order's payment keeps them and the order confirmation opens; refused, the reason is shown as the review
 * order shows an unpaid card (its snackbar, else the code's retry message).
 */
suspend fun payWithGooglePay(activity: MainActivity, component: CfGooglePayComponent, state: GooglePayComponentState) {
    val method = state.data?.paymentMethod as? GooglePayPaymentMethod ?: return
    val repository = activity.paymentRepository as PaymentRepositoryImpl
    when (val result = repository.paymentApi.googlePayPaymentRequest(component.amount, method)) {
        is SuccessResult -> {
            repository.paid(result.data)
            activity.navigationDispatcher.navigateToAction(OrderConfirmationRoute.INSTANCE)
        }
        is ErrorResult -> {
            Logger.info("Google Pay: not paid: " + result.error)
            SnackbarController.show(activity.snackbarController, ErrorMessage(""),
                result.error?.toTextResource() ?: IdTextResource(R.string.please_try_again_error_message))
        }
    }
}
