package app.ui.flows;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import app.wallet.ui.Intrinsics;

import app.poidetails.TicketCard;

import app.screens.CardPaymentScreen;

import base.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import functions.ClickHandler;
import functions.ComposableLambda2;

/**
 * Holds the captured arguments for either the card payment screen (kind 0) or the ticket card
 * (kind 1), sharing its fields between the two.
 */
public final class CardOrTicketLambda implements ComposableLambda2 {
    public final int changedFlags;
    public final boolean enabled;
    // Selects which composable invoke() renders.
    public final int kind;
    public final String parkCountry;
    public final Object paymentMethod;
    public final Object saveCardData;
    public final Object updateCallback;

    public CardOrTicketLambda(PaymentMethod paymentMethod, boolean enabled, ClickHandler updateCallback, ComposableLambda2 saveCardData, String parkCountry, int changedFlags) {
        this.kind = 0;
        this.paymentMethod = paymentMethod;
        this.enabled = enabled;
        this.updateCallback = updateCallback;
        this.saveCardData = saveCardData;
        this.parkCountry = parkCountry;
        this.changedFlags = changedFlags;
    }

    /**
     * For a ticket card the fields are reused: parkCountry holds the photo, paymentMethod holds
     * the name, updateCallback holds the barcode and saveCardData holds the expiration date. The
     * cast in invoke depends on this mapping.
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

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // paymentMethod is not null-checked, so a null payment method is passed through to
                // the screen.
                PaymentMethod paymentMethod = (PaymentMethod) this.paymentMethod;
                boolean enabled = this.enabled;
                ClickHandler updateCardComponentState = (ClickHandler) this.updateCallback;
                ComposableLambda2 saveCardData = (ComposableLambda2) this.saveCardData;
                String parkCountry = this.parkCountry;
                Intrinsics.checkNotNullParameter(updateCardComponentState, "$updateCardComponentState");
                Intrinsics.checkNotNullParameter(saveCardData, "$saveCardData");
                Intrinsics.checkNotNullParameter(parkCountry, "$parkCountry");
                CardPaymentScreen.cardPaymentScreen(paymentMethod, enabled, updateCardComponentState, saveCardData, parkCountry, (Composer) composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
            default: {
                String personPhoto = this.parkCountry;
                String personName = (String) this.paymentMethod;
                String barcode = (String) this.updateCallback;
                boolean enabled = this.enabled;
                String expirationDate = (String) this.saveCardData;
                Intrinsics.checkNotNullParameter(personPhoto, "$personPhoto");
                Intrinsics.checkNotNullParameter(personName, "$personName");
                Intrinsics.checkNotNullParameter(barcode, "$barcode");
                Intrinsics.checkNotNullParameter(expirationDate, "$expirationDate");
                TicketCard.ticketCard(personPhoto, personName, barcode, enabled, expirationDate, (Composer) composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
        }
    }
}
