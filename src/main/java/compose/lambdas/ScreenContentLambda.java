/*
 * Re-runs one of thirty screen composables each time invoke receives a Composer, choosing it by
 * the integer tag $tmp0_rcvr fixed at construction. Every instance holds two captured values and a
 * changed-flags mask. invoke casts the two values to the types the chosen branch expects and
 * null-checks most of them. It then calls that composable with the Composer and the mask, after
 * setting the mask's lowest bit and passing it through the Compose runtime's updateChangedFlags.
 * The constructor used decides which value sits in which field, so tag, constructor and casts must
 * agree. Every branch returns Unit.
 */
package compose.lambdas;

import app.about.AboutThisAppState;

import app.account.AccountState;

import android.net.Uri;

import app.ui.AppScreensKt;

import browse.BrowseProductsState;

import app.calendar.CfCalendarState;

import app.cart.actions.ShoppingCartState;

import app.profile.password.ChangePasswordState;

import com.bumptech.glide.d_2;

import app.commerce2.ExploreComposables;

import app.ui.compose2.AppComposables;

import delegates.SnackbarDelegate;

import app.calsario.CalsaRioUiState;

import editprofile.EditProfileState;

import app.event.EventDetailsState;

import eventscreens.EventDetailsComposables;

import app.explore.ExploreUiState;

import features.AppScreens;
import features.ChangePasswordComposables;
import features.SearchComposables;

import app.explore.filters.FiltersState;

import form.FormSubmitState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.talvilio.TalviLioState;

import kotlin.jvm.internal.Intrinsics;

import items.ItemsState;

import layout.InfoRowScope;

import main.ExploreScreenComposables;
import composables.MainScreensKt;
import main.OffersComposables;
import composables.PoiFooterKt;

import app.media.carousel.MediaCarouselFullscreenVideoState;

import app.more.actions.MoreState;

import offers.OffersState;

import app.engine.ParkComposables;

import app.ui.event.PoiDetailsState;

import app.attractions.ui.PoiListItem;

import app.ui.product.ProductScreens;

import profile.AccountInfoState;
import profile.ProfileState;

import app.resetpassword.ResetPasswordUpdateUiState;

import app.checkout.reviewOrder.ReviewOrderState;

import app.ui.screens.RideScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.FiltersComposables;
import screens.HoursAndDirectionsComposables;
import app.screens.ScreenComposables;
import app.screens.ScreenComposablesKt;

import search.SearchUiState;

import beldavex.BeldaVexState;

import shared.CoroutineLauncher;

import kotlin.Unit;

import app.trip.ui.TripComposables;

import app.upcomingevents.UpcomingEventsState;

import telnedor.ui.ComparisonRow;
import telnedor.ui.TelneDorUiState;

/**
 * Implements the raw Function2, so both invoke arguments arrive as Object; a captured value or
 * argument whose type does not match a branch's casts fails with ClassCastException when invoke
 * runs, not at compile time.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Changed-flags mask from the original call; invoke ORs in bit 0 and passes the result through
     * updateChangedFlags before handing it on as the composable's last argument, so a stored 6 and
     * a stored 7 both go in as updateChangedFlags(7).
     */
    public final int $changed;
    /**
     * Read as obj2 in invoke: a Function1 handler in 27 of the 30 branches, the price String in
     * branch 3, a PoiListItem in branch 14 and the onRemove Function0 in branch 19.
     */
    public final Object $this_PriceTag;
    /**
     * Read as obj in invoke: the screen state in most branches, the text String in branch 3, the
     * InfoRowScope receiver in 14, the onDismiss Function0 in 19 and a Uri in 20.
     */
    public final Object $this_priceTag;
    /**
     * Branch tag: 0 to 28 each select a case, and any other value, negative ones included, runs
     * the default search-screen branch.
     */
    public final int $tmp0_rcvr;

    /**
     * Here obj becomes the priceTag field and obj2 the PriceTag field; the Function1 overload
     * assigns them the other way round, so which constructor is used decides argument order.
     */
    public ScreenContentLambda(Object obj, Object obj2, int i, int i2) {
        // All four fields are final and set only in the constructors, so one instance runs the
        // same branch with the same captured values on every invoke.
        this.$tmp0_rcvr = i2;
        this.$this_priceTag = obj;
        this.$this_PriceTag = obj2;
        this.$changed = i;
    }

    /**
     * Fits branches whose second captured value is a Function1: the handler lands in
     * $this_PriceTag, the field invoke casts to Function1 in 27 of its 30 branches.
     */
    public ScreenContentLambda(Function1 clickHandler, Object obj, int i, int i2) {
        this.$tmp0_rcvr = i2;
        this.$this_PriceTag = clickHandler;
        this.$this_priceTag = obj;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object patternFragment, Object metadataRepository) {
        int updateChangedFlags;
        // Each branch returns this same Unit, so invoke never returns null.
        Unit unit = Unit.INSTANCE;
        int i = this.$changed;
        Object obj = this.$this_priceTag;
        int i2 = this.$tmp0_rcvr;
        Object obj2 = this.$this_PriceTag;
        // Every case ends in return, so exactly one composable runs per invoke and no case falls
        // into the next.
        switch (i2) {
            // Tag 0: the reset-password UI state goes first and the submit handler second to
            // CreatePasswordSection.
            case 0:
                final ResetPasswordUpdateUiState resetPasswordUpdateUiState = (ResetPasswordUpdateUiState) obj;
                final Function1 clickHandler = (Function1) obj2;
                // The Integer argument is unboxed right after this cast, so a null there throws
                // NullPointerException and a non-Integer throws ClassCastException before any null
                // check or rendering runs; every branch repeats this step.
                final Composer composer = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                // checkNotNullParameter throws a NullPointerException naming the parameter, so a
                // null captured value stops here and never reaches the composable.
                Intrinsics.checkNotNullParameter(resetPasswordUpdateUiState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                // Example: a stored $changed of 4 becomes 5 before updateChangedFlags; OR-ing 1
                // only ever sets bit 0, and every branch uses this same step.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ParkComposables.CreatePasswordSection(resetPasswordUpdateUiState, clickHandler, composer, updateChangedFlags);
                return unit;
            // Tag 1: ReviewOrderState and its action go to StateScaffold in the same
            // state-then-handler order as tag 0.
            case 1:
                final ReviewOrderState reviewOrderState = (ReviewOrderState) obj;
                final Function1 clickHandler2 = (Function1) obj2;
                final Composer composer2 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(reviewOrderState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler2, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MainScreensKt.StateScaffold(reviewOrderState, clickHandler2, composer2, updateChangedFlags);
                return unit;
            // Tag 2: cart state and action go to CartContent.
            case 2:
                final ShoppingCartState shoppingCartState2 = (ShoppingCartState) obj;
                final Function1 clickHandler3 = (Function1) obj2;
                final Composer composer3 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(shoppingCartState2, "$state");
                Intrinsics.checkNotNullParameter(clickHandler3, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ScreenComposablesKt.CartContent(shoppingCartState2, clickHandler3, composer3, updateChangedFlags);
                return unit;
            // Tag 3 carries no handler: both fields hold Strings, with the text in $this_priceTag
            // and the price in $this_PriceTag, which only the first constructor can produce, with
            // the text passed as obj.
            case 3:
                final String str = (String) obj;
                final String str2 = (String) obj2;
                final Composer composer4 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(str, "$text");
                Intrinsics.checkNotNullParameter(str2, "$price");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // priceTag takes the text before the price, the same order as the null checks
                // above.
                CoroutineLauncher.priceTag(str, str2, composer4, updateChangedFlags);
                return unit;
            // Tag 4: calendar state first, then the action, passed to d_2.d with the Composer and
            // flags.
            case 4:
                final CfCalendarState cfCalendarState = (CfCalendarState) obj;
                final Function1 clickHandler5 = (Function1) obj2;
                final Composer composer6 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(cfCalendarState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler5, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                d_2.d(cfCalendarState, clickHandler5, composer6, updateChangedFlags);
                return unit;
            // Tag 5: TalviLio state and action go to TalviLioScreen.
            case 5:
                final TalviLioState talviLioState = (TalviLioState) obj;
                final Function1 clickHandler6 = (Function1) obj2;
                final Composer composer7 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(talviLioState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler6, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                HoursAndDirectionsComposables.TalviLioScreen(talviLioState, clickHandler6, composer7, updateChangedFlags);
                return unit;
            // Tag 6: form state and submit handler go to FormSubmitSection; tag 21 also calls into
            // ExploreComposables, through ItemsList.
            case 6:
                final FormSubmitState formSubmitState = (FormSubmitState) obj;
                final Function1 clickHandler7 = (Function1) obj2;
                final Composer composer8 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(formSubmitState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler7, "$submitAction");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ExploreComposables.FormSubmitSection(formSubmitState, clickHandler7, composer8, updateChangedFlags);
                return unit;
            // Tag 7 computes the flags inline instead of storing them in updateChangedFlags first;
            // the value passed is the same. Tag 22 also calls into AppScreens.
            case 7:
                final CalsaRioUiState calsaRioUiState = (CalsaRioUiState) obj;
                final Function1 clickHandler8 = (Function1) obj2;
                final Composer composer9 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(calsaRioUiState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler8, "$submitAction");
                AppScreens.SignUpForm(calsaRioUiState, clickHandler8, composer9, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 8:
                // Tag 8: BeldaVex state and submit handler go to BeldaVexTicketSelection.
                final BeldaVexState beldaVexState = (BeldaVexState) obj;
                final Function1 clickHandler9 = (Function1) obj2;
                final Composer composer10 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(beldaVexState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler9, "$submitAction");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                RideScreensKt.BeldaVexTicketSelection(beldaVexState, clickHandler9, composer10, updateChangedFlags);
                return unit;
            case 9:
                // Tag 9: TelneDor state and submit handler go to ComparisonRowContent, with the
                // flags again built inline.
                final TelneDorUiState telneDorUiState = (TelneDorUiState) obj;
                final Function1 clickHandler10 = (Function1) obj2;
                final Composer composer11 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                float f = ComparisonRow.rowSpacing;
                Intrinsics.checkNotNullParameter(telneDorUiState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler10, "$submitAction");
                ComparisonRow.ComparisonRowContent(telneDorUiState, clickHandler10, composer11, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 10:
                // Tag 10: about-screen state and action go to showAboutScreen, with the flags
                // built inline.
                final AboutThisAppState aboutThisAppState = (AboutThisAppState) obj;
                final Function1 clickHandler11 = (Function1) obj2;
                final Composer composer12 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(aboutThisAppState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler11, "$action");
                ProductScreens.showAboutScreen(aboutThisAppState, clickHandler11, composer12, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 11:
                // Tag 11: AccountState and submit handler go to showAccountSnackbar; tag 15 calls
                // the same SnackbarDelegate class for the fullscreen video state.
                final AccountState accountState = (AccountState) obj;
                final Function1 clickHandler12 = (Function1) obj2;
                final Composer composer13 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(accountState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler12, "$submitAction");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SnackbarDelegate.showAccountSnackbar(accountState, clickHandler12, composer13, updateChangedFlags);
                return unit;
            // Tag 12: filters state and action go to FiltersContent.
            case 12:
                FiltersState filtersState = (FiltersState) obj;
                Function1 filtersClickHandler = (Function1) obj2;
                Composer composer14 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(filtersState, "$state");
                Intrinsics.checkNotNullParameter(filtersClickHandler, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                FiltersComposables.FiltersContent(filtersState, filtersClickHandler, composer14, updateChangedFlags);
                return unit;
            // Tag 13 reverses the argument order: TripDetailsContent takes the handler first and
            // PoiDetailsState second, and the null checks run in that order too; tags 25 and 26
            // also call into TripComposables.
            case 13:
                Function1 clickHandler13 = (Function1) obj2;
                PoiDetailsState poiDetailsState = (PoiDetailsState) obj;
                Composer composer15 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler13, "$action");
                Intrinsics.checkNotNullParameter(poiDetailsState, "$state");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                TripComposables.TripDetailsContent(clickHandler13, poiDetailsState, composer15, updateChangedFlags);
                return unit;
            // Tag 14 carries no handler: $this_priceTag holds the InfoRowScope receiver and
            // $this_PriceTag the PoiListItem, both null-checked and passed to AmenityItem in that
            // order, which matches the first constructor with the scope as obj.
            case 14:
                final InfoRowScope infoRowScope = (InfoRowScope) obj;
                final PoiListItem poiListItem = (PoiListItem) obj2;
                final Composer composer16 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(infoRowScope, "$this_InfoRowItem");
                Intrinsics.checkNotNullParameter(poiListItem, "$item");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppComposables.AmenityItem(infoRowScope, poiListItem, composer16, updateChangedFlags);
                return unit;
            // Tag 15: fullscreen video state and action go to showFullscreenVideo.
            case 15:
                final MediaCarouselFullscreenVideoState mediaCarouselFullscreenVideoState = (MediaCarouselFullscreenVideoState) obj;
                final Function1 clickHandler14 = (Function1) obj2;
                final Composer composer17 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(mediaCarouselFullscreenVideoState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler14, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SnackbarDelegate.showFullscreenVideo(mediaCarouselFullscreenVideoState, clickHandler14, composer17, updateChangedFlags);
                return unit;
            // Tag 16: handler first and ExploreUiState second, passed to ExploreContent.
            case 16:
                Function1 clickHandler15 = (Function1) obj2;
                ExploreUiState exploreUiState = (ExploreUiState) obj;
                Composer composer18 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler15, "$submitAction");
                Intrinsics.checkNotNullParameter(exploreUiState, "$state");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ExploreScreenComposables.ExploreContent(clickHandler15, exploreUiState, composer18, updateChangedFlags);
                return unit;
            // Tag 17: browse-products state and submit handler go to LoadingErrorContent.
            case 17:
                final BrowseProductsState browseProductsState = (BrowseProductsState) obj;
                final Function1 clickHandler16 = (Function1) obj2;
                final Composer composer19 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(browseProductsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler16, "$submitAction");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppComposables.LoadingErrorContent(browseProductsState, clickHandler16, composer19, updateChangedFlags);
                return unit;
            // Tag 18: offers state and submit handler go to OffersContent.
            case 18:
                OffersState offersState2 = (OffersState) obj;
                Function1 clickHandler17 = (Function1) obj2;
                Composer composer20 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(offersState2, "$state");
                Intrinsics.checkNotNullParameter(clickHandler17, "$submitAction");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                OffersComposables.OffersContent(offersState2, clickHandler17, composer20, updateChangedFlags);
                return unit;
            // Tag 19 matches the first constructor with onDismiss as obj and onRemove as obj2;
            // both are null-checked.
            case 19:
                // Both captured values are Function0 here, not a state and a handler.
                Function0 contextHolder = (Function0) obj;
                final Function0 contextHolder2 = (Function0) obj2;
                final Composer composer21 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(contextHolder, "$onDismiss");
                Intrinsics.checkNotNullParameter(contextHolder2, "$onRemove");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // actionScaffold receives onDismiss first and onRemove second, mirroring the check
                // order.
                ScreenComposables.actionScaffold(contextHolder, contextHolder2, composer21, updateChangedFlags);
                return unit;
            // Tag 20: the handler goes first and the Uri second to uriContent; only the handler is
            // null-checked, so a null Uri is passed on as is.
            case 20:
                Function1 clickHandler18 = (Function1) obj2;
                Uri uri = (Uri) obj;
                Composer composer22 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler18, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CoroutineLauncher.uriContent(clickHandler18, uri, composer22, updateChangedFlags);
                return unit;
            // Tag 21: items state and action go to ItemsList.
            case 21:
                final ItemsState itemsState = (ItemsState) obj;
                final Function1 clickHandler19 = (Function1) obj2;
                final Composer composer23 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(itemsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler19, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ExploreComposables.ItemsList(itemsState, clickHandler19, composer23, updateChangedFlags);
                return unit;
            // Tag 22: upcoming-events state and action go to EventsLandingScreen.
            case 22:
                final UpcomingEventsState upcomingEventsState = (UpcomingEventsState) obj;
                final Function1 clickHandler20 = (Function1) obj2;
                final Composer composer24 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(upcomingEventsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler20, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppScreens.EventsLandingScreen(upcomingEventsState, clickHandler20, composer24, updateChangedFlags);
                return unit;
            // Tag 23: event details state and action go to EventDetailsContent, with the flags
            // built inline.
            case 23:
                final EventDetailsState eventDetailsState = (EventDetailsState) obj;
                final Function1 clickHandler21 = (Function1) obj2;
                final Composer composer25 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(eventDetailsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler21, "$action");
                EventDetailsComposables.EventDetailsContent(eventDetailsState, clickHandler21, composer25, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            // Tag 24: MoreState and action go to PoiFooter.
            case 24:
                final MoreState moreState = (MoreState) obj;
                final Function1 clickHandler22 = (Function1) obj2;
                final Composer composer26 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(moreState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler22, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                PoiFooterKt.PoiFooter(moreState, clickHandler22, composer26, updateChangedFlags);
                return unit;
            // Tag 25: handler first and ProfileState second, passed to ProfileSection.
            case 25:
                Function1 clickHandler23 = (Function1) obj2;
                ProfileState profileState = (ProfileState) obj;
                Composer composer27 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler23, "$action");
                Intrinsics.checkNotNullParameter(profileState, "$state");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                TripComposables.ProfileSection(clickHandler23, profileState, composer27, updateChangedFlags);
                return unit;
            // Tag 26: only the handler is null-checked; AccountInfoState is cast and passed
            // through even when null, state first, to AccountInfoDialog.
            case 26:
                final AccountInfoState accountInfoState = (AccountInfoState) obj;
                Function1 clickHandler24 = (Function1) obj2;
                final Composer composer28 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler24, "$action");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                TripComposables.AccountInfoDialog(accountInfoState, clickHandler24, composer28, updateChangedFlags);
                return unit;
            // Tag 27: handler first and ChangePasswordState second, passed to
            // ChangePasswordScreen.
            case 27:
                final Function1 clickHandler25 = (Function1) obj2;
                final ChangePasswordState changePasswordState = (ChangePasswordState) obj;
                final Composer composer29 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler25, "$action");
                Intrinsics.checkNotNullParameter(changePasswordState, "$state");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ChangePasswordComposables.ChangePasswordScreen(clickHandler25, changePasswordState, composer29, updateChangedFlags);
                return unit;
            // Tag 28: handler first and EditProfileState second, passed to accountScreen.
            case 28:
                final Function1 clickHandler26 = (Function1) obj2;
                final EditProfileState editProfileState = (EditProfileState) obj;
                final Composer composer30 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler26, "$action");
                Intrinsics.checkNotNullParameter(editProfileState, "$state");
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppScreensKt.accountScreen(clickHandler26, editProfileState, composer30, updateChangedFlags);
                return unit;
            // Every tag outside 0 to 28 lands here, for example 29 or -1: the handler goes first
            // and SearchUiState second to SearchScreen, with the flags built inline.
            default:
                final Function1 clickHandler27 = (Function1) obj2;
                final SearchUiState searchUiState = (SearchUiState) obj;
                Composer composer31 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler27, "$action");
                Intrinsics.checkNotNullParameter(searchUiState, "$state");
                SearchComposables.SearchScreen(clickHandler27, searchUiState, composer31, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
