package results

import commerce.cart.ShoppingCart
import ui.text.TextResource

/*
 * What the review order's payment submission (`submission.PaymentSubmitter`) gives back, as
 * ReviewOrderViewModel reads it: under `Success` the payment did not go through (the cart as the back end
 * still holds it, whether the shopper is signed in, and the message to show), under `Failure` the order was paid,
 * which the view model follows to the order confirmation.
 */
sealed interface SubmitResult

class Success(val pair: Pair<ShoppingCart?, Boolean?>?, val message: TextResource?) : SubmitResult

object Failure : SubmitResult
