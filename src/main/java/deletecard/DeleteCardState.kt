package deletecard

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod

/** The delete-card screen's state: the stored card to delete, null until it is loaded. */
data class DeleteCardState(val paymentMethod: StoredPaymentMethod?)
