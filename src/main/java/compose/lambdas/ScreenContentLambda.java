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

import functions.ClickHandler;
import functions.ComposableLambda2;
import functions.ContextHolder;

import app.talvilio.TalviLioState;

import app.wallet.ui.Intrinsics;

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

import runtime.Composer;
import runtime.ComposerUtils;

import screens.FiltersComposables;
import screens.HoursAndDirectionsComposables;
import app.screens.ScreenComposables;
import app.screens.ScreenComposablesKt;

import search.SearchUiState;

import beldavex.BeldaVexState;

import shared.CoroutineLauncher;

import stdlib.Unit;

import app.trip.ui.TripComposables;

import app.upcomingevents.UpcomingEventsState;

import telnedor.ui.ComparisonRow;
import telnedor.ui.TelneDorUiState;

/**
 * One class backs many composable call sites: the receiver id picks the screen function, and the
 * two captured objects are passed to it as its first two arguments.
 */
public final class ScreenContentLambda implements ComposableLambda2 {
    /**
     * Change bitmask from the original call, reused when the composable is re-invoked.
     */
    public final int $changed;
    public final Object $this_PriceTag;
    public final Object $this_priceTag;
    /**
     * Branch selector for invoke(); values above 28 or below 0 all go to the search screen branch.
     */
    public final int $tmp0_rcvr;

    /**
     * Here obj becomes the priceTag field and obj2 the PriceTag field; the ClickHandler overload
     * assigns them the other way round, so which constructor is used decides argument order.
     */
    public ScreenContentLambda(Object obj, Object obj2, int i, int i2) {
        this.$tmp0_rcvr = i2;
        this.$this_priceTag = obj;
        this.$this_PriceTag = obj2;
        this.$changed = i;
    }

    public ScreenContentLambda(ClickHandler clickHandler, Object obj, int i, int i2) {
        this.$tmp0_rcvr = i2;
        this.$this_PriceTag = clickHandler;
        this.$this_priceTag = obj;
        this.$changed = i;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object patternFragment, Object metadataRepository) {
        int updateChangedFlags;
        Unit unit = Unit.INSTANCE;
        int i = this.$changed;
        Object obj = this.$this_priceTag;
        int i2 = this.$tmp0_rcvr;
        Object obj2 = this.$this_PriceTag;
        // Branches differ in whether the state or the handler is cast from the first captured
        // field, so each case must match how its constructor stored them.
        switch (i2) {
            case 0:
                final ResetPasswordUpdateUiState resetPasswordUpdateUiState = (ResetPasswordUpdateUiState) obj;
                final ClickHandler clickHandler = (ClickHandler) obj2;
                final Composer composer = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(resetPasswordUpdateUiState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                // OR-ing 1 sets the lowest changed bit before the flags are recomputed, e.g. 6
                // becomes 7, forcing the re-invoked composable to run again.
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ParkComposables.CreatePasswordSection(resetPasswordUpdateUiState, clickHandler, composer, updateChangedFlags);
                return unit;
            case 1:
                final ReviewOrderState reviewOrderState = (ReviewOrderState) obj;
                final ClickHandler clickHandler2 = (ClickHandler) obj2;
                final Composer composer2 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(reviewOrderState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler2, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                MainScreensKt.StateScaffold(reviewOrderState, clickHandler2, composer2, updateChangedFlags);
                return unit;
            case 2:
                final ShoppingCartState shoppingCartState2 = (ShoppingCartState) obj;
                final ClickHandler clickHandler3 = (ClickHandler) obj2;
                final Composer composer3 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(shoppingCartState2, "$state");
                Intrinsics.checkNotNullParameter(clickHandler3, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ScreenComposablesKt.CartContent(shoppingCartState2, clickHandler3, composer3, updateChangedFlags);
                return unit;
            case 3:
                // Both values are cast to String and null-checked, so either must be non-null
                // here.
                final String str = (String) obj;
                final String str2 = (String) obj2;
                final Composer composer4 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(str, "$text");
                Intrinsics.checkNotNullParameter(str2, "$price");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                CoroutineLauncher.priceTag(str, str2, composer4, updateChangedFlags);
                return unit;
            case 4:
                final CfCalendarState cfCalendarState = (CfCalendarState) obj;
                final ClickHandler clickHandler5 = (ClickHandler) obj2;
                final Composer composer6 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(cfCalendarState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler5, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                d_2.d(cfCalendarState, clickHandler5, composer6, updateChangedFlags);
                return unit;
            case 5:
                final TalviLioState talviLioState = (TalviLioState) obj;
                final ClickHandler clickHandler6 = (ClickHandler) obj2;
                final Composer composer7 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(talviLioState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler6, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                HoursAndDirectionsComposables.TalviLioScreen(talviLioState, clickHandler6, composer7, updateChangedFlags);
                return unit;
            case 6:
                final FormSubmitState formSubmitState = (FormSubmitState) obj;
                final ClickHandler clickHandler7 = (ClickHandler) obj2;
                final Composer composer8 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(formSubmitState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler7, "$submitAction");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ExploreComposables.FormSubmitSection(formSubmitState, clickHandler7, composer8, updateChangedFlags);
                return unit;
            case 7:
                final CalsaRioUiState calsaRioUiState = (CalsaRioUiState) obj;
                final ClickHandler clickHandler8 = (ClickHandler) obj2;
                final Composer composer9 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(calsaRioUiState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler8, "$submitAction");
                AppScreens.SignUpForm(calsaRioUiState, clickHandler8, composer9, ComposerUtils.updateChangedFlags(i | 1));
                return unit;
            case 8:
                final BeldaVexState beldaVexState = (BeldaVexState) obj;
                final ClickHandler clickHandler9 = (ClickHandler) obj2;
                final Composer composer10 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(beldaVexState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler9, "$submitAction");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                RideScreensKt.BeldaVexTicketSelection(beldaVexState, clickHandler9, composer10, updateChangedFlags);
                return unit;
            case 9:
                final TelneDorUiState telneDorUiState = (TelneDorUiState) obj;
                final ClickHandler clickHandler10 = (ClickHandler) obj2;
                final Composer composer11 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                // Read only to touch the class; the value itself is never used.
                float f = ComparisonRow.rowSpacing;
                Intrinsics.checkNotNullParameter(telneDorUiState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler10, "$submitAction");
                ComparisonRow.ComparisonRowContent(telneDorUiState, clickHandler10, composer11, ComposerUtils.updateChangedFlags(i | 1));
                return unit;
            case 10:
                final AboutThisAppState aboutThisAppState = (AboutThisAppState) obj;
                final ClickHandler clickHandler11 = (ClickHandler) obj2;
                final Composer composer12 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(aboutThisAppState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler11, "$action");
                ProductScreens.showAboutScreen(aboutThisAppState, clickHandler11, composer12, ComposerUtils.updateChangedFlags(i | 1));
                return unit;
            case 11:
                final AccountState accountState = (AccountState) obj;
                final ClickHandler clickHandler12 = (ClickHandler) obj2;
                final Composer composer13 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(accountState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler12, "$submitAction");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                SnackbarDelegate.showAccountSnackbar(accountState, clickHandler12, composer13, updateChangedFlags);
                return unit;
            case 12:
                FiltersState filtersState = (FiltersState) obj;
                ClickHandler filtersClickHandler = (ClickHandler) obj2;
                Composer composer14 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(filtersState, "$state");
                Intrinsics.checkNotNullParameter(filtersClickHandler, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                FiltersComposables.FiltersContent(filtersState, filtersClickHandler, composer14, updateChangedFlags);
                return unit;
            case 13:
                // Handler is passed first in this branch, unlike most others where state comes
                // first.
                ClickHandler clickHandler13 = (ClickHandler) obj2;
                PoiDetailsState poiDetailsState = (PoiDetailsState) obj;
                Composer composer15 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler13, "$action");
                Intrinsics.checkNotNullParameter(poiDetailsState, "$state");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                TripComposables.TripDetailsContent(clickHandler13, poiDetailsState, composer15, updateChangedFlags);
                return unit;
            case 14:
                final InfoRowScope infoRowScope = (InfoRowScope) obj;
                final PoiListItem poiListItem = (PoiListItem) obj2;
                final Composer composer16 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(infoRowScope, "$this_InfoRowItem");
                Intrinsics.checkNotNullParameter(poiListItem, "$item");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                AppComposables.AmenityItem(infoRowScope, poiListItem, composer16, updateChangedFlags);
                return unit;
            case 15:
                final MediaCarouselFullscreenVideoState mediaCarouselFullscreenVideoState = (MediaCarouselFullscreenVideoState) obj;
                final ClickHandler clickHandler14 = (ClickHandler) obj2;
                final Composer composer17 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(mediaCarouselFullscreenVideoState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler14, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                SnackbarDelegate.showFullscreenVideo(mediaCarouselFullscreenVideoState, clickHandler14, composer17, updateChangedFlags);
                return unit;
            case 16:
                ClickHandler clickHandler15 = (ClickHandler) obj2;
                ExploreUiState exploreUiState = (ExploreUiState) obj;
                Composer composer18 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler15, "$submitAction");
                Intrinsics.checkNotNullParameter(exploreUiState, "$state");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ExploreScreenComposables.ExploreContent(clickHandler15, exploreUiState, composer18, updateChangedFlags);
                return unit;
            case 17:
                final BrowseProductsState browseProductsState = (BrowseProductsState) obj;
                final ClickHandler clickHandler16 = (ClickHandler) obj2;
                final Composer composer19 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(browseProductsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler16, "$submitAction");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                AppComposables.LoadingErrorContent(browseProductsState, clickHandler16, composer19, updateChangedFlags);
                return unit;
            case 18:
                OffersState offersState2 = (OffersState) obj;
                ClickHandler clickHandler17 = (ClickHandler) obj2;
                Composer composer20 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(offersState2, "$state");
                Intrinsics.checkNotNullParameter(clickHandler17, "$submitAction");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                OffersComposables.OffersContent(offersState2, clickHandler17, composer20, updateChangedFlags);
                return unit;
            case 19:
                // Both captured values are ContextHolder here, not a state and a handler.
                ContextHolder contextHolder = (ContextHolder) obj;
                final ContextHolder contextHolder2 = (ContextHolder) obj2;
                final Composer composer21 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(contextHolder, "$onDismiss");
                Intrinsics.checkNotNullParameter(contextHolder2, "$onRemove");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ScreenComposables.actionScaffold(contextHolder, contextHolder2, composer21, updateChangedFlags);
                return unit;
            case 20:
                ClickHandler clickHandler18 = (ClickHandler) obj2;
                // The Uri gets no null check, so it may be null; only the handler is checked.
                Uri uri = (Uri) obj;
                Composer composer22 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler18, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                CoroutineLauncher.uriContent(clickHandler18, uri, composer22, updateChangedFlags);
                return unit;
            case 21:
                final ItemsState itemsState = (ItemsState) obj;
                final ClickHandler clickHandler19 = (ClickHandler) obj2;
                final Composer composer23 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(itemsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler19, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ExploreComposables.ItemsList(itemsState, clickHandler19, composer23, updateChangedFlags);
                return unit;
            case 22:
                final UpcomingEventsState upcomingEventsState = (UpcomingEventsState) obj;
                final ClickHandler clickHandler20 = (ClickHandler) obj2;
                final Composer composer24 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(upcomingEventsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler20, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                AppScreens.EventsLandingScreen(upcomingEventsState, clickHandler20, composer24, updateChangedFlags);
                return unit;
            case 23:
                final EventDetailsState eventDetailsState = (EventDetailsState) obj;
                final ClickHandler clickHandler21 = (ClickHandler) obj2;
                final Composer composer25 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(eventDetailsState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler21, "$action");
                EventDetailsComposables.EventDetailsContent(eventDetailsState, clickHandler21, composer25, ComposerUtils.updateChangedFlags(i | 1));
                return unit;
            case 24:
                final MoreState moreState = (MoreState) obj;
                final ClickHandler clickHandler22 = (ClickHandler) obj2;
                final Composer composer26 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(moreState, "$state");
                Intrinsics.checkNotNullParameter(clickHandler22, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                PoiFooterKt.PoiFooter(moreState, clickHandler22, composer26, updateChangedFlags);
                return unit;
            case 25:
                ClickHandler clickHandler23 = (ClickHandler) obj2;
                ProfileState profileState = (ProfileState) obj;
                Composer composer27 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler23, "$action");
                Intrinsics.checkNotNullParameter(profileState, "$state");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                TripComposables.ProfileSection(clickHandler23, profileState, composer27, updateChangedFlags);
                return unit;
            case 26:
                // Account state has no null check and is passed as is.
                final AccountInfoState accountInfoState = (AccountInfoState) obj;
                ClickHandler clickHandler24 = (ClickHandler) obj2;
                final Composer composer28 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler24, "$action");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                TripComposables.AccountInfoDialog(accountInfoState, clickHandler24, composer28, updateChangedFlags);
                return unit;
            case 27:
                final ClickHandler clickHandler25 = (ClickHandler) obj2;
                final ChangePasswordState changePasswordState = (ChangePasswordState) obj;
                final Composer composer29 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler25, "$action");
                Intrinsics.checkNotNullParameter(changePasswordState, "$state");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ChangePasswordComposables.ChangePasswordScreen(clickHandler25, changePasswordState, composer29, updateChangedFlags);
                return unit;
            case 28:
                final ClickHandler clickHandler26 = (ClickHandler) obj2;
                final EditProfileState editProfileState = (EditProfileState) obj;
                final Composer composer30 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler26, "$action");
                Intrinsics.checkNotNullParameter(editProfileState, "$state");
                updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                AppScreensKt.accountScreen(clickHandler26, editProfileState, composer30, updateChangedFlags);
                return unit;
            // Catch-all for every id not listed above.
            default:
                final ClickHandler clickHandler27 = (ClickHandler) obj2;
                final SearchUiState searchUiState = (SearchUiState) obj;
                Composer composer31 = (Composer) patternFragment;
                ((Integer) metadataRepository).intValue();
                Intrinsics.checkNotNullParameter(clickHandler27, "$action");
                Intrinsics.checkNotNullParameter(searchUiState, "$state");
                SearchComposables.SearchScreen(clickHandler27, searchUiState, composer31, ComposerUtils.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
