// Stand-in of the Adyen Checkout Android SDK's card form output (com.adyen.checkout:card), which no registry here
// serves. The card form hands it, with the payment component's JSON, to the review-order and add-card screens'
// view models; nothing is paid. Its members are those that the review order reads: the number, the detected brands,
// the expiry and the billing address, each field as a value.
package com.adyen.checkout.card;

import java.util.List;

public class CardOutputData {
    public final FieldState<String> cardNumber;
    public final List<CardBrand> brands;
    public final FieldState<ExpiryDate> expiry;
    public final AddressOutputData address;

    public CardOutputData(FieldState<String> cardNumber, List<CardBrand> brands, FieldState<ExpiryDate> expiry, AddressOutputData address) {
        this.cardNumber = cardNumber;
        this.brands = brands;
        this.expiry = expiry;
        this.address = address;
    }

    /** One field of the form as typed. */
    public static class FieldState<T> {
        public final T value;

        public FieldState(T value) {
            this.value = value;
        }
    }

    /** A brand that the number matches, by its name (such as "visa"). */
    public static class CardBrand {
        public final FieldState<String> name;

        public CardBrand(String name) {
            this.name = new FieldState<>(name);
        }
    }

    public static class ExpiryDate {
        public final int month;
        public final int year;

        public ExpiryDate(int month, int year) {
            this.month = month;
            this.year = year;
        }
    }

    public static class AddressOutputData {
        public final FieldState<String> city;
        public final FieldState<String> country;
        public final FieldState<String> streetName;
        public final FieldState<String> postalCode;
        public final FieldState<String> apartment;
        public final FieldState<String> state;

        public AddressOutputData(String city, String country, String streetName, String postalCode, String apartment, String state) {
            this.city = new FieldState<>(city);
            this.country = new FieldState<>(country);
            this.streetName = new FieldState<>(streetName);
            this.postalCode = new FieldState<>(postalCode);
            this.apartment = new FieldState<>(apartment);
            this.state = new FieldState<>(state);
        }
    }
}
