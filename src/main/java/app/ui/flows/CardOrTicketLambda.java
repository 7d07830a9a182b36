/*
 * Holds the captured arguments of one of two composables, the card payment screen or a ticket
 * card, and re-renders it when invoked with a composer. Each constructor fixes kind and fills the
 * shared fields. invoke casts those fields back to the types that constructor stored, so a
 * constructor and its kind branch must stay in step.
 */
package app.ui.flows;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.TicketCard;

import app.screens.CardPaymentScreen;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardOrTicketLambda implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    // Selects which composable invoke() renders.
    public final int kind;
    public final String parkCountry;
    public final Object paymentMethod;
    public final Object saveCardData;
    public final Object updateCallback;

    /**
     * Sets kind 0. Here the fields hold what their names say, and invoke renders the card payment
     * screen.
     */
    public CardOrTicketLambda(PaymentMethod paymentMethod, boolean enabled, Function1 updateCallback, Function2 saveCardData, String parkCountry, int changedFlags) {
        this.kind = 0;
        this.paymentMethod = paymentMethod;
        this.enabled = enabled;
        this.updateCallback = updateCallback;
        this.saveCardData = saveCardData;
        this.parkCountry = parkCountry;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1 and stores the ticket values in fields named for the card case: parkCountry
     * holds personPhoto, paymentMethod holds personName, updateCallback holds barcode and
     * saveCardData holds expirationDate.
     */
    public CardOrTicketLambda(String personPhoto, int changedFlags, String personName, String barcode, String expirationDate, boolean enabled) {
        this.kind = 1;
        this.parkCountry = personPhoto;
        this.paymentMethod = personName;
        this.updateCallback = barcode;
        this.enabled = enabled;
        this.saveCardData = expirationDate;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                PaymentMethod paymentMethod = (PaymentMethod) this.paymentMethod;
                boolean enabled = this.enabled;
                Function1 updateCardComponentState = (Function1) this.updateCallback;
                Function2 saveCardData = (Function2) this.saveCardData;
                String parkCountry = this.parkCountry;
                // Only the two callbacks and the country string are null-checked; paymentMethod is
                // passed on as stored.
                Intrinsics.checkNotNullParameter(updateCardComponentState, "$updateCardComponentState");
                Intrinsics.checkNotNullParameter(saveCardData, "$saveCardData");
                Intrinsics.checkNotNullParameter(parkCountry, "$parkCountry");
                CardPaymentScreen.cardPaymentScreen(paymentMethod, enabled, updateCardComponentState, saveCardData, parkCountry, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
            default: {
                String personPhoto = this.parkCountry;
                String personName = (String) this.paymentMethod;
                String barcode = (String) this.updateCallback;
                boolean enabled = this.enabled;
                String expirationDate = (String) this.saveCardData;
                // These casts undo the field reuse of the kind 1 constructor. A field holding
                // anything other than a String throws ClassCastException here.
                Intrinsics.checkNotNullParameter(personPhoto, "$personPhoto");
                Intrinsics.checkNotNullParameter(personName, "$personName");
                Intrinsics.checkNotNullParameter(barcode, "$barcode");
                Intrinsics.checkNotNullParameter(expirationDate, "$expirationDate");
                // ticketCard takes enabled before expirationDate, which is not the constructor's
                // order, so the arguments are reordered here.
                TicketCard.ticketCard(personPhoto, personName, barcode, enabled, expirationDate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
        }
    }
}
