/*
 * Immutable value describing the review-order screen: cart, email field, payment method and stored
 * methods, the selected option, billing address parts, payment data and card, park country, and
 * five flags for loading, login, new-card selection, card-form validity and payment processing. A
 * state is made either with the full constructor or with copy, which starts from an existing state
 * and swaps in chosen values. equals, hashCode and toString all cover the same seventeen fields,
 * so two states holding equal values compare equal and hash alike.
 */
package app.checkout.reviewOrder;

import cart.CartItemDetails;

import checkout.payment.PaymentCard;
import checkout.payment.PaymentData;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import forms.FormField;

import kotlin.jvm.internal.Intrinsics;

import paymentoptions.PaymentOption;

import java.util.ArrayList;
import java.util.List;

public final class ReviewOrderState {
    public final String apt;
    public final String city;
    /**
     * The only object field that hashCode uses without a null check, so a null email makes
     * hashCode throw NullPointerException.
     */
    public final FormField email;
    public final boolean isAddNewCardSelected;
    public final boolean isCardFormValid;
    public final boolean isLoading;
    public final boolean isProcessingPayment;
    public final boolean isUserLoggedIn;
    public final PaymentCard paymentCard;
    public final PaymentData paymentData;
    public final PaymentMethod paymentMethod;
    public final String parkCountry;
    public final PaymentOption selectedPaymentMethod;
    /**
     * May be null as far as hashCode goes; a null cart contributes 0 to the hash.
     */
    public final CartItemDetails shoppingCart;
    public final String streetAddress;
    public final List<StoredPaymentMethod> storedPaymentMethods;
    public final String zip;

    /**
     * Parameter order differs from field order, and copy and positional callers depend on it:
     * shoppingCart first and isProcessingPayment last, with the four address strings between
     * selectedPaymentMethod and paymentData. Each value is stored as given, with no checks.
     */
    public ReviewOrderState(CartItemDetails shoppingCart, FormField email, PaymentMethod paymentMethod, List<StoredPaymentMethod> storedPaymentMethods, PaymentOption selectedPaymentMethod, String streetAddress, String apt, String city, String zip, PaymentData paymentData, PaymentCard paymentCard, boolean isLoading, boolean isUserLoggedIn, boolean isAddNewCardSelected, boolean isCardFormValid, String parkCountry, boolean isProcessingPayment) {
        this.shoppingCart = shoppingCart;
        this.email = email;
        this.paymentMethod = paymentMethod;
        this.storedPaymentMethods = storedPaymentMethods;
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.streetAddress = streetAddress;
        this.apt = apt;
        this.city = city;
        this.zip = zip;
        this.paymentData = paymentData;
        this.paymentCard = paymentCard;
        this.isLoading = isLoading;
        this.isUserLoggedIn = isUserLoggedIn;
        this.isAddNewCardSelected = isAddNewCardSelected;
        this.isCardFormValid = isCardFormValid;
        this.parkCountry = parkCountry;
        this.isProcessingPayment = isProcessingPayment;
    }

    // A set bit in mask keeps the value of state; streetAddress, apt, city, zip and paymentCard have no parameter and become null otherwise
    public static ReviewOrderState copy(ReviewOrderState state, CartItemDetails shoppingCart, FormField email, PaymentMethod paymentMethod, ArrayList storedPaymentMethods, PaymentOption selectedPaymentMethod, PaymentData paymentData, boolean isLoading, boolean isUserLoggedIn, boolean isAddNewCardSelected, boolean isCardFormValid, String parkCountry, boolean isProcessingPayment, int mask) {
        // Example: to change only isLoading, pass all seventeen bits except 2048, that is 131071 −
        // 2048 = 129023. Every other field then comes from state, and the other parameters are
        // ignored. A mask of 0 takes every parameterised value from the arguments.
        // storedPaymentMethods is typed ArrayList here while the field is List, so a list kept
        // from state need not be an ArrayList.
        return new ReviewOrderState((mask & 1) != 0 ? state.shoppingCart : shoppingCart, (mask & 2) != 0 ? state.email : email, (mask & 4) != 0 ? state.paymentMethod : paymentMethod, (mask & 8) != 0 ? state.storedPaymentMethods : storedPaymentMethods, (mask & 16) != 0 ? state.selectedPaymentMethod : selectedPaymentMethod, (mask & 32) != 0 ? state.streetAddress : null, (mask & 64) != 0 ? state.apt : null, (mask & 128) != 0 ? state.city : null, (mask & 256) != 0 ? state.zip : null, (mask & 512) != 0 ? state.paymentData : paymentData, (mask & 1024) != 0 ? state.paymentCard : null, (mask & 2048) != 0 ? state.isLoading : isLoading, (mask & 4096) != 0 ? state.isUserLoggedIn : isUserLoggedIn, (mask & 8192) != 0 ? state.isAddNewCardSelected : isAddNewCardSelected, (mask & 16384) != 0 ? state.isCardFormValid : isCardFormValid, (32768 & mask) != 0 ? state.parkCountry : parkCountry, (mask & 65536) != 0 ? state.isProcessingPayment : isProcessingPayment);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and any other class before the cast below.
        if (!(other instanceof ReviewOrderState)) {
            return false;
        }
        ReviewOrderState reviewOrderState = (ReviewOrderState) other;
        // Object fields go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses equals; booleans compare with !=, and any single difference returns
        // false.
        if (!Intrinsics.areEqual(this.shoppingCart, reviewOrderState.shoppingCart) || !Intrinsics.areEqual(this.email, reviewOrderState.email) || !Intrinsics.areEqual(this.paymentMethod, reviewOrderState.paymentMethod) || !Intrinsics.areEqual(this.storedPaymentMethods, reviewOrderState.storedPaymentMethods) || !Intrinsics.areEqual(this.selectedPaymentMethod, reviewOrderState.selectedPaymentMethod) || !Intrinsics.areEqual(this.streetAddress, reviewOrderState.streetAddress) || !Intrinsics.areEqual(this.apt, reviewOrderState.apt) || !Intrinsics.areEqual(this.city, reviewOrderState.city) || !Intrinsics.areEqual(this.zip, reviewOrderState.zip) || !Intrinsics.areEqual(this.paymentData, reviewOrderState.paymentData) || !Intrinsics.areEqual(this.paymentCard, reviewOrderState.paymentCard) || this.isLoading != reviewOrderState.isLoading || this.isUserLoggedIn != reviewOrderState.isUserLoggedIn || this.isAddNewCardSelected != reviewOrderState.isAddNewCardSelected || this.isCardFormValid != reviewOrderState.isCardFormValid || !Intrinsics.areEqual(this.parkCountry, reviewOrderState.parkCountry) || this.isProcessingPayment != reviewOrderState.isProcessingPayment) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int cardHash;
        CartItemDetails cartItemDetails = this.shoppingCart;
        // Builds the hash in the same field order as equals, with 31 as multiplier. For a null
        // cart and an email hashing to 5, this step gives (0 * 31 + 5) * 31 = 155.
        int emailHash = (((cartItemDetails == null ? 0 : cartItemDetails.hashCode()) * 31) + this.email.hashCode()) * 31;
        PaymentMethod paymentMethod = this.paymentMethod;
        int methodHash = paymentMethod == null ? 0 : paymentMethod.hashCode();
        // HashUtils.hash receives the running total and 31, folding storedPaymentMethods in after
        // the cart, email and payment-method parts.
        int storedHash = strings.HashUtils.hash(this.storedPaymentMethods, (emailHash + methodHash) * 31, 31);
        PaymentOption selectedOption = this.selectedPaymentMethod;
        int addressHash = strings.HashUtils.hash(this.zip, strings.HashUtils.hash(this.city, strings.HashUtils.hash(this.apt, strings.HashUtils.hash(this.streetAddress, (storedHash + (selectedOption == null ? 0 : selectedOption.hashCode())) * 31, 31), 31), 31), 31);
        PaymentData paymentData = this.paymentData;
        int dataHash = (addressHash + (paymentData == null ? 0 : paymentData.hashCode())) * 31;
        PaymentCard paymentCard = this.paymentCard;
        // A null card contributes 0, like the other nullable object fields handled inline here.
        if (paymentCard != null) {
            cardHash = paymentCard.hashCode();
        } else {
            cardHash = 0;
        }
        // isProcessingPayment is added last with no further multiply, using Boolean.hashCode,
        // which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isProcessingPayment) + strings.HashUtils.hash(this.parkCountry, strings.HashUtils.hash(this.isCardFormValid, strings.HashUtils.hash(this.isAddNewCardSelected, strings.HashUtils.hash(this.isUserLoggedIn, strings.HashUtils.hash(this.isLoading, (dataHash + cardHash) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Lists every field in constructor order as name=value; a null field prints as "null"
        // through StringBuilder.append.
        StringBuilder builder = new StringBuilder("ReviewOrderState(shoppingCart=");
        builder.append(this.shoppingCart);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", paymentMethod=");
        builder.append(this.paymentMethod);
        builder.append(", storedPaymentMethods=");
        builder.append(this.storedPaymentMethods);
        builder.append(", selectedPaymentMethod=");
        builder.append(this.selectedPaymentMethod);
        builder.append(", streetAddress=");
        builder.append(this.streetAddress);
        builder.append(", apt=");
        builder.append(this.apt);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", zip=");
        builder.append(this.zip);
        builder.append(", paymentData=");
        builder.append(this.paymentData);
        builder.append(", paymentCard=");
        builder.append(this.paymentCard);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isUserLoggedIn=");
        builder.append(this.isUserLoggedIn);
        builder.append(", isAddNewCardSelected=");
        builder.append(this.isAddNewCardSelected);
        builder.append(", isCardFormValid=");
        builder.append(this.isCardFormValid);
        builder.append(", parkCountry=");
        builder.append(this.parkCountry);
        builder.append(", isProcessingPayment=");
        // The last field and the closing parenthesis go through HashUtils.appendField, whose
        // result is the returned string.
        return strings.HashUtils.appendField(builder, this.isProcessingPayment, ")");
    }
}
