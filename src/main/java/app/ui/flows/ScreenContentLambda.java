/*
 * Holds the captured arguments of one of several screen composables and re-renders that composable
 * when invoked with a composer. Four constructors fix kind themselves: 2 for week dates, 3 for
 * search state, 4 for wallet state and 6 for a payment method. A fifth takes kind from the caller.
 * Every constructor stores its values in the shared payload, secondary, tertiary and onEvent
 * slots, and invoke casts each slot back to the type its constructor stored before null-checking
 * and forwarding the values.
 */
package app.ui.flows;

import app.poidetails.PoiDetailsScreen;

import app.poidetails.TicketDialog;

import app.screens.CardScreens;

import app.ticket.WalletViewState;

import kotlin.jvm.internal.Intrinsics;

import base.FunctionBase;
import kotlin.Unit;

import cart.CartItemRow;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import composables.PoiFooterKt;

import focus.FocusManager;

import form.FormField;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import items.AddItemRequest;

import androidx.navigation.NavBackStackEntry;

import passperk.PassPerkScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import search.SearchUiState;

import java.time.LocalDate;
import java.time.Month;
import java.util.List;

public final class ScreenContentLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable invoke() renders.
    public final int kind;
    public final FunctionBase onEvent;
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Sets kind 6, which has no case of its own and is rendered by the default branch as the card
     * screen.
     */
    public ScreenContentLambda(final PaymentMethod payload, final Function1 onEvent, final Function2 secondary, final String tertiary, final int changedFlags) {
        this.kind = 6;
        this.payload = payload;
        this.onEvent = onEvent;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    /**
     * kind comes from the caller and decides which casts invoke applies. Cases 0, 1 and 5 have no
     * other constructor, so they are reached only through this one. A kind without a case falls to
     * the default card-screen branch, whose casts throw ClassCastException if the slots hold other
     * types.
     */
    public ScreenContentLambda(final Object payload, final Object secondary, final FunctionBase onEvent, final FunctionBase tertiary, final int changedFlags, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.secondary = secondary;
        this.onEvent = onEvent;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 2. The secondary slot holds the Month and the tertiary slot holds the selected
     * date.
     */
    public ScreenContentLambda(final List payload, final Month secondary, final LocalDate tertiary, final Function1 onEvent, final int changedFlags) {
        this.kind = 2;
        this.payload = payload;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 3. onEvent holds the point-of-interest click callback, tertiary the map-view click
     * and secondary the event click, and invoke unpacks them in the same arrangement.
     */
    public ScreenContentLambda(final SearchUiState payload, final Function1 onEvent, final Function1 tertiary, final Function1 secondary, final int changedFlags) {
        this.kind = 3;
        this.payload = payload;
        this.onEvent = onEvent;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 4. The wallet state goes in payload, the back stack entry in secondary and the
     * initial pass perk string in tertiary.
     */
    public ScreenContentLambda(final Function1 onEvent, final WalletViewState payload, final NavBackStackEntry secondary, final String tertiary, final int changedFlags) {
        this.kind = 4;
        this.onEvent = onEvent;
        this.payload = payload;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            // The default branch comes first in the source, but it still matches only kinds
            // without a case, which includes 6 from the payment method constructor.
            default: {
                final PaymentMethod paymentMethod = (PaymentMethod)this.payload;
                final Function1 updateCardComponentState = (Function1) this.onEvent;
                final Function2 saveCardData = (Function2) this.secondary;
                // The country string is cast from tertiary, which the kind 6 constructor filled
                // from its String parameter.
                final String parkCountry = (String) this.tertiary;
                Intrinsics.checkNotNullParameter((Object)updateCardComponentState, "$updateCardComponentState");
                Intrinsics.checkNotNullParameter((Object)saveCardData, "$saveCardData");
                Intrinsics.checkNotNullParameter((Object)parkCountry, "$parkCountry");
                CardScreens.cardScreen(paymentMethod, updateCardComponentState, saveCardData, parkCountry, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
            case 5: {
                final String ticketType = (String) this.payload;
                final String ticketId = (String) this.secondary;
                // For kind 5, onEvent and tertiary must both hold zero-argument functions, the
                // dismiss and remove actions, or these casts throw.
                final Function0 onDismiss = (Function0) this.onEvent;
                final Function0 onRemove = (Function0) this.tertiary;
                Intrinsics.checkNotNullParameter((Object)ticketType, "$ticketType");
                Intrinsics.checkNotNullParameter((Object)ticketId, "$ticketId");
                Intrinsics.checkNotNullParameter((Object)onDismiss, "$onDismiss");
                Intrinsics.checkNotNullParameter((Object)onRemove, "$onRemove");
                TicketDialog.ticketDialog(ticketType, ticketId, onDismiss, onRemove, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
            case 4: {
                final Function1 action = (Function1) this.onEvent;
                final WalletViewState state = (WalletViewState) this.payload;
                // The back stack entry and the initial pass perk string are checked along with the
                // action and the state, so a null in any of the four stops the render.
                final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.secondary;
                final String initialPassPerk = (String) this.tertiary;
                Intrinsics.checkNotNullParameter((Object)action, "$action");
                Intrinsics.checkNotNullParameter((Object)state, "$state");
                Intrinsics.checkNotNullParameter((Object)navBackStackEntry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter((Object)initialPassPerk, "$initialPassPerk");
                PassPerkScreen.passPerkScreen(action, state, navBackStackEntry, initialPassPerk, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
            case 3: {
                final SearchUiState searchUiState = (SearchUiState) this.payload;
                final Function1 onPoiClick = (Function1) this.onEvent;
                // onViewMapClick is read from tertiary and onEventClick from secondary, matching
                // the kind 3 constructor.
                final Function1 onViewMapClick = (Function1) this.tertiary;
                final Function1 onEventClick = (Function1) this.secondary;
                Intrinsics.checkNotNullParameter((Object)searchUiState, "$state");
                Intrinsics.checkNotNullParameter((Object)onPoiClick, "$onPoiClick");
                Intrinsics.checkNotNullParameter((Object)onViewMapClick, "$onViewMapClick");
                Intrinsics.checkNotNullParameter((Object)onEventClick, "$onEventClick");
                PoiDetailsScreen.poiDetailsContent(searchUiState, onPoiClick, onViewMapClick, onEventClick, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
            case 2: {
                final List weekDates = (List)this.payload;
                final Month currentMonth = (Month) this.secondary;
                final LocalDate selectedDate = (LocalDate) this.tertiary;
                final Function1 onSelectDate = (Function1) this.onEvent;
                Intrinsics.checkNotNullParameter((Object)weekDates, "$weekDates");
                Intrinsics.checkNotNullParameter((Object)currentMonth, "$currentMonth");
                Intrinsics.checkNotNullParameter((Object)selectedDate, "$selectedDate");
                Intrinsics.checkNotNullParameter((Object)onSelectDate, "$onSelectDate");
                // The four kind 2 values are null-checked above and reach this call in the order
                // weekDates, month, selected date, callback.
                com.bumptech.glide.d_2.b(weekDates, currentMonth, selectedDate, onSelectDate, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
            case 1: {
                final AddItemRequest addItemRequest = (AddItemRequest) this.payload;
                // For kind 1, secondary holds the remove action while onEvent and tertiary hold
                // decrease and increase, so the argument order of the generic constructor matters.
                final Function0 onRemoveItemClick = (Function0) this.secondary;
                final Function0 onDecreaseClick = (Function0) this.onEvent;
                final Function0 onIncreaseClick = (Function0) this.tertiary;
                Intrinsics.checkNotNullParameter((Object)addItemRequest, "$item");
                Intrinsics.checkNotNullParameter((Object)onRemoveItemClick, "$onRemoveItemClick");
                Intrinsics.checkNotNullParameter((Object)onDecreaseClick, "$onDecreaseClick");
                Intrinsics.checkNotNullParameter((Object)onIncreaseClick, "$onIncreaseClick");
                CartItemRow.cartItemRow(addItemRequest, onRemoveItemClick, onDecreaseClick, onIncreaseClick, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
            case 0: {
                // For kind 0, formField is passed on without a null check, unlike the focus
                // manager and both callbacks.
                final FormField formField = (FormField) this.payload;
                final FocusManager focusManager = (FocusManager) this.secondary;
                final Function1 onCvcChange = (Function1) this.onEvent;
                final Function1 onFocusChanged = (Function1) this.tertiary;
                Intrinsics.checkNotNullParameter((Object)focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter((Object)onCvcChange, "$onCvcChange");
                Intrinsics.checkNotNullParameter((Object)onFocusChanged, "$onFocusChanged");
                PoiFooterKt.cvcField(formField, focusManager, onCvcChange, onFocusChanged, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return unit;
            }
        }
    }
}
