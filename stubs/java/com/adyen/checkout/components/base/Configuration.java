// Stand-in of the Adyen Checkout Android SDK's component configuration base (com.adyen.checkout:components-core), which
// no registry here serves: what a component's availability check hands back with its result.
package com.adyen.checkout.components.base;

public class Configuration {
}
