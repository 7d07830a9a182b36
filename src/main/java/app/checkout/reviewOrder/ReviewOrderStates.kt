package app.checkout.reviewOrder

import cart.CartItemDetails
import checkout.payment.PaymentCard
import checkout.payment.PaymentData
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import forms.FormField
import paymentoptions.PaymentOption

/** The state with the given fields changed, as the view model's updates write it. */
fun ReviewOrderState.copy(
    shoppingCart: CartItemDetails? = this.shoppingCart,
    email: FormField = this.email,
    paymentMethod: PaymentMethod? = this.paymentMethod,
    storedPaymentMethods: List<StoredPaymentMethod> = this.storedPaymentMethods,
    selectedPaymentMethod: PaymentOption? = this.selectedPaymentMethod,
    paymentData: PaymentData? = this.paymentData,
    paymentCard: PaymentCard? = this.paymentCard,
    isLoading: Boolean = this.isLoading,
    isUserLoggedIn: Boolean = this.isUserLoggedIn,
    isAddNewCardSelected: Boolean = this.isAddNewCardSelected,
    isCardFormValid: Boolean = this.isCardFormValid,
    parkCountry: String = this.parkCountry,
    isProcessingPayment: Boolean = this.isProcessingPayment,
) = ReviewOrderState(shoppingCart, email, paymentMethod, storedPaymentMethods, selectedPaymentMethod, streetAddress, apt,
    city, zip, paymentData, paymentCard, isLoading, isUserLoggedIn, isAddNewCardSelected, isCardFormValid, parkCountry,
    isProcessingPayment)
