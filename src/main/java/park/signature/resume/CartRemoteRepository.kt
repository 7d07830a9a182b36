package park.signature.resume

import payment.data.PaymentRepository

/** The card screens' payment service (`DeleteStoredCardViewModel`'s `cardService`): its payment repository. */
class CartRemoteRepository(val repository: PaymentRepository)
