// Stand-in of the Adyen Checkout Android SDK's stored-card model (com.adyen.checkout:components-core), which no
// registry here serves. Called members only: a card that the buyer saved with the card processor.
package com.adyen.checkout.components.model.paymentmethods;

public class StoredPaymentMethod extends PaymentMethod {
    private String id;
    private String brand;
    private String lastFour;
    private String expiryMonth;
    private String expiryYear;
    private String holderName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }
}
