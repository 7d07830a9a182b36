// Stand-in of the Adyen Checkout Android SDK's card form output (com.adyen.checkout:card), which no registry here
// serves. The card form hands it, with the payment component's JSON, to the review-order and add-card screens'
// view models; nothing is paid.
package com.adyen.checkout.card;

public class CardOutputData {
}
