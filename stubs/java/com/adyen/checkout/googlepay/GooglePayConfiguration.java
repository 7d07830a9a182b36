// Stand-in of the Adyen Checkout Android SDK's Google Pay configuration (com.adyen.checkout:googlepay), which no
// registry here serves: the configuration that the cart screen's Google Pay availability check hands back.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.base.Configuration;

public class GooglePayConfiguration extends Configuration {
}
