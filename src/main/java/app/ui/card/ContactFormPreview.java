/*
 * Composable body that renders ContactForm with a Ticket built entirely from constants. Compose
 * invokes it with a composer and changed flags. If nothing changed and skipping is allowed, the
 * group is skipped. Otherwise ContactForm gets a null first argument, the ticket, two x_2
 * instances and the composer.
 */
package app.ui.card;

import bb.x_2;

import contactform.ContactFormKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.tickets2.PerksStatus;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class ContactFormPreview implements Function2 {
    public static final ContactFormPreview instance = new ContactFormPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ComposerImpl skippingComposer;
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The Ticket is rebuilt on every composition that is not skipped. Its two list fields
            // are the shared EmptyList, its perks status is Used and its type is SILVER.
            ContactFormKt.ContactForm(null, new Ticket("elit", "Alex Sample", "docendi", PerksStatus.Used, "habitant", null, "dignissim", "ne", "non", "dolorem", null, kotlin.collections.EmptyList.INSTANCE, BeldaVexType.SILVER, "Jamie Example", "efficiantur", false, "commodo", null, null, false, kotlin.collections.EmptyList.INSTANCE, null, null, "(555) 010-0199", "alex.sample@example.com", null, false, 268697600), new x_2(7), new x_2(8), composer, 3520, 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
