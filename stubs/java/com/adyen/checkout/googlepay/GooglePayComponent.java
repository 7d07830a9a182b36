// Stand-in of the Adyen Checkout Android SDK's Google Pay component (com.adyen.checkout:googlepay), which no registry
// here serves. The cart screen hands it to its view model, which keeps it with the cart's amount; nothing is paid.
package com.adyen.checkout.googlepay;

public class GooglePayComponent {
}
