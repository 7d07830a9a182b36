/*
 * Composes the body of a ticket card detail in a column scope. It shows a header, then one of two
 * middle sections, then the action row, and for SEASON_PASS it adds a perks dialog driven by
 * remembered state. The constructor captures the filter, the ticket, two display flags and one
 * action callback. Every user action builds a lambda that forwards to that callback with the
 * ticket.
 */
package app.ticket.ui;

import a1.b0_2;

import app.checkout.screens.SubmitActionLambda;
import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import helpers.StateLambdas;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import perks.PerksComposables;

import composables.c0_2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TicketCardDetailContent implements Function3 {
    public final CategoryFilter type;
    public final Ticket ticket;
    public final boolean showValidity;
    public final boolean showDetails;
    /**
     * This single callback receives every action raised here: the perks button, share and the two
     * other actions.
     */
    public final Function1 onAction;

    public TicketCardDetailContent(CategoryFilter categoryFilter, Ticket ticket, boolean z, boolean z2, Function1 onAction) {
        this.type = categoryFilter;
        this.ticket = ticket;
        this.showValidity = z;
        this.showDetails = z2;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        b0_2 columnScope = (b0_2) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$TicketCardDetail");
        androidx.compose.runtime.ComposerImpl skipComposer;
        // Skips recomposition when the changed flags report unchanged inputs and the composer
        // allows skipping.
        if ((intValue & 0x51) == 16 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            CategoryFilter categoryFilter = this.type;
            Ticket ticket = this.ticket;
            // showValidity is used only by the header. showDetails only decides whether the perks
            // button appears.
            CoroutineLauncher.TicketHeader(categoryFilter, ticket, this.showValidity, composer, 64);
            CategoryFilter beldaVex = CategoryFilter.SEASON_PASS;
            Function1 onAction = this.onAction;
            // The perks button needs both SEASON_PASS and showDetails. For example, SEASON_PASS
            // with showDetails false takes the else branch, yet still reaches the perks dialog
            // block below.
            if (categoryFilter == beldaVex && this.showDetails) {
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                // Each branch has its own replaceable group key, so switching branches replaces
                // the slot contents instead of mismatching them.
                composerImpl2.startReplaceableGroup(-2115398911);
                PerksComposables.PerksButton(48, 0, composerImpl2,
                        androidx.compose.foundation.layout.a_2.y(androidx.compose.ui.Modifier.Companion, 110, 0.0F, 0.0F, 0.0F, 14),
                        new SubmitActionLambda(onAction, ticket, 4));
                composerImpl2.endReplaceableGroup();
            } else {
                androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl3.startReplaceableGroup(-2115062654);
                fu.a_2.g(null, 0.0F, 0L, composerImpl3, 0, 7);
                composerImpl3.endReplaceableGroup();
            }
            CategoryFilter currentType = this.type;
            // The second argument is true only for status Valid. A Used ticket gets false. Share
            // uses TicketSubmitAction with case 1, and the other two actions use
            // SubmitActionLambda cases 5 and 6.
            CoroutineLauncher.TicketActions(currentType, ticket.status == PerksStatus.Valid,
                    new TicketSubmitAction(onAction, currentType, ticket, 1), new SubmitActionLambda(onAction, ticket, 5),
                    new SubmitActionLambda(onAction, ticket, 6), composer, 0, 0);
            if (categoryFilter == beldaVex) {
                fu.a_2.g(null, 0.0F, 0L, composer, 0, 7);
                androidx.compose.runtime.ComposerImpl composerImpl4 = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl4.startReplaceableGroup(-483842311);
                Object remembered = composerImpl4.rememberedValue();
                // The composer's empty sentinel marks a slot that has never been remembered.
                cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // Remembered visibility state of the perks dialog
                if (remembered == empty) {
                    remembered = c0_2.A(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl4.updateRememberedValue(remembered);
                }
                MutableState dialogVisible = (MutableState) remembered;
                composerImpl4.endReplaceableGroup();
                // Reading the state here subscribes this composition, so changing the state
                // recomposes the dialog with the new flag.
                boolean booleanValue = (Boolean) dialogVisible.getValue();
                composerImpl4.startReplaceableGroup(-483837409);
                Object rememberedCallback = composerImpl4.rememberedValue();
                // When the slot is empty, the dismiss callback comes from StateLambdas.remember
                // with the state. Otherwise the previously stored callback is reused.
                Function0 onDismiss = (Function0) (rememberedCallback == empty
                        ? StateLambdas.remember(dialogVisible, 18, composerImpl4) : rememberedCallback);
                composerImpl4.endReplaceableGroup();
                // Receives the ticket's perks, the dismiss callback and the current visibility
                // flag.
                PerksComposables.PerksDialog(4480, 1, composerImpl4, null, ticket.perks, onDismiss, booleanValue);
            }
        }
        return Unit.INSTANCE;
    }
}
