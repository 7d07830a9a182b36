package app.ui.card;

import bb.x_2;

import contactform.ContactFormKt;

import i60.b0_2;

import j60.w_2;

import app.tickets2.PerksStatus;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import v1.r_2;

import v60.n_2;

/**
 * Preview that renders the contact form with a sample ticket built from placeholder text, fake
 * contact details and empty lists.
 */
public final class ContactFormPreview implements n_2 {
    public static final ContactFormPreview instance = new ContactFormPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.n_2 composer = (v1.n_2) composerArg;
        r_2 skippingComposer;
        // Mask 11 with result 2 means no changed inputs, so a skipping composer can reuse the
        // previous output.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (r_2) composer).G()) {
            skippingComposer.V();
        } else {
            ContactFormKt.ContactForm(null, new Ticket("elit", "Alex Sample", "docendi", PerksStatus.Used, "habitant", null, "dignissim", "ne", "non", "dolorem", null, w_2.a, BeldaVexType.SILVER, "Jamie Example", "efficiantur", false, "commodo", null, null, false, w_2.a, null, null, "(555) 010-0199", "alex.sample@example.com", null, false, 268697600), new x_2(7), new x_2(8), composer, 3520, 1);
        }
        return b0_2.a;
    }
}
