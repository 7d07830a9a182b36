/*
 * Draws one lazy-list entry of the wallet screen, chosen by kind: kinds 0, 3, 4 and 5 draw an
 * EmptyStateCard from section-specific string resources, kinds 1 and 2 draw a TicketCard for a
 * BeldaVex, and any other kind draws a link button between two spacers. invoke routes by kind to
 * renderEmptySection or renderTicketCard, and each of those switches on kind again to pick its
 * branch. Every branch wraps the shared onAction in a Function0 that is looked up in the
 * composer's remembered slot, so the wrapper is rebuilt only when onAction, or for tickets the
 * ticket, changes.
 */
package app.wallet.ui;

import java.util.List;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.TestTagKt;

import com.cedarfair.dorneypark.R;

import app.components.LinkButton;
import app.compose.markers.EmptyMarker;
import androidx.compose.runtime.Composer;
import app.compose.style.TextAlignment;
import app.compose.style.TextDecor;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import kotlin.Unit;
import app.editcard.EditCardActionDispatcher;
import app.experiment.BoolHashUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.poidetails.AppScreens;
import app.poidetails.EmptyStateCard;
import app.poidetails.TicketCard;
import app.ticket.BeldaVex;
import app.tickets2.BeldaVexType;
import app.ui.AppScreensKt;

public final class EmptySectionItem implements Function3 {
    /**
     * Fixed at construction and read by both switches, so the two must agree: kinds 1 and 2 always
     * reach renderTicketCard, every other value reaches renderEmptySection, whose default branch
     * therefore serves only kinds outside 0 to 5.
     */
    public final int kind;
    /**
     * Shared by every branch; each composition checks it with composer.changed, so passing a new
     * instance makes the remembered click wrapper be rebuilt.
     */
    public final Function1 onAction;

    public EmptySectionItem(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // Every branch returns Unit, as a Function3 used for list content must return an Object.
        Unit unit = Unit.INSTANCE;
        // Kinds 1 and 2 receive a BeldaVex as the first argument and all the others receive a
        // LazyItemScope, so a wrong pairing fails on the cast.
        switch (kind) {
            case 0:
                renderEmptySection((LazyItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 1:
                renderTicketCard(((BeldaVex) arg1), (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 2:
                renderTicketCard(((BeldaVex) arg1), (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 3:
                renderEmptySection((LazyItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 4:
                renderEmptySection((LazyItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 5:
                renderEmptySection((LazyItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            // Negative kinds and kinds above 5 land here and get the link button from
            // renderEmptySection's default branch.
            default:
                renderEmptySection((LazyItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
        }
    }

    /**
     * Only kinds 0, 3, 4, 5 and out-of-range kinds reach this method, so its switch never sees 1
     * or 2.
     */
    private void renderEmptySection(LazyItemScope item, Composer composer, int changed) {
        // rememberedValue returns this marker when the slot holds nothing yet, so comparing
        // against it detects the first composition of a branch.
        EmptyMarker empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (kind) {
            case 0: {
                WalletSupport.checkNotNullParameter(item, "$this$item");
                // When the caller leaves bits 0x0E clear, the item's own change state is folded
                // in: 4 if the composer reports the item changed, 2 if not. For example changed =
                // 0 and an unchanged item gives 2; a changed item gives 4.
                int modifier = (changed & 0x0E) == 0
                        ? changed | (((androidx.compose.runtime.Composer) composer).changed(item) ? 4 : 2)
                        : changed;

                // Draws unless the masked flags equal 18 and the composer is skipping. Tracing:
                // changed = 16 with an unchanged item gives 18, 18 & 0x5B = 18, so it skips when
                // allowed; changed = 0 gives 2, which never equals 18, so it always draws.
                if ((modifier & 0x5B) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    String heading;
                    String body;
                    String btnText;
                    // The item's modifier is taken from the LazyItemScope so the card takes part
                    // in the list item's layout.
                    Modifier bModifier = LazyItemScope.itemModifier(item);
                    // All three strings are resolved through the composer on each drawing pass, so
                    // they follow the current resources.
                    heading = AppScreens.getStringRes(R.string.wallet_extrasSection_emptyHeading, composer);
                    body = AppScreens.getStringRes(R.string.wallet_extrasSection_emptyBody, composer);
                    btnText = AppScreens.getStringRes(R.string.wallet_extrasSection_emptyAction, composer);

                    androidx.compose.runtime.Composer c3 = (androidx.compose.runtime.Composer) composer;
                    // Each branch opens its own replaceable group with a distinct key, so the
                    // remembered value of one kind is never read back by another.
                    c3.startReplaceableGroup(1958879276);
                    boolean g = c3.changed(onAction);
                    Object value = c3.rememberedValue();
                    // The wrapper is rebuilt when onAction changed or the slot is still empty;
                    // otherwise the stored Function0 is reused. The first argument differs per
                    // branch: 8 here, 9, 10 and 15 in the others.
                    if (g || value == empty) {
                        value = (Function0) BoolHashUtils.rememberClickAction(8, onAction, c3);
                    }
                    c3.endReplaceableGroup();
                    // The trailing 0, 0 are the flag words passed on to EmptyStateCard.render.
                    EmptyStateCard.render(bModifier, heading, body, btnText, (Function0) value, composer, 0, 0);
                    return;
                }
                ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                return;
            }
            // Same steps as kind 0, with the season-pass strings, its own group key and action
            // number 9.
            case 3: {
                WalletSupport.checkNotNullParameter(item, "$this$item");
                int modifier = (changed & 0x0E) == 0
                        ? changed | (((androidx.compose.runtime.Composer) composer).changed(item) ? 4 : 2)
                        : changed;

                if ((modifier & 0x5B) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    String heading;
                    String body;
                    String btnText;
                    Modifier bModifier = LazyItemScope.itemModifier(item);
                    heading = AppScreens.getStringRes(R.string.wallet_seeasonPassesSection_emptyHeading, composer);
                    body = AppScreens.getStringRes(R.string.wallet_seasonPassesSection_emptyBody, composer);
                    btnText = AppScreens.getStringRes(R.string.wallet_seasonPassesSection_emptyAction, composer);

                    androidx.compose.runtime.Composer c3 = (androidx.compose.runtime.Composer) composer;
                    c3.startReplaceableGroup(-1428922151);
                    boolean g = c3.changed(onAction);
                    Object value = c3.rememberedValue();
                    if (g || value == empty) {
                        value = (Function0) BoolHashUtils.rememberClickAction(9, onAction, c3);
                    }
                    c3.endReplaceableGroup();
                    EmptyStateCard.render(bModifier, heading, body, btnText, (Function0) value, composer, 0, 0);
                    return;
                }
                ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                return;
            }
            // Same steps as kind 0, with the suflSection strings, its own group key and action
            // number 10.
            case 4: {
                WalletSupport.checkNotNullParameter(item, "$this$item");
                int modifier = (changed & 0x0E) == 0
                        ? changed | (((androidx.compose.runtime.Composer) composer).changed(item) ? 4 : 2)
                        : changed;

                if ((modifier & 0x5B) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    String heading;
                    String body;
                    String btnText;
                    Modifier bModifier = LazyItemScope.itemModifier(item);
                    heading = AppScreens.getStringRes(R.string.wallet_suflSection_emptyHeading, composer);
                    body = AppScreens.getStringRes(R.string.wallet_suflSection_emptyBody, composer);
                    btnText = AppScreens.getStringRes(R.string.wallet_suflSection_emptyAction, composer);

                    androidx.compose.runtime.Composer c3 = (androidx.compose.runtime.Composer) composer;
                    c3.startReplaceableGroup(-2078082338);
                    boolean g = c3.changed(onAction);
                    Object value = c3.rememberedValue();
                    if (g || value == empty) {
                        value = (Function0) BoolHashUtils.rememberClickAction(10, onAction, c3);
                    }
                    c3.endReplaceableGroup();
                    EmptyStateCard.render(bModifier, heading, body, btnText, (Function0) value, composer, 0, 0);
                    return;
                }
                ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                return;
            }
            // Same steps as kind 0, with the daily-section strings, its own group key and action
            // number 15.
            case 5: {
                WalletSupport.checkNotNullParameter(item, "$this$item");
                int modifier = (changed & 0x0E) == 0
                        ? changed | (((androidx.compose.runtime.Composer) composer).changed(item) ? 4 : 2)
                        : changed;

                if ((modifier & 0x5B) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    String heading;
                    String body;
                    String btnText;
                    Modifier bModifier = LazyItemScope.itemModifier(item);
                    heading = AppScreens.getStringRes(R.string.wallet_dailySection_emptyHeading, composer);
                    body = AppScreens.getStringRes(R.string.wallet_dailySection_emptyBody, composer);
                    btnText = AppScreens.getStringRes(R.string.wallet_dailySection_emptyAction, composer);

                    androidx.compose.runtime.Composer c3 = (androidx.compose.runtime.Composer) composer;
                    c3.startReplaceableGroup(703088788);
                    boolean g = c3.changed(onAction);
                    Object value = c3.rememberedValue();
                    if (g || value == empty) {
                        value = (Function0) BoolHashUtils.rememberClickAction(15, onAction, c3);
                    }
                    c3.endReplaceableGroup();
                    EmptyStateCard.render(bModifier, heading, body, btnText, (Function0) value, composer, 0, 0);
                    return;
                }
                ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                return;
            }
            // This branch checks the raw flags, not a derived value: changed = 16 gives 0x10 and
            // skips when allowed, while changed = 17 gives 0x11 and draws.
            default: {
                WalletSupport.checkNotNullParameter(item, "$this$item");
                if ((changed & 0x51) == 16) {
                    androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) composer;
                    if (c2.getSkipping()) {
                        c2.skipToGroupEnd();
                        return;
                    }
                }

                // A 16 spacer goes above the button and a spacer of the same 24 used for the side
                // padding goes below it.
                AppScreensKt.verticalSpacer(16, composer, 6, 0);

                androidx.compose.runtime.Composer c3 = (androidx.compose.runtime.Composer) composer;
                String btnLabel = AppScreens.getStringRes(R.string.wallet_perks_viewRedeemedExpired, composer);

                float padding = 24f;
                androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                // symmetricPadding gets 24 and 0; the same 24 is reused by the bottom spacer.
                Modifier modifier = PaddingKt.symmetricPadding(companion, padding, 0f, 2);
                // UI tests find the button through this tag, so renaming it breaks those lookups.
                Modifier finalModifier = TestTagKt.testTag(modifier, "button_add_pass");

                c3.startReplaceableGroup(1408606144);
                boolean g = c3.changed(onAction);
                Object value = c3.rememberedValue();
                // Unlike the empty-card branches, this one stores the new EditCardActionDispatcher
                // with updateRememberedValue, so later passes reuse it until onAction changes.
                if (g || value == empty) {
                    value = (Function0) new EditCardActionDispatcher(10, onAction);
                    c3.updateRememberedValue(value);
                }
                c3.endReplaceableGroup();

                TextDecor size = TextDecor.LINK;
                // The last two integers are flag words for LinkButton.render; TextDecor.LINK and
                // TextAlignment(3) set its look.
                LinkButton.render(
                        finalModifier,
                        btnLabel,
                        (Function0) value,
                        0L,
                        null,
                        null,
                        null,
                        size,
                        new TextAlignment(3),
                        c3,
                        12582918,
                        120
                );

                AppScreensKt.verticalSpacer(padding, c3, 6, 0);
                return;
            }
        }
    }

    /**
     * Serves only kinds 1 and 2, since invoke calls it for no other kind; the default branch
     * therefore draws exactly kind 2.
     */
    private void renderTicketCard(BeldaVex ticket, Composer composer, int changed) {
        EmptyMarker empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (kind) {
            case 1: {
                WalletSupport.checkNotNullParameter(ticket, "it");
                // Same flag derivation as the empty-section branches, but the change check is made
                // on the ticket.
                int modifier = (changed & 0x0E) == 0
                        ? changed | (((androidx.compose.runtime.Composer) composer).changed(ticket) ? 4 : 2)
                        : changed;

                // Same skip test as the empty-section branches: draws unless the masked flags are
                // 18 and the composer is skipping.
                if ((modifier & 0x5B) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    // Every field shown on the card is read from the ticket on each drawing pass;
                    // formatExpires supplies the expiry text.
                    BeldaVexType type = ticket.type;
                    String name = ticket.ticketName;
                    String memberName = ticket.clientName;
                    String image = ticket.clientPhoto;
                    String expiryDate = ticket.formatExpires();
                    String code = ticket.barcode;

                    // Kind 1 passes false here, while kind 2 passes true; this is the only field
                    // value in which the two branches differ.
                    boolean isHidden = false;
                    List items = null;

                    androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) composer;
                    c2.startReplaceableGroup(-1134072077);
                    // The wrapper is also rebuilt when the ticket was reported changed. Tracing:
                    // changed = 0 and a changed ticket give 4, and 4 & 0x0E = 4, so a new handler
                    // bound to the new ticket replaces the stored one.
                    boolean g = c2.changed(onAction) | ((modifier & 0x0E) == 4);
                    Object value = c2.rememberedValue();
                    if (g || value == empty) {
                        // PassActionHandler binds onAction to this ticket with mode 2; the kind 2
                        // branch passes 3 instead.
                        value = (Function0) new PassActionHandler(onAction, ticket, 2);
                        c2.updateRememberedValue(value);
                    }
                    c2.endReplaceableGroup();

                    // No modifier is passed, and enabled and loading are fixed to false; only the
                    // recently-added flag comes from the ticket.
                    Modifier modifier2 = null;
                    boolean isNew = ticket.isRecentlyAdded;
                    boolean isEnabled = false;
                    boolean isLoading = false;

                    // The last three integers are flag words for TicketCard.render, the same for
                    // both kinds.
                    TicketCard.render(modifier2, type, name, memberName, image, expiryDate, code, isHidden, items, (Function0) value, isNew, isEnabled, isLoading, composer, 0xC00000, 0, 6401);
                    return;
                }
                ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                return;
            }
            default: {
                WalletSupport.checkNotNullParameter(ticket, "it");
                int modifier = (changed & 0x0E) == 0
                        ? changed | (((androidx.compose.runtime.Composer) composer).changed(ticket) ? 4 : 2)
                        : changed;

                if ((modifier & 0x5B) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    BeldaVexType type = ticket.type;
                    String name = ticket.ticketName;
                    String memberName = ticket.clientName;
                    String image = ticket.clientPhoto;
                    String expiryDate = ticket.formatExpires();
                    String code = ticket.barcode;

                    boolean isHidden = true;
                    List items = null;

                    androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) composer;
                    // A different group key from kind 1, so the two kinds keep separate remembered
                    // handlers.
                    c2.startReplaceableGroup(-1134025553);
                    boolean g = c2.changed(onAction) | ((modifier & 0x0E) == 4);
                    Object value = c2.rememberedValue();
                    if (g || value == empty) {
                        // Mode 3 here, against 2 for kind 1; otherwise the handler gets the same
                        // onAction and ticket.
                        value = (Function0) new PassActionHandler(onAction, ticket, 3);
                        c2.updateRememberedValue(value);
                    }
                    c2.endReplaceableGroup();

                    Modifier modifier2 = null;
                    boolean isNew = ticket.isRecentlyAdded;
                    boolean isEnabled = false;
                    boolean isLoading = false;

                    TicketCard.render(modifier2, type, name, memberName, image, expiryDate, code, isHidden, items, (Function0) value, isNew, isEnabled, isLoading, composer, 0xC00000, 0, 6401);
                    return;
                }
                ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                return;
            }
        }
    }
}
