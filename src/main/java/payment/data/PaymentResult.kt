package payment.data

/** What a payment call of `PaymentRepositoryImpl` gives back: its result (a payment, a wallet token) or its error. */
sealed class PaymentResult {
    data class Success(val data: Any?) : PaymentResult()

    data class Error(val message: String?) : PaymentResult()
}
