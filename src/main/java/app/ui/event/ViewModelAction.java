/*
 * Packs twenty-one small no-argument actions for various view models and helpers into one
 * Function0. The constructor stores a target object and a branch number. invoke switches on that
 * number and casts the target to the type that branch expects. Depending on the branch, it
 * launches coroutines in the target's viewModelScope, updates a MutableStateFlow through a
 * compare-and-set loop, sends an event to an actionHandler, cancels a job, or computes a value.
 * Branches that act only for their effect return Unit; branch 4 returns a count, branch 19 a
 * filtered list and the default branch a SharedPreferences object.
 */
package app.ui.event;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel;
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.BrowseProductsViewModel;
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel;
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel;
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListViewModel;
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel;
import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel;
import com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel;
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel;
import com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel;
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel;
import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.explore.ExploreUiState;
import app.media.carousel.MediaCarouselFullscreenVideoState;
import app.ticket.TicketEventNone;
import events.AppEvent;
import events.AppSuccessEvent;
import log.LogHolder;
import logging.Logger;
import productbrowsing.LoadBrowseProducts;
import app.productlist.ProductCategoryLoader;
import productdetails.ProductDetailsLoader;
import sufllist.LoadSuflProducts;
import app.upcomingevents.OnPageAction;
import profile.LoadProfileAction;
import editprofile.RefreshProfileAction;
import search.SearchHolder;
import settings.ApiSettings;
import search.state.SearchFilterStore;
import sufl.ObserveSuflSession;
import app.ticketdetail.state.ObjectEvent;
import app.lookup.OnShowDatePicker;
import app.valvilix.ValviLixState;
import valvilix.LoadValviLix;
import valvilix.ObserveValviLix;
import torrovex.PassPerkState;
import app.tickets2.Perks;
import preferences.PreferencesProvider;
import kotlin.jvm.functions.Function0;
import media.VideoPlayback;

public final class ViewModelAction implements Function0 {
    /**
     * Picks the branch in invoke: 0 to 19 each have a case, and any other value, negative
     * included, falls to the SharedPreferences branch.
     */
    public final int $r8$classId;
    /**
     * Target of the action; its required type depends on $r8$classId, and a mismatch fails with
     * ClassCastException inside invoke.
     */
    public final Object f$0;

    public ViewModelAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                PoiDetailsViewModel poiDetailsViewModel = (PoiDetailsViewModel) obj;
                // Fails on a null target before any coroutine starts; the quoted text only labels
                // the value in the error message.
                Intrinsics.checkNotNullParameter(poiDetailsViewModel, "$viewModel");
                // Starts two independent coroutines in the view model's scope, one for POI details
                // and one for RenviDex; they run concurrently and stop when that scope is
                // cancelled.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(poiDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObservePoiDetails(poiDetailsViewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(poiDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveRenviDex(poiDetailsViewModel, null));
                return unit;
            case 1:
                MediaCarouselFullscreenVideoViewModel mediaCarouselFullscreenVideoViewModel = (MediaCarouselFullscreenVideoViewModel) obj;
                Intrinsics.checkNotNullParameter(mediaCarouselFullscreenVideoViewModel, "$viewModel");
                // The playback is read once before the loop, so a retry re-reads only the old
                // state and writes the same playback again.
                VideoPlayback videoPlayback = mediaCarouselFullscreenVideoViewModel.fullscreenRepository.getVideoPlayback();
                MutableStateFlow videoStateFlow;
                Object videoState;
                // The whole state is replaced rather than copied; the old value is read only so
                // compareAndSet can detect a concurrent write and retry.
                do {
                    videoStateFlow = mediaCarouselFullscreenVideoViewModel.state;
                    videoState = videoStateFlow.getValue();
                } while (!videoStateFlow.compareAndSet(videoState, new MediaCarouselFullscreenVideoState(videoPlayback)));
                return unit;
            case 2:
                ExploreViewModel exploreViewModel = (ExploreViewModel) obj;
                Intrinsics.checkNotNullParameter(exploreViewModel, "$viewModel");
                MutableStateFlow exploreStateFlow;
                Object exploreState;
                // The mask 268435327 equals 268435455 (bits 0 to 27) minus 128, so only bit 7 is
                // clear among those bits; the loop repeats until the copy lands on an unchanged
                // state.
                do {
                    exploreStateFlow = exploreViewModel.state;
                } while (!exploreStateFlow.compareAndSet(exploreState = exploreStateFlow.getValue(),
                        ExploreUiState.copy((ExploreUiState) exploreState, null, false, false, 0, null, false, null, false, null, false,
                        null, null, null, null, false, null, null, false, false, null, null, false, 268435327)));
                return unit;
            case 3:
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                Intrinsics.checkNotNullParameter(homeViewModel, "$viewModel");
                // Cancels the pending job if one exists; the field still refers to the cancelled
                // job afterwards.
                if (homeViewModel.pendingJob != null) {
                    homeViewModel.pendingJob.cancel(null);
                }
                return unit;
            case 4:
                AppEvent appEvent = (AppEvent) obj;
                Intrinsics.checkNotNullParameter(appEvent, "$walletItems");
                // Returns an int that is boxed to an Integer, not Unit; this fails with a cast
                // error if the event is not AppSuccessEvent holding a List.
                return ((List) ((AppSuccessEvent) appEvent).data).size();
            case 5:
                BrowseProductsViewModel browseProductsViewModel = (BrowseProductsViewModel) obj;
                Intrinsics.checkNotNullParameter(browseProductsViewModel, "$viewModel");
                // Each invocation launches a new LoadBrowseProducts coroutine, so invoking twice
                // starts two loads.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(browseProductsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBrowseProducts(browseProductsViewModel, null));
                return unit;
            case 6:
                ProductDetailsViewModel productDetailsViewModel = (ProductDetailsViewModel) obj;
                Intrinsics.checkNotNullParameter(productDetailsViewModel, "$viewModel");
                // Both saved-state keys are required. The category is checked first, so when both
                // are missing only the category message is logged. The loader starts only when
                // both strings are present.
                String str = (String) productDetailsViewModel.savedStateHandle.get("product_category");
                if (str == null) {
                    Logger logger = LogHolder.instance;
                    logger.tag("ProductDetailsViewModel");
                    logger.log("CATEGORY_UUID not set!");
                } else {
                    String str2 = (String) productDetailsViewModel.savedStateHandle.get("product_uuid");
                    if (str2 == null) {
                        Logger logger2 = LogHolder.instance;
                        logger2.tag("ProductDetailsViewModel");
                        logger2.log("PRODUCT_UUID not set!");
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(productDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductDetailsLoader(productDetailsViewModel, str, str2, null));
                    }
                }
                return unit;
            case 7:
                ProductListViewModel productListViewModel = (ProductListViewModel) obj;
                Intrinsics.checkNotNullParameter(productListViewModel, "$viewModel");
                // Without a category the branch only logs and starts nothing.
                if (productListViewModel.productCategory == null) {
                    Logger logger3 = LogHolder.instance;
                    logger3.tag("ProductListViewModel");
                    logger3.log("Product Category not set!");
                } else {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(productListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductCategoryLoader(productListViewModel, null));
                }
                return unit;
            case 8:
                SuflListViewModel suflListViewModel = (SuflListViewModel) obj;
                Intrinsics.checkNotNullParameter(suflListViewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(suflListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSuflProducts(suflListViewModel, null));
                return unit;
            case 9:
                UpcomingEventsViewModel upcomingEventsViewModel = (UpcomingEventsViewModel) obj;
                Intrinsics.checkNotNullParameter(upcomingEventsViewModel, "$viewModel");
                // Loading is requested by passing OnPageAction.LOAD to the view model's
                // actionHandler rather than by launching a coroutine here.
                upcomingEventsViewModel.actionHandler.invoke(OnPageAction.LOAD);
                return unit;
            case 10:
                MyFavouritesViewModel myFavouritesViewModel = (MyFavouritesViewModel) obj;
                Intrinsics.checkNotNullParameter(myFavouritesViewModel, "$viewModel");
                // Same pattern as branch 3: refreshJob is cancelled if set, and the reference
                // stays in place.
                if (myFavouritesViewModel.refreshJob != null) {
                    myFavouritesViewModel.refreshJob.cancel(null);
                }
                return unit;
            case 11:
                ProfileViewModel profileViewModel = (ProfileViewModel) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadProfileAction(profileViewModel, null));
                return unit;
            case 12:
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) obj;
                Intrinsics.checkNotNullParameter(editProfileViewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(editProfileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshProfileAction(editProfileViewModel, null));
                return unit;
            case 13:
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "$viewModel");
                // Filters are reset for the "SEARCH" screen through the holder's settings store,
                // then groups are deleted through the view model's searchSettings store. Both
                // casts must hold, or the branch throws ClassCastException.
                SearchHolder searchHolder = searchViewModel.holder;
                ApiSettings apiSettings = (ApiSettings) searchHolder.settings;
                ((SearchFilterStore) apiSettings.store).resetFiltersForScreen("SEARCH");
                ((SearchFilterStore) ((ApiSettings) searchViewModel.searchSettings).store).deleteGroups();
                return unit;
            case 14:
                SuflViewModel suflViewModel = (SuflViewModel) obj;
                Intrinsics.checkNotNullParameter(suflViewModel, "this$0");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(suflViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveSuflSession(suflViewModel, null));
                return unit;
            case 15:
                TicketDetailViewModel ticketDetailViewModel = (TicketDetailViewModel) obj;
                Intrinsics.checkNotNullParameter(ticketDetailViewModel, "$viewModel");
                // Loading is requested by passing ObjectEvent.LOAD to the action handler.
                ticketDetailViewModel.actionHandler.invoke(ObjectEvent.LOAD);
                return unit;
            case 16:
                LookupViewModel lookupViewModel = (LookupViewModel) obj;
                Intrinsics.checkNotNullParameter(lookupViewModel, "$viewModel");
                lookupViewModel.actionHandler.invoke(new OnShowDatePicker(false));
                return unit;
            case 17:
                WalletViewModel walletViewModel = (WalletViewModel) obj;
                Intrinsics.checkNotNullParameter(walletViewModel, "$viewModel");
                walletViewModel.actionHandler.invoke(TicketEventNone.INSTANCE);
                return unit;
            case 18:
                ValviLixViewModel valviLixViewModel = (ValviLixViewModel) obj;
                // Unlike the other branches, the null check here is getClass(), so a null target
                // throws NullPointerException.
                valviLixViewModel.getClass();
                // Starts loading and observing as two coroutines, then stores the data source's
                // current value in the state; the launched coroutines may run before or after that
                // store.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(valviLixViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadValviLix(valviLixViewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(valviLixViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveValviLix(valviLixViewModel, null));
                MutableStateFlow passesStateFlow;
                Object passesState;
                do {
                    // 8191 is 2^13 − 1, so bits 0 to 12 are set and bit 13 is clear; the data
                    // source value is the fourteenth argument after the state.
                    passesStateFlow = valviLixViewModel.state;
                } while (!passesStateFlow.compareAndSet(passesState = passesStateFlow.getValue(),
                        ValviLixState.copy((ValviLixState) passesState, false, false, null, null, null, null, false, null, null, false,
                        false, false, null, valviLixViewModel.dataSource.getCurrentValue(), 8191)));
                return unit;
            case 19:
                PassPerkState passPerkState = (PassPerkState) obj;
                Intrinsics.checkNotNullParameter(passPerkState, "$state");
                // Collects, in their original order, every perk whose kind is not "pass_usage"
                // into a new list. An empty source gives an empty list, and the source list itself
                // is not modified.
                List<Perks> passPerks = passPerkState.getPassPerks();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : passPerks) {
                    // Intrinsics.areEqual handles null, so a perk whose kind is null is kept.
                    if (!Intrinsics.areEqual(((Perks) obj2).kind, "pass_usage")) {
                        arrayList.add(obj2);
                    }
                }
                return arrayList;
            default:
                PreferencesProvider preferencesProvider = (PreferencesProvider) obj;
                Intrinsics.checkNotNullParameter(preferencesProvider, "this$0");
                // Returns the SharedPreferences file "common" opened with mode 0, which is
                // Context.MODE_PRIVATE.
                return preferencesProvider.context.getSharedPreferences("common", 0);
        }
    }
}
