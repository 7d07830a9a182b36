/*
 * Replays one of thirteen composable calls with arguments captured when it was built, acting as a
 * two-argument function whose first argument is the Composer. A constructor stores a Modifier,
 * four untyped argument slots, the changed flags, $forceMask and a selector $switchId. invoke then
 * picks the target by $switchId, casts each slot to the type that target needs, checks the
 * parameters that must not be null, and calls it. Which value lands in which slot differs by
 * constructor, so the slot order read by a case must match the constructor that built that
 * instance.
 */
package app.compose;

import app.addpass.AddPassOrTicketState;

import app.commerce2.ExploreComposables;

import app.poidetails.AddPassSheet;
import app.poidetails.InfoDialog;
import app.poidetails.PricesSection;
import app.poidetails.UtilKt;

import app.park.Park;

import app.screens.TicketDetailScreens;
import app.screens.Updater;

import app.tickets2.CategoryFilter;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import app.ticket.DailyTicket;
import app.ticket.WalletViewState;

import app.ui.product.ProductScreens;

import kotlin.jvm.internal.Intrinsics;

import categories.Category;

import bottomsheet.BottomSheetState;

import launcher.CoroutineLauncher;

import categoryitems.CategoryItem;

import com.bumptech.glide.ParkPicker;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel;

import lists.ListComposables;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavBackStackEntry;

import base.Callback;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import graphics.Shape2;

import passes.PassesAndTicketsScreens;

import composables.PoiFooterKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * $arg1 to $arg4 hold values whose meaning depends on $switchId; a value of the wrong type for
     * the chosen case fails with ClassCastException at its cast in invoke.
     */
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    public final Object $arg4;
    /**
     * Passed unchanged as the last argument of every target call.
     */
    public final int $forceMask;
    public final Modifier $modifier;
    /**
     * Selects the case in invoke: 0 to 11 each pick a specific call, and any other value falls to
     * the default, the passes-and-tickets screen.
     */
    public final int $switchId;
    /**
     * Changed flags from the caller; invoke sets bit 0 on a local copy and runs it through
     * RecomposeScopeImplKt.updateChangedFlags before each call, so this field itself is never
     * altered.
     */
    public final int changedFlags;

    /**
     * General constructor with the selector last. The slots are crossed: obj lands in $arg1, obj2
     * in $arg3 and obj3 in $arg2. For case 5, which reads a Set from $arg1, a Park from $arg3 and
     * a Function1 from $arg2, the Set, Park and Function1 would therefore be passed as obj, obj2
     * and obj3 in that order.
     */
    public ComposeSwitchLambda(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.$switchId = i3;
        this.$modifier = modifier;
        this.$arg1 = obj;
        this.$arg3 = obj2;
        this.$arg2 = obj3;
        this.$arg4 = obj4;
        this.changedFlags = i;
        this.$forceMask = i2;
    }

    /**
     * Here the String goes to $arg1 and the first Object to $arg2, with the Function0 in $arg4.
     * This matches cases such as 9, which read $arg2 as a DailyTicket, $arg1 and $arg3 as Strings
     * and $arg4 as a Function0.
     */
    public ComposeSwitchLambda(Modifier modifier, Object obj, String str, Object obj2, Function0 contextHolder, int i, int i2, int i3) {
        this.$switchId = i3;
        this.$modifier = modifier;
        this.$arg2 = obj;
        this.$arg1 = str;
        this.$arg3 = obj2;
        this.$arg4 = contextHolder;
        this.changedFlags = i;
        this.$forceMask = i2;
    }

    /**
     * Stores obj, list, obj2 and the Callback in $arg1 to $arg4 in plain order. The List lands in
     * $arg2, the slot that cases 0, 1, 3, 4 and 11 read as a List.
     */
    public ComposeSwitchLambda(Modifier modifier, Object obj, List list, Object obj2, Callback callback, int i, int i2, int i3) {
        this.$switchId = i3;
        this.$modifier = modifier;
        this.$arg1 = obj;
        this.$arg2 = list;
        this.$arg3 = obj2;
        this.$arg4 = callback;
        this.changedFlags = i;
        this.$forceMask = i2;
    }

    /**
     * Fixed to case 0 (ListComposables.showText). The TextStyle goes to $arg4 and the second
     * String to $arg3, matching the casts in that case.
     */
    public ComposeSwitchLambda(Modifier modifier, String str, List list, TextStyle textStyle, String str2, int i, int i2) {
        this.$switchId = 0;
        this.$modifier = modifier;
        this.$arg1 = str;
        this.$arg2 = list;
        this.$arg4 = textStyle;
        this.$arg3 = str2;
        this.changedFlags = i;
        this.$forceMask = i2;
    }

    /**
     * Fixed to case 7 (ticket detail). The Ticket goes in $arg3, the CategoryFilter in $arg2, the
     * heading String in $arg1 and the handler in $arg4, as case 7 reads them.
     */
    public ComposeSwitchLambda(Modifier modifier, Ticket ticket, CategoryFilter categoryFilter, String str, Function1 clickHandler, int i, int i2) {
        this.$switchId = 7;
        this.$modifier = modifier;
        this.$arg3 = ticket;
        this.$arg2 = categoryFilter;
        this.$arg1 = str;
        this.$arg4 = clickHandler;
        this.changedFlags = i;
        this.$forceMask = i2;
    }

    /**
     * Fixed to case 8. The CategoryFilter goes in $arg2, the BeldaVexType in $arg4, the first
     * String in $arg1 and the second in $arg3.
     */
    public ComposeSwitchLambda(Modifier modifier, CategoryFilter categoryFilter, BeldaVexType beldaVexType, String str, String str2, int i, int i2) {
        this.$switchId = 8;
        this.$modifier = modifier;
        this.$arg2 = categoryFilter;
        this.$arg4 = beldaVexType;
        this.$arg1 = str;
        this.$arg3 = str2;
        this.changedFlags = i;
        this.$forceMask = i2;
    }

    /**
     * The second argument is ignored and every case returns Unit. Each case follows one pattern:
     * read $modifier, cast the slots, OR bit 0 into a copy of changedFlags, null-check the
     * parameters the target requires (the string given to each check names the parameter in the
     * exception), then call the target with the Composer from the first argument.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$switchId) {
            // Only the text and links are checked; the TextStyle and the second String may be null
            // and are passed on as they are.
            case 0:
                Modifier modifier = this.$modifier;
                String str = (String) this.$arg1;
                List list = (List) this.$arg2;
                TextStyle textStyle = (TextStyle) this.$arg4;
                String str2 = (String) this.$arg3;
                int i2 = this.$forceMask;
                // Example: stored flags of 6 become 7 before conversion. ORing never clears other
                // bits, and a value that already has bit 0 set stays the same.
                int i3 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(str, "$text");
                Intrinsics.checkNotNullParameter(list, "$links");
                ListComposables.showText(modifier, str, list, textStyle, str2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3), i2);
                return unit;
            // Only the selected text and the handler are checked, so the Shape2 and the List may
            // arrive as null.
            case 1:
                Modifier modifier1 = this.$modifier;
                String str3 = (String) this.$arg1;
                Shape2 shape2 = (Shape2) this.$arg3;
                List list2 = (List) this.$arg2;
                Function1 clickHandler = (Function1) this.$arg4;
                int i4 = this.$forceMask;
                int i5 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(str3, "$selectedText");
                Intrinsics.checkNotNullParameter(clickHandler, "$onItemSelected");
                Updater.showSelector(modifier1, str3, shape2, list2, clickHandler, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5), i4);
                return unit;
            // Only the title is checked; both Integers and the Function0 may be null.
            case 2:
                Modifier modifier2 = this.$modifier;
                String str4 = (String) this.$arg1;
                Integer num = (Integer) this.$arg3;
                Integer num2 = (Integer) this.$arg2;
                Function0 contextHolder = (Function0) this.$arg4;
                int i6 = this.$forceMask;
                int i7 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(str4, "$title");
                PoiFooterKt.showFooter(modifier2, str4, num, num2, contextHolder, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i7), i6);
                return unit;
            // All four captured values are checked, so a null in any slot throws before
            // AdmissionProductsSection runs.
            case 3:
                Modifier modifier3 = this.$modifier;
                List list3 = (List) this.$arg2;
                String str5 = (String) this.$arg1;
                Function1 clickHandler2 = (Function1) this.$arg3;
                Function0 contextHolder2 = (Function0) this.$arg4;
                int i8 = this.$forceMask;
                int i9 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(list3, "$mobileProducts");
                Intrinsics.checkNotNullParameter(str5, "$admissionTitle");
                Intrinsics.checkNotNullParameter(clickHandler2, "$onProductClick");
                Intrinsics.checkNotNullParameter(contextHolder2, "$onSeeAllPasses");
                ExploreComposables.AdmissionProductsSection(modifier3, list3, str5, clickHandler2, contextHolder2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i9), i8);
                return unit;
            // As in case 3, every slot is checked before showProductInfo is called.
            case 4:
                Modifier modifier4 = this.$modifier;
                Category category = (Category) this.$arg1;
                List list4 = (List) this.$arg2;
                CategoryItem categoryItem = (CategoryItem) this.$arg3;
                Function1 clickHandler3 = (Function1) this.$arg4;
                int i10 = this.$forceMask;
                int i11 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(category, "$category");
                Intrinsics.checkNotNullParameter(list4, "$relatedCategories");
                Intrinsics.checkNotNullParameter(categoryItem, "$item");
                Intrinsics.checkNotNullParameter(clickHandler3, "$submitAction");
                ProductScreens.showProductInfo(modifier4, category, list4, categoryItem, clickHandler3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i11), i10);
                return unit;
            // The Set and the selection handler must be present; the Park and the Function0 are
            // not checked and may be null.
            case 5:
                Modifier modifier5 = this.$modifier;
                Set set = (Set) this.$arg1;
                Park park = (Park) this.$arg3;
                Function1 clickHandler4 = (Function1) this.$arg2;
                Function0 contextHolder3 = (Function0) this.$arg4;
                int i12 = this.$forceMask;
                int i13 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(set, "$parks");
                Intrinsics.checkNotNullParameter(clickHandler4, "$onParkSelected");
                ParkPicker.showParkPicker(modifier5, set, park, clickHandler4, contextHolder3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i13), i12);
                return unit;
            // All four values are checked, including both Function1 handlers.
            case 6:
                Modifier modifier6 = this.$modifier;
                AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) this.$arg1;
                BottomSheetState bottomSheetState = (BottomSheetState) this.$arg3;
                Function1 clickHandler5 = (Function1) this.$arg2;
                Function1 clickHandler6 = (Function1) this.$arg4;
                int i14 = this.$forceMask;
                int i15 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(addPassOrTicketState, "$state");
                Intrinsics.checkNotNullParameter(bottomSheetState, "$bottomSheetNavigatorSheetState");
                Intrinsics.checkNotNullParameter(clickHandler5, "$submitAction");
                Intrinsics.checkNotNullParameter(clickHandler6, "$onPassNumberChanged");
                AddPassSheet.show(modifier6, addPassOrTicketState, bottomSheetState, clickHandler5, clickHandler6, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i15), i14);
                return unit;
            // All four values are checked before showTicketDetail is called.
            case 7:
                Modifier modifier7 = this.$modifier;
                Ticket ticket = (Ticket) this.$arg3;
                CategoryFilter categoryFilter = (CategoryFilter) this.$arg2;
                String str6 = (String) this.$arg1;
                Function1 clickHandler7 = (Function1) this.$arg4;
                int i16 = this.$forceMask;
                int i17 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(ticket, "$ticket");
                Intrinsics.checkNotNullParameter(categoryFilter, "$type");
                Intrinsics.checkNotNullParameter(str6, "$headingCategory");
                Intrinsics.checkNotNullParameter(clickHandler7, "$submitAction");
                TicketDetailScreens.showTicketDetail(modifier7, ticket, categoryFilter, str6, clickHandler7, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i17), i16);
                return unit;
            // The BeldaVexType is the only unchecked value and may be null; the filter and both
            // Strings must be present.
            case 8:
                Modifier modifier8 = this.$modifier;
                CategoryFilter categoryFilter2 = (CategoryFilter) this.$arg2;
                BeldaVexType beldaVexType = (BeldaVexType) this.$arg4;
                String str7 = (String) this.$arg1;
                String str8 = (String) this.$arg3;
                int i18 = this.$forceMask;
                int i19 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(categoryFilter2, "$type");
                Intrinsics.checkNotNullParameter(str7, "$category");
                Intrinsics.checkNotNullParameter(str8, "$headingCategory");
                CoroutineLauncher.showBeldaVex(modifier8, categoryFilter2, beldaVexType, str7, str8, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i19), i18);
                return unit;
            // Only the DailyTicket and the click handler are checked; both Strings may be null.
            case 9:
                Modifier modifier9 = this.$modifier;
                DailyTicket dailyTicket = (DailyTicket) this.$arg2;
                String str9 = (String) this.$arg1;
                String str10 = (String) this.$arg3;
                Function0 contextHolder4 = (Function0) this.$arg4;
                int i20 = this.$forceMask;
                int i21 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(dailyTicket, "$item");
                Intrinsics.checkNotNullParameter(contextHolder4, "$onClick");
                UtilKt.TicketItem(modifier9, dailyTicket, str9, str10, contextHolder4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i21), i20);
                return unit;
            // Title, body, action label and the action callback are all checked.
            case 10:
                Modifier modifier10 = this.$modifier;
                String str11 = (String) this.$arg1;
                String str12 = (String) this.$arg3;
                String str13 = (String) this.$arg2;
                Function0 contextHolder5 = (Function0) this.$arg4;
                int i22 = this.$forceMask;
                int i23 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(str11, "$title");
                Intrinsics.checkNotNullParameter(str12, "$body");
                Intrinsics.checkNotNullParameter(str13, "$actionLabel");
                Intrinsics.checkNotNullParameter(contextHolder5, "$onAction");
                InfoDialog.showInfoDialog(modifier10, str11, str12, str13, contextHolder5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i23), i22);
                return unit;
            // The second String, read from $arg3, is the only unchecked value and may be null.
            case 11:
                Modifier modifier11 = this.$modifier;
                String str14 = (String) this.$arg1;
                List list5 = (List) this.$arg2;
                String str15 = (String) this.$arg3;
                Function0 contextHolder6 = (Function0) this.$arg4;
                int i24 = this.$forceMask;
                int i25 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(str14, "$title");
                Intrinsics.checkNotNullParameter(list5, "$prices");
                Intrinsics.checkNotNullParameter(contextHolder6, "$onClick");
                PricesSection.showPrices(modifier11, str14, list5, str15, contextHolder6, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i25), i24);
                return unit;
            // Reached for any $switchId outside 0 to 11. The view model in $arg1 is not checked,
            // while the state, handler and back-stack entry are.
            default:
                Modifier modifier12 = this.$modifier;
                PassesAndTicketsViewModel passesAndTicketsViewModel = (PassesAndTicketsViewModel) this.$arg1;
                WalletViewState walletViewState = (WalletViewState) this.$arg3;
                Function1 clickHandler8 = (Function1) this.$arg2;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.$arg4;
                int i26 = this.$forceMask;
                int i27 = this.changedFlags | 1;
                Intrinsics.checkNotNullParameter(walletViewState, "$parentState");
                Intrinsics.checkNotNullParameter(clickHandler8, "$parentAction");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
                PassesAndTicketsScreens.showPassesAndTickets(modifier12, passesAndTicketsViewModel, walletViewState, clickHandler8, navBackStackEntry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i27), i26);
                return unit;
        }
    }
}
