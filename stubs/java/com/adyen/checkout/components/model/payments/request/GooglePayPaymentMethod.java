// Stand-in of the Adyen Checkout Android SDK's Google Pay payment-method details (com.adyen.checkout:components-core),
// which no registry here serves. Called members only: the method's type, its Google Pay token and card network.
package com.adyen.checkout.components.model.payments.request;

public class GooglePayPaymentMethod {
    private String type;
    private String googlePayToken;
    private String googlePayCardNetwork;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGooglePayToken() {
        return googlePayToken;
    }

    public void setGooglePayToken(String googlePayToken) {
        this.googlePayToken = googlePayToken;
    }

    public String getGooglePayCardNetwork() {
        return googlePayCardNetwork;
    }

    public void setGooglePayCardNetwork(String googlePayCardNetwork) {
        this.googlePayCardNetwork = googlePayCardNetwork;
    }
}
