/*
 * Builds the app's view models on request. One component is made per view model, holding the app
 * component, the retained feature component and that view model's saved-state handle, and
 * getHiltViewModelMap pairs each fully qualified view-model class name with a SwitchingProvider.
 * When a provider's get() runs, its id picks a case that wires a fresh view model. The case draws
 * on app-component bindings, on repositories, trackers and link handlers built right there, on the
 * retained component's navigator, snackbar controller and media carousel, and on the handle. No
 * view model is built before get(), and nothing built inside get() is stored by these classes.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;
import analytics.EventTracker;

import app.analytics.events.AnalyticsDispatcher;
import app.analytics.events.PlatformEventListener;
import app.auth.CheckSignInStatus;
import app.cache.SignatureEventCache;
import app.network2.DependencyPairProvider;
import app.network2.SharedPrefsStore;
import app.operatinghours.OperatingHoursRepository;
import app.api.ApiService;
import app.continuation2.RenviDexRepository;
import app.adapter.DelegateHolder;
import app.datastore.SuflRepository;
import app.park.ParkDataStore;
import app.remoteconfig.RemoteConfigRepository;
import app.repository.flow.TicketRepository;
import app.snackbar.SnackbarController;
import app.tickets.WalletTicketsRepository;
import app.tickets.CacheExpiryProvider;
import app.auth.FetchUserProfile;
import app.operatinghours.OperatingHoursRepository;
import app.ui3.LocaleProvider;
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;
import datastore.AccountDataStore;
import i.TimeProvider;
import links.LinkHandler;
import park.venue.ParkInfoProvider;
import park.venue.StateHolder;
import ticket.TicketExpiryProvider;
import app.ui3.TopBarCoroutineScope;
import app.venue.OperatingHoursLoader;
import app.venue.SignatureEventLoader;
import app.venue3.CapacityRepositoryImpl;
import app.venue3.OfferRepository;
import app.venue3.WaitTimesRepository;

import cache.CacheExpiryRepository;

import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel;
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel;
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel;
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase;
import com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation.OrderConfirmationViewModel;
import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel;
import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel;
import app.adapter.DelegateHolder;
import app.auth.FetchUserProfile;
import submission.PaymentSubmitter;
import com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel;
import com.zenvinix.mobile.cedarfair.core.ui.helper.DebuggableLocationViewModel;
import com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel;
import com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio.TalviLioViewModel;
import com.zenvinix.mobile.cedarfair.view.boradingpass.BoardingPassViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel;
import com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel;
import com.zenvinix.mobile.cedarfair.view.messagecenter.MessageCenterViewModel;
import com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel;
import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;
import com.zenvinix.mobile.cedarfair.view.more.faq.FaqViewModel;
import com.zenvinix.mobile.cedarfair.view.more.myrewards.MyRewardsViewModel;
import com.zenvinix.mobile.cedarfair.view.more.offers.OffersViewModel;
import com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel;
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel;
import com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel;
import com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel;
import com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel;
import com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel;
import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;
import com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel;
import com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraViewModel;
import com.zenvinix.mobile.cedarfair.wallet.error.ErrorStateViewModel;
import com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel;
import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import data.FoodOrderingRepositoryImpl;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import form.FieldErrorClearer;

import af.FlagMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;
import links.LinkHandler;

import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;

import kotlinx.serialization.json.Json;

import links.LinkHandler;

import location.LocationListener;
import tickets.PassRepository;
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel;

import media.MediaCarouselRepository;

import navigation.Navigator;

import ns.PoiRepository;

import park.venue.ParkInfoProvider;
import park.venue.StateHolder;

import park.signature.resume.CartRemoteRepository;

import payment.data.PaymentRepository;

import profile.ProfileRepository;

import result.ResultProvider;

import search.state.SearchFilterStore;

import services.WalletFlowStarter;

import session.SessionRepository;

import shell.ShellState;

import signupdata.SignUpRepository;
import session.SessionStore;
import ticket.TicketExpiryProvider;

import validation.ErrorMessages;
import validation.FieldFormatter;
import validation.PhoneValidator;

import validators.SignUpConfig;

import usecase.CachePoiVideoUseCase;

import venue.FavouritesRepository;

import vq.DistanceCalculator;

import wallet.addcard.AddCardContextUtils;

/**
 * The view-model component (what Hilt generates as the ViewModelC implementation): one is
 * built for each view model that Hilt's factory creates (gj.ViewModelComponentBuilder), with that view model's
 * saved-state handle, on the app component and the retained component. It holds one provider per view model that
 * the activity component names, under the field names that HandleViewModelFactory reads, and hands Hilt's factory
 * their map by class name. Each provider builds a new view model on each get(); the view models that are not in the
 * build, or that no file holds, fail as the other switches' unknown ids do (README).
 */
public final class AppViewModelComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The app-wide component; SwitchingProvider.get reads its provider fields (apiService,
     * database, platformEventListener and others) and its create methods for every binding that is
     * not built inline.
     */
    public final AppComponent appComponent;
    /**
     * The retained component, read as retained in get(): it supplies the navigator through
     * secondProvider, the snackbar controller through resourcesProvider and the media carousel
     * repository through mediaCarouselProvider.
     */
    public final FeatureComponent featureComponent;
    /**
     * The handle given at construction; every case whose view model takes a handle passes this
     * same object unchanged.
     */
    public final SavedStateHandle savedStateHandle;
    public final AppViewModelComponent self = this;
    /**
     * Each provider is made during field initialisation, before the constructor body assigns
     * appComponent, featureComponent and savedStateHandle. That order works only because
     * SwitchingProvider stores the component reference and reads those fields inside get(), after
     * construction has finished. The number given is the case that get() switches on, so a field's
     * id, its map key and its case must agree.
     */
    public final Provider aboutThisAppViewModelProvider = new SwitchingProvider(this, 0);
    public final Provider accountConfirmationViewModelProvider = new SwitchingProvider(this, 1);
    public final Provider accountViewModelProvider = new SwitchingProvider(this, 2);
    public final Provider addPassHowToExampleViewModelProvider = new SwitchingProvider(this, 3);
    public final Provider addPassOrTicketViewModelProvider = new SwitchingProvider(this, 4);
    public final Provider addStoredCardViewModelProvider = new SwitchingProvider(this, 5);
    public final Provider attractionsListViewModelProvider = new SwitchingProvider(this, 6);
    public final Provider barcodeCameraViewModelProvider = new SwitchingProvider(this, 7);
    public final Provider boardingPassViewModelProvider = new SwitchingProvider(this, 8);
    public final Provider browseProductsViewModelProvider = new SwitchingProvider(this, 9);
    public final Provider cfBottomBarViewModelProvider = new SwitchingProvider(this, 10);
    public final Provider cfCalendarViewModelProvider = new SwitchingProvider(this, 11);
    public final Provider cfTopBarViewModelProvider = new SwitchingProvider(this, 12);
    public final Provider cfTopNavigationViewModelProvider = new SwitchingProvider(this, 13);
    public final Provider changeMailViewModelProvider = new SwitchingProvider(this, 14);
    public final Provider changePasswordViewModelProvider = new SwitchingProvider(this, 15);
    public final Provider confirmationViewModelProvider = new SwitchingProvider(this, 16);
    public final Provider contactFormViewModelProvider = new SwitchingProvider(this, 17);
    public final Provider contactUsViewModelProvider = new SwitchingProvider(this, 18);
    public final Provider debuggableLocationViewModelProvider = new SwitchingProvider(this, 19);
    public final Provider deleteStoredCardViewModelProvider = new SwitchingProvider(this, 20);
    public final Provider calsaRioViewModelProvider = new SwitchingProvider(this, 21);
    public final Provider editProfileViewModelProvider = new SwitchingProvider(this, 22);
    public final Provider editStoredCardViewModelProvider = new SwitchingProvider(this, 23);
    public final Provider errorStateViewModelProvider = new SwitchingProvider(this, 24);
    public final Provider eventDetailsViewModelProvider = new SwitchingProvider(this, 25);
    public final Provider valviLixViewModelProvider = new SwitchingProvider(this, 26);
    public final Provider zalveRixViewModelProvider = new SwitchingProvider(this, 27);
    public final Provider exploreViewModelProvider = new SwitchingProvider(this, 28);
    public final Provider faqViewModelProvider = new SwitchingProvider(this, 29);
    public final Provider filtersViewModelProvider = new SwitchingProvider(this, 30);
    public final Provider findMyParkingSpotViewModelProvider = new SwitchingProvider(this, 31);
    public final Provider forgotPasswordViewModelProvider = new SwitchingProvider(this, 32);
    public final Provider funPixViewModelProvider = new SwitchingProvider(this, 33);
    /**
     * get() on this provider runs case 34, so each call makes a new HomeViewModel with its own
     * wallet repository, favourites repository and park view.
     */
    public final Provider homeViewModelProvider = new SwitchingProvider(this, 34);
    public final Provider talviLioViewModelProvider = new SwitchingProvider(this, 35);
    public final Provider iWantToViewModelProvider = new SwitchingProvider(this, 36);
    public final Provider lookupViewModelProvider = new SwitchingProvider(this, 37);
    public final Provider mediaCarouselFullscreenVideoViewModelProvider = new SwitchingProvider(this, 38);
    public final Provider messageCenterViewModelProvider = new SwitchingProvider(this, 39);
    public final Provider mfoViewModelProvider = new SwitchingProvider(this, 40);
    public final Provider moreViewModelProvider = new SwitchingProvider(this, 41);
    public final Provider myFavouritesViewModelProvider = new SwitchingProvider(this, 42);
    public final Provider myRewardsViewModelProvider = new SwitchingProvider(this, 43);
    public final Provider notFoundViewModelProvider = new SwitchingProvider(this, 44);
    public final Provider offersViewModelProvider = new SwitchingProvider(this, 45);
    public final Provider orderConfirmationViewModelProvider = new SwitchingProvider(this, 46);
    public final Provider orderSummaryViewModelProvider = new SwitchingProvider(this, 47);
    public final Provider parkSelectorViewModelProvider = new SwitchingProvider(this, 48);
    public final Provider passPerksViewModelProvider = new SwitchingProvider(this, 49);
    public final Provider passesAndTicketsViewModelProvider = new SwitchingProvider(this, 50);
    public final Provider passwordUpdatedViewModelProvider = new SwitchingProvider(this, 51);
    public final Provider payViewModelProvider = new SwitchingProvider(this, 52);
    public final Provider poiDetailsViewModelProvider = new SwitchingProvider(this, 53);
    public final Provider privacyPolicyViewModelProvider = new SwitchingProvider(this, 54);
    public final Provider productDetailsViewModelProvider = new SwitchingProvider(this, 55);
    public final Provider productListViewModelProvider = new SwitchingProvider(this, 56);
    public final Provider profileViewModelProvider = new SwitchingProvider(this, 57);
    public final Provider resetPasswordUpdateViewModelProvider = new SwitchingProvider(this, 58);
    public final Provider resetPasswordVerificationViewModelProvider = new SwitchingProvider(this, 59);
    public final Provider reviewOrderViewModelProvider = new SwitchingProvider(this, 60);
    public final Provider searchMapViewModelProvider = new SwitchingProvider(this, 61);
    public final Provider searchViewModelProvider = new SwitchingProvider(this, 62);
    public final Provider beldaVexShareViewModelProvider = new SwitchingProvider(this, 63);
    public final Provider selectTicketViewModelProvider = new SwitchingProvider(this, 64);
    public final Provider shoppingCartViewModelProvider = new SwitchingProvider(this, 65);
    public final Provider signInViewModelProvider = new SwitchingProvider(this, 66);
    public final Provider signUpViewModelProvider = new SwitchingProvider(this, 67);
    public final Provider splashViewModelProvider = new SwitchingProvider(this, 68);
    /**
     * Ids 69 and 70 are handled at the very end of the switch, after case 76; each builds an
     * OfferRepository of its own.
     */
    public final Provider suflListViewModelProvider = new SwitchingProvider(this, 69);
    public final Provider suflViewModelProvider = new SwitchingProvider(this, 70);
    public final Provider termsAndConditionsViewModelProvider = new SwitchingProvider(this, 71);
    public final Provider ticketDetailViewModelProvider = new SwitchingProvider(this, 72);
    public final Provider upcomingEventsViewModelProvider = new SwitchingProvider(this, 73);
    public final Provider telneDorViewModelProvider = new SwitchingProvider(this, 74);
    public final Provider verificationPassViewModelProvider = new SwitchingProvider(this, 75);
    /**
     * The highest id, 76. A new view model takes the next free id, 77, and needs a field here, a
     * key in getHiltViewModelMap and a case in SwitchingProvider.get, or its get() throws
     * AssertionError.
     */
    public final Provider walletViewModelProvider = new SwitchingProvider(this, 76);

    /**
     * Only stores the three parts; no view model or dependency is built until some provider's
     * get() is called.
     */
    public AppViewModelComponent(AppComponent appComponent, FeatureComponent featureComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /** Hilt's view-model map: each listed view model's class name to its provider. */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 128 with the default load factor 0.75 holds 96 entries before resizing, so the
        // 77 entries below fit without a rehash; LinkedHashMap keeps them in insertion order.
        Map map = new LinkedHashMap(128);
        // Keys are plain strings and must equal the view model's fully qualified class name
        // exactly; moving or renaming a class without changing its key leaves its provider out of
        // reach through this map.
        map.put("com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel", aboutThisAppViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel", accountConfirmationViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.account.AccountViewModel", accountViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel", addPassHowToExampleViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel", addPassOrTicketViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel", addStoredCardViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel", attractionsListViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraViewModel", barcodeCameraViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.boradingpass.BoardingPassViewModel", boardingPassViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.BrowseProductsViewModel", browseProductsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel", cfBottomBarViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.core.ui.calendar.CfCalendarViewModel", cfCalendarViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.common.components.topbar.CfTopBarViewModel", cfTopBarViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel", cfTopNavigationViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel", changeMailViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel", changePasswordViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.tordaren.view.confirmation.ConfirmationViewModel", confirmationViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel", contactFormViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel", contactUsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.core.ui.helper.DebuggableLocationViewModel", debuggableLocationViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel", deleteStoredCardViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel", calsaRioViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel", editProfileViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel", editStoredCardViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.error.ErrorStateViewModel", errorStateViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel", eventDetailsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel", valviLixViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixViewModel", zalveRixViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel", exploreViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.more.faq.FaqViewModel", faqViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel", filtersViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel", findMyParkingSpotViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel", funPixViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.home.HomeViewModel", homeViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio.TalviLioViewModel", talviLioViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel", iWantToViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel", lookupViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel", mediaCarouselFullscreenVideoViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.messagecenter.MessageCenterViewModel", messageCenterViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel", mfoViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel", moreViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel", myFavouritesViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.more.myrewards.MyRewardsViewModel", myRewardsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel", notFoundViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.more.offers.OffersViewModel", offersViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation.OrderConfirmationViewModel", orderConfirmationViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel", orderSummaryViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.parkselector.ParkSelectorViewModel", parkSelectorViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel", passPerksViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel", passesAndTicketsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated.PasswordUpdatedViewModel", passwordUpdatedViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel", payViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel", poiDetailsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel", privacyPolicyViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel", productDetailsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel", productListViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel", profileViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel", resetPasswordUpdateViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel", resetPasswordVerificationViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel", reviewOrderViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel", searchMapViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.search.SearchViewModel", searchViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel", beldaVexShareViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.tordaren.view.selectticket.SelectTicketViewModel", selectTicketViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel", shoppingCartViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel", signInViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel", signUpViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel", splashViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListViewModel", suflListViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel", suflViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel", termsAndConditionsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel", ticketDetailViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel", upcomingEventsViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel", telneDorViewModelProvider);
        map.put("com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel", verificationPassViewModelProvider);
        // A new map is built on every call, so a caller that changes the returned map does not
        // affect later calls.
        map.put("com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel", walletViewModelProvider);
        return map;
    }

    /** No view model of the app is built with assisted injection. */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap returns an immutable empty map, so putting into it throws
        // UnsupportedOperationException and no view model here is served through the assisted map.
        return Collections.emptyMap();
    }

    /** The view-model component's provider switch: the id is the view model's place in the activity component's list. */
    public static final class SwitchingProvider implements Provider {
        /**
         * The owning component; get() reads its app, retained and handle fields on every call
         * rather than copying them at construction.
         */
        public final AppViewModelComponent component;
        /**
         * Fixed at construction; selects the case in get().
         */
        public final int id;

        public SwitchingProvider(AppViewModelComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /** The retained component's navigator, which the main activity sends its navigation commands through too. */
        private Navigator navigator() {
            // Called afresh for each view model that takes a navigator; the cast throws
            // ClassCastException at get() time if the retained provider's object is not a
            // Navigator.
            return (Navigator) this.component.featureComponent.secondProvider.get();
        }

        /** The wallet's store of passes and tickets (TicketRepository), on the app component's bindings. */
        private TicketRepository walletRepository() {
            // Builds a new TicketRepository, with a new SuflRepository over the application
            // context, on every call. Cases that need the repository in several parameters keep
            // one in a local so those parameters share it, while separate calls give separate
            // instances.
            AppComponent app = this.component.appComponent;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.application);
            return new TicketRepository((ApiService) app.apiService.get(), (CedarFairDatabase) app.database.get(), AddCardContextUtils.requireMainDispatcher(),
                    (PlatformEventListener) app.platformEventListener.get(), new SuflRepository(context), (ParkDataStore) app.parkDataStore.get());
        }

        /**
         * The application context of the app component's application, equivalent to the inline
         * provideContext calls that some cases make.
         */
        private Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appComponent.application);
        }

        /** The park view (the park's POIs with their wait times, venue statuses and signature event) on the app's API, database and hours. */
        private ParkInfoProvider parkInfoProvider() {
            // Every call builds a new park view with its own StateHolder, TicketExpiryProvider and
            // RenviDexRepository. RenviDexRepository holds only its three dependencies, so its
            // instances share venue statuses only through the database table and the cache-expiry
            // store they are given. Hours come from the app's operatingHoursRepositoryProvider.
            AppComponent app = this.component.appComponent;
            ApiService api = (ApiService) app.apiService.get();
            RenviDexRepository venues = new RenviDexRepository((CedarFairDatabase) app.database.get(), api, (CacheExpiryRepository) app.cacheExpiryRepository.get());
            return new ParkInfoProvider(new StateHolder(api, (CedarFairDatabase) app.database.get()), new TicketExpiryProvider(api), venues, (OperatingHoursRepository) app.operatingHoursRepositoryProvider.get());
        }

        /** The pass perks' source on the wallet's repository and the app's API and park store. */
        private perks.PerkRepository perkRepository() {
            // Wraps a fresh wallet repository from walletRepository(); in cases 27 and 49, which
            // use it, it is the only TicketRepository built.
            AppComponent app = this.component.appComponent;
            return new perks.PerkRepository(walletRepository(), (ApiService) app.apiService.get(), (ParkDataStore) app.parkDataStore.get());
        }

        /** The home's settings (app.remoteconfig.PaymentRepository: the favourites screen's tabs). */
        private static app.remoteconfig.PaymentRepository homeSettings() {
            // A new instance on each call, used only by case 34.
            return new app.remoteconfig.PaymentRepository();
        }

        @Override
        public Object get() {
            // The three parts are read once into locals; the helpers read the same component
            // fields, so locals and helpers see the same objects.
            AppComponent app = this.component.appComponent;
            FeatureComponent retained = this.component.featureComponent;
            SavedStateHandle handle = this.component.savedStateHandle;
            // Each case returns a newly constructed view model. Java matches a switch by value, so
            // the out-of-order cases (40 after 29, and 69 and 70 after 76) serve only their own
            // ids.
            switch (this.id) {
            case 0:
                return new com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel(navigator());
            case 1:
                // The sync coordinator comes from AppComponent.createSyncCoordinator, called while
                // this view model is being built.
                return new com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel(navigator(), AppComponent.createSyncCoordinator(app), handle);
            case 2: {
                // One wallet repository backs both the PassRepository and the
                // TopBarCoroutineScope. The platform-event binding is cast to AnalyticsDispatcher
                // here and to PlatformEventListener in other cases, so that binding's object must
                // implement both types or get() throws ClassCastException.
                TicketRepository tickets = walletRepository();
                return new com.zenvinix.mobile.cedarfair.view.account.AccountViewModel(navigator(),
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())), new PassRepository(tickets),
                        (LocationListener) app.locationListenerProvider.get(), new LinkHandler(context()), app.getUserManager(), app.getUserManager(),
                        (SnackbarController) retained.resourcesProvider.get(), new AccountDataStore(), Dispatchers.getIO(), new TopBarCoroutineScope(tickets));
            }
            case 3:
                return new AddPassHowToExampleViewModel(navigator());
            case 4:
                // The only case that reads app.resources; ErrorMessages and FieldFormatter are
                // created new each time.
                return new AddPassOrTicketViewModel((Resources) app.resources.get(), navigator(), handle, new ErrorMessages(), new FieldFormatter(), AddCardContextUtils.requireMainDispatcher());
            case 5:
                // The payment repository is fetched from its app provider, and FetchUserProfile
                // wraps the result of createAccountStore().
                return new com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel(navigator(), (PaymentRepository) app.paymentRepositoryProvider.get(),
                        new FetchUserProfile(app.createAccountStore()), app.getUserManager());
            case 6: {
                // The park view is built first so that OfferRepository can take its
                // renviDexRepository, and the list's park view and its offers then read venue
                // statuses through one repository instance. pois is passed twice, and location is
                // shared by the offers and the view model.
                ParkInfoProvider park = parkInfoProvider();
                PoiRepository pois = new PoiRepository((CedarFairDatabase) app.database.get(), (SearchFilterStore) app.searchFilterActions.get());
                LocationListener location = (LocationListener) app.locationListenerProvider.get();
                OfferRepository offers = new OfferRepository(AppComponent.createApiConfig(app), app.getParkService(), app.getUserManager(), park.renviDexRepository,
                        (ParkDataStore) app.parkDataStore.get(), walletRepository(), location, AddCardContextUtils.requireMainDispatcher(), new WaitTimesRepository((ApiService) app.apiService.get()));
                return new com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel(navigator(), park, pois,
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())), AppComponent.createSyncService(app),
                        new DistanceCalculator(), pois, handle, location, (OperatingHoursRepository) park.operatingHoursRepository, app.getUserManager(), new SessionStore(), offers,
                        app.getParkService());
            }
            case 7:
                return new BarcodeCameraViewModel(navigator());
            case 8:
                return new BoardingPassViewModel(navigator());
            case 9: {
                // One TopBarDataStoreImpl reaches both the category loader and the view model, so
                // both hold the same store object.
                app.datastore.TopBarDataStoreImpl topBar = new app.datastore.TopBarDataStoreImpl(ApplicationContextModule_ProvideContextFactory.provideContext(app.application));
                return new com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.BrowseProductsViewModel(handle, navigator(), (LocationListener) app.locationListenerProvider.get(),
                        new app.tickets.TopBarCategoryLoader(AppComponent.createDataRepository(app), app.getParkService(), topBar), topBar);
            }
            case 10:
                return new com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel(navigator());
            case 11:
                // The only view model here built with no arguments.
                return new com.zenvinix.mobile.cedarfair.core.ui.calendar.CfCalendarViewModel();
            case 13:
                return new CfTopNavigationViewModel(navigator());
            case 14:
                return new ChangeMailViewModel(navigator(), handle);
            case 15:
                return new ChangePasswordViewModel(navigator(), AppComponent.createSyncCoordinator(app), (SnackbarController) retained.resourcesProvider.get());
            case 16:
                return new com.zenvinix.mobile.cedarfair.tordaren.view.confirmation.ConfirmationViewModel(navigator(), AppComponent.createSyncService(app));
            case 17:
                return new ContactFormViewModel(app.getUserManager());
            case 18:
                return new ContactUsViewModel(navigator());
            case 19:
                return new DebuggableLocationViewModel((LocationListener) app.locationListenerProvider.get());
            case 20:
                // The payment repository reaches this view model only through a new
                // CartRemoteRepository, and the user manager is requested twice, once per
                // parameter.
                return new DeleteStoredCardViewModel(navigator(), handle, app.getUserManager(), new CartRemoteRepository((PaymentRepository) app.paymentRepositoryProvider.get()), app.getUserManager());
            case 21:
                // Here the app's API binding is cast to DependencyPairProvider for the ticket
                // purchaser, the same binding that other cases cast to ApiService. A new
                // FieldValidator and ErrorMessages come with each view model.
                return new com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel(handle, navigator(), new purchase.TicketPurchaser((DependencyPairProvider) app.apiService.get()),
                        new ErrorMessages(), new validation.FieldValidator(), (PaymentRepository) app.paymentRepositoryProvider.get());
            case 22: {
                ProfileRepository profiles = new ProfileRepository(app.createAccountStore()); // the one profile store for both of its parameters
                return new EditProfileViewModel(navigator(), profiles, profiles, walletRepository(), (SnackbarController) retained.resourcesProvider.get(),
                        AppComponent.createSyncCoordinator(app), new PhoneValidator());
            }
            case 23:
                return new EditStoredCardViewModel(navigator(), handle, (PaymentRepository) app.paymentRepositoryProvider.get(), app.getUserManager());
            case 24:
                return new ErrorStateViewModel(app.getUserManager(), handle, navigator());
            case 25:
                // LazyKt.lazyOf wraps a value that already exists, so the sync service is created
                // when the view model is built, not on first use. The event cache sits on an
                // EventRepositoryImpl over the dependency holder cast to
                // app.network2.ContentRepository and the remote config from getParkService.
                return new com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel(LazyKt.lazyOf(AppComponent.createSyncService(app)),
                        new app.eventcache.EventCache(new eventsource.EventRepositoryImpl((app.network2.ContentRepository) app.dependencyHolder.get(), app.getParkService())), handle,
                        navigator(), new LinkHandler(context()), context().getResources(), app.getParkService(),
                        new FavouritesRepository((ApiService) app.apiService.get(), (CedarFairDatabase) app.database.get(), app.createAccountStore()), (SharedPrefsStore) app.sessionManager.get(),
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())),
                        (SnackbarController) retained.resourcesProvider.get(), (PlatformEventListener) app.platformEventListener.get());
            case 26: {
                TicketRepository tickets = walletRepository();
                // Supplies the context for a new TopBarDataStoreImpl that only the category loader
                // holds; unlike case 9, the view model gets no top-bar store of its own.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.application);
                return new com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel(navigator(), new datastore.AccountDataStore(), new WalletTicketsRepository(tickets), tickets, handle,
                        new app.tickets.TopBarCategoryLoader(AppComponent.createDataRepository(app), app.getParkService(), new app.datastore.TopBarDataStoreImpl(context)),
                        (SnackbarController) retained.resourcesProvider.get(), AddCardContextUtils.requireMainDispatcher(), new session.SessionStore());
            }
            case 27:
                // Apart from handle, navigator and park service, the only argument is
                // perkRepository(), which carries its own wallet repository.
                return new com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixViewModel(handle, navigator(), perkRepository(), app.getParkService());
            case 28: {
                // Several locals serve more than one argument. The analytics dispatcher goes into
                // the tracker and twice more, hours feed both the OperatingHoursLoader and
                // SignatureEventCache, pois is passed twice, and offers read venues through the
                // park view's renviDexRepository.
                ParkInfoProvider park = parkInfoProvider();
                PoiRepository pois = new PoiRepository((CedarFairDatabase) app.database.get(), (SearchFilterStore) app.searchFilterActions.get());
                LocationListener location = (LocationListener) app.locationListenerProvider.get();
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) app.platformEventListener.get();
                RemoteConfigRepository remoteConfig = app.getParkService();
                ApiService api = (ApiService) app.apiService.get();
                OfferRepository offers = new OfferRepository(AppComponent.createApiConfig(app), remoteConfig, app.getUserManager(), park.renviDexRepository,
                        (ParkDataStore) app.parkDataStore.get(), walletRepository(), location, AddCardContextUtils.requireMainDispatcher(), new WaitTimesRepository(api));
                OperatingHoursRepository hours = (OperatingHoursRepository) park.operatingHoursRepository;
                return new ExploreViewModel(navigator(), new AnalyticsTracker(analytics, new CheckSignInStatus(app.createAccountStore())), park, pois, AppComponent.createSyncService(app), handle,
                        location, analytics, new LinkHandler(context()), new FlagMapper(), AttractionsFlowKt.attractionsOf(remoteConfig, park), app.getUserManager(), new DistanceCalculator(),
                        AppComponent.createCoordinateAnnotationLayer(app), offers, new SessionStore(),
                        new OperatingHoursLoader(hours, new SignatureEventLoader(app.getUserManager(), (Json) app.rawProvider15.get())), new SignatureEventCache(hours), pois, analytics);
            }
            case 29:
                return new FaqViewModel(navigator());
            case 40:
                // Placed among the cases in the 20s but reached only by id 40; it builds its own
                // park view through parkInfoProvider().
                return new com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel(handle, parkInfoProvider(), navigator());
            case 30: {
                PoiRepository pois = new PoiRepository((CedarFairDatabase) app.database.get(), (SearchFilterStore) app.searchFilterActions.get());
                // searchFilterActions is read twice, once for the POI repository and once for the
                // filter-store argument; a whole park view is built only to produce the
                // attractions flow.
                return new com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel(navigator(), pois, (SearchFilterStore) app.searchFilterActions.get(),
                        AttractionsFlowKt.attractionsOf(app.getParkService(), parkInfoProvider()), handle);
            }
            case 31: {
                // The parking store wraps the database's parkingSpotDao(), and one
                // VehicleLocationRepository over that store fills two parameters. The location
                // manager comes from the application context's LOCATION_SERVICE and is wrapped in
                // a DelegateHolder.
                store.ParkingSpotStore parking = new store.ParkingSpotStore(((CedarFairDatabase) app.database.get()).parkingSpotDao());
                data.VehicleLocationRepository vehicle = new data.VehicleLocationRepository(parking);
                return new com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel(navigator(), vehicle, parking, vehicle,
                        (SnackbarController) retained.resourcesProvider.get(), new DelegateHolder((android.location.LocationManager) context().getSystemService(Context.LOCATION_SERVICE)));
            }
            case 32:
                return new com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordViewModel(navigator(), AppComponent.createSyncCoordinator(app));
            case 33:
                return new FunPixViewModel(navigator());
            case 34: {
                // tickets fills four parameters, and api, database and hours are reused so that
                // the inline ParkInfoProvider is composed like parkInfoProvider() but shares hours
                // with the separate hours argument. CacheExpiryProvider here is
                // app.tickets.CacheExpiryProvider from the imports, built over
                // createDataRepository and the park service.
                TicketRepository tickets = walletRepository();
                ApiService api = (ApiService) app.apiService.get();
                CedarFairDatabase database = (CedarFairDatabase) app.database.get();
                OperatingHoursRepository hours = (OperatingHoursRepository) app.operatingHoursRepositoryProvider.get();
                return new HomeViewModel(navigator(), new FetchUserProfile(app.createAccountStore()), (DependencyPairProvider) api,
                        new CacheExpiryProvider(AppComponent.createDataRepository(app), app.getParkService()), AppComponent.createDataRepository(app),
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())), app.getUserManager(),
                        (LocationListener) app.locationListenerProvider.get(), new LinkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(app.application)),
                        new AccountDataStore(), tickets, new WalletTicketsRepository(tickets), app.getUserManager(), tickets, (SnackbarController) retained.resourcesProvider.get(),
                        new FavouritesRepository(api, database, app.createAccountStore()), tickets, new TimeProvider(), hours, new DistanceCalculator(), new LocaleProvider(),
                        app.getParkService(), new ParkInfoProvider(new StateHolder(api, database), new TicketExpiryProvider(api),
                        new RenviDexRepository(database, api, (CacheExpiryRepository) app.cacheExpiryRepository.get()), hours), homeSettings());
            }
            case 35:
                // Hours come straight from the app provider rather than through a park view.
                return new TalviLioViewModel(handle, app.getParkService(), navigator(), (OperatingHoursRepository) app.operatingHoursRepositoryProvider.get());
            case 36:
                // Takes the account store from createAccountStore() directly rather than wrapped
                // in a repository.
                return new com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel(navigator(), app.createAccountStore(), (LocationListener) app.locationListenerProvider.get(), app.getParkService());
            case 37:
                // ShellState, ResultProvider and FieldErrorClearer are created new for each lookup
                // view model.
                return new LookupViewModel(navigator(), app.getUserManager(), walletRepository(), AddCardContextUtils.requireMainDispatcher(), (SnackbarController) retained.resourcesProvider.get(), new ErrorMessages(), handle, new ShellState(), new ResultProvider(), new FieldErrorClearer());
            case 38: {
                // One media repository from the retained component goes both to the view model and
                // to the CachePoiVideoUseCase built on it.
                MediaCarouselRepository media = (MediaCarouselRepository) retained.mediaCarouselProvider.get();
                return new MediaCarouselFullscreenVideoViewModel(navigator(), media, new CachePoiVideoUseCase(media));
            }
            case 39:
                return new MessageCenterViewModel(navigator());
            case 41: {
                // A single content repository backs both the TicketListFetcher and
                // app.tickets.CacheExpiryProvider, so both read through one instance.
                app.flow3.CedarFairRepository content = AppComponent.createDataRepository(app);
                return new com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel(navigator(), new app.tickets.TicketListFetcher(content), new app.tickets.CacheExpiryProvider(content, app.getParkService()),
                        new links.LinkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(app.application)), new more.MoreDynamicMenuMapper(), app.getParkService());
            }
            case 42:
                // getParkService() is called twice, once per parameter, and a new
                // FavouritesRepository is built over the API, database and account store.
                return new MyFavouritesViewModel(navigator(), new FavouritesRepository((ApiService) app.apiService.get(), (CedarFairDatabase) app.database.get(), app.createAccountStore()),
                        (LocationListener) app.locationListenerProvider.get(), new DistanceCalculator(), app.getUserManager(), (SearchFilterStore) app.searchFilterActions.get(),
                        (SnackbarController) retained.resourcesProvider.get(), handle, app.getParkService(), app.getParkService());
            case 43:
                return new MyRewardsViewModel(navigator());
            case 44:
                return new NotFoundViewModel(app.getUserManager(), handle, navigator());
            case 45:
                return new OffersViewModel(navigator());
            case 46:
                return new OrderConfirmationViewModel(navigator());
            case 47: {
                // payments reaches the view model directly and also inside a new
                // CheckoutRepository; tickets reaches it only inside a WalletTicketsRepository.
                PaymentRepository payments = (PaymentRepository) app.paymentRepositoryProvider.get();
                TicketRepository tickets = walletRepository();
                return new com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel(navigator(), (DependencyPairProvider) app.apiService.get(),
                        (SnackbarController) retained.resourcesProvider.get(), new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())),
                        payments, new checkout.CheckoutRepository(payments), new ErrorMessages(), new LinkHandler(context()), new account.AccountCoroutineScope(app.getParkService()),
                        new WalletTicketsRepository(tickets));
            }
            case 48:
                // ParkSelector, like Splash in case 68, wraps the park service in a new
                // app.util.DataRepository.
                return new com.zenvinix.mobile.cedarfair.view.parkselector.ParkSelectorViewModel(navigator(), app.getParkService(), new app.util.DataRepository(app.getParkService()));
            case 49:
                return new com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel(navigator(),
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())),
                        (AnalyticsDispatcher) app.platformEventListener.get(), app.getUserManager(), app.getParkService(), new LinkHandler(context()), perkRepository());
            case 50: {
                // Unlike the other OfferRepository cases, this one makes its RenviDexRepository
                // directly instead of taking a park view's. The database local also supplies
                // database.analyticsTracker(), and tickets fills several parameters besides the
                // offers.
                TicketRepository tickets = walletRepository();
                CedarFairDatabase database = (CedarFairDatabase) app.database.get();
                LocationListener location = (LocationListener) app.locationListenerProvider.get();
                OfferRepository offers = new OfferRepository(AppComponent.createApiConfig(app), app.getParkService(), app.getUserManager(),
                        new RenviDexRepository(database, (ApiService) app.apiService.get(), (CacheExpiryRepository) app.cacheExpiryRepository.get()), (ParkDataStore) app.parkDataStore.get(),
                        tickets, location, AddCardContextUtils.requireMainDispatcher(), new WaitTimesRepository((ApiService) app.apiService.get()));
                return new PassesAndTicketsViewModel(navigator(), new WalletTicketsRepository(tickets), tickets, new WalletFlowStarter(tickets), (SnackbarController) retained.resourcesProvider.get(),
                        database.analyticsTracker(), location, new TopBarCoroutineScope(tickets), tickets, offers);
            }
            case 51:
                return new com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated.PasswordUpdatedViewModel(navigator());
            case 52:
                return new PayViewModel(navigator(), new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())),
                        (PaymentRepository) app.paymentRepositoryProvider.get(), app.getUserManager());
            case 53: {
                // media goes to CachePoiVideoUseCase and, through two lazyOf wrappers that already
                // hold it, to two more parameters. remoteConfig and the park view's
                // renviDexRepository also feed the CapacityRepositoryImpl, whose wallet repository
                // is a fresh one from walletRepository().
                ParkInfoProvider park = parkInfoProvider();
                PoiRepository pois = new PoiRepository((CedarFairDatabase) app.database.get(), (SearchFilterStore) app.searchFilterActions.get());
                LocationListener location = (LocationListener) app.locationListenerProvider.get();
                RemoteConfigRepository remoteConfig = app.getParkService();
                MediaCarouselRepository media = (MediaCarouselRepository) retained.mediaCarouselProvider.get();
                // The loader takes the park view's hours, cast to OperatingHoursRepository,
                // together with a SignatureEventLoader over the user manager and the Json from
                // rawProvider15.
                OperatingHoursLoader hours = new OperatingHoursLoader((OperatingHoursRepository) park.operatingHoursRepository, new SignatureEventLoader(app.getUserManager(), (Json) app.rawProvider15.get()));
                return new PoiDetailsViewModel(navigator(), new CachePoiVideoUseCase(media), pois, LazyKt.lazyOf(media), hours, new CheckSignInStatus(app.createAccountStore()), handle, location,
                        new DistanceCalculator(), LazyKt.lazyOf(media), park, new FavouritesRepository((ApiService) app.apiService.get(), (CedarFairDatabase) app.database.get(), app.createAccountStore()),
                        (SnackbarController) retained.resourcesProvider.get(), remoteConfig,
                        new CapacityRepositoryImpl(remoteConfig, park.renviDexRepository, walletRepository(), location),
                        new DelegateHolder((PaymentRepository) app.paymentRepositoryProvider.get()), app.createAccountStore(), AttractionsFlowKt.attractionsById(remoteConfig, park),
                        AppComponent.createCoordinateAnnotationLayer(app), new FoodOrderingRepositoryImpl(),
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())), new LinkHandler(context()));
            }
            case 54:
                return new PrivacyPolicyViewModel(navigator());
            case 55:
                // ProductDetails and ProductList both take createDataRepository(app); the details
                // screen also gets an AccountCoroutineScope over the park service.
                return new com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel(navigator(), new LinkHandler(context()), handle,
                        AppComponent.createDataRepository(app), new account.AccountCoroutineScope(app.getParkService()));
            case 56:
                return new com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel(navigator(), new links.LinkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(app.application)), handle,
                        AppComponent.createDataRepository(app));
            case 57:
                return new ProfileViewModel(navigator(), new ProfileRepository(app.createAccountStore()), walletRepository(), (SnackbarController) retained.resourcesProvider.get(),
                        new EventTracker((FirebaseCrashlytics) app.credentialStore.get()));
            case 58:
                // The two password-reset screens take the same three kinds of argument: navigator,
                // sync coordinator and snackbar controller.
                return new ResetPasswordUpdateViewModel(navigator(), AppComponent.createSyncCoordinator(app), (SnackbarController) retained.resourcesProvider.get());
            case 59:
                return new ResetPasswordVerificationViewModel(navigator(), AppComponent.createSyncCoordinator(app), (SnackbarController) retained.resourcesProvider.get());
            case 60: {
                // The API binding is used here as the cart (DependencyPairProvider). It fills the
                // cart parameter, the DelegateHolder and the PaymentSubmitter, which also takes
                // payments, and payments is passed once more at the end.
                DependencyPairProvider cart = (DependencyPairProvider) app.apiService.get();
                PaymentRepository payments = (PaymentRepository) app.paymentRepositoryProvider.get();
                return new ReviewOrderViewModel(navigator(), cart, new FetchUserProfile(app.createAccountStore()), app.getUserManager(), new DelegateHolder(cart, 31),
                        (SnackbarController) retained.resourcesProvider.get(), new PaymentSubmitter(payments, cart), (PlatformEventListener) app.platformEventListener.get(), app.getUserManager(), payments);
            }
            case 61: {
                ParkInfoProvider park = parkInfoProvider();
                // SUFL products come from SuflProductsFlowKt over createApiConfig and the park
                // service; this case also hands the view model the application context itself.
                return new com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel(navigator(), AppComponent.createSyncService(app), AppComponent.createCoordinateAnnotationLayer(app),
                        AttractionsFlowKt.attractionsOf(app.getParkService(), park), SuflProductsFlowKt.suflProductsOf(AppComponent.createApiConfig(app), app.getParkService()),
                        ApplicationContextModule_ProvideContextFactory.provideContext(app.application));
            }
            case 62: {
                ParkInfoProvider park = parkInfoProvider();
                RemoteConfigRepository remoteConfig = app.getParkService();
                // The attractions flow is made once and shared by the search history repository
                // and the view model; payments is shared by a DelegateHolder and a
                // CartRemoteRepository.
                kotlinx.coroutines.flow.Flow attractions = AttractionsFlowKt.attractionsOf(remoteConfig, park);
                PaymentRepository payments = (PaymentRepository) app.paymentRepositoryProvider.get();
                return new com.zenvinix.mobile.cedarfair.view.search.SearchViewModel(navigator(), park, (OperatingHoursRepository) park.operatingHoursRepository,
                        new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())), new DistanceCalculator(),
                        (LocationListener) app.locationListenerProvider.get(), new searchhistory.SearchHistoryRepository(attractions, (SearchFilterStore) app.searchFilterActions.get()),
                        AppComponent.createSyncService(app), new DelegateHolder(payments), (PlatformEventListener) app.platformEventListener.get(), new CartRemoteRepository(payments),
                        app.getUserManager(), attractions, AppComponent.createCoordinateAnnotationLayer(app), remoteConfig);
            }
            case 63:
                return new com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel(navigator(), handle,
                        new storage.PreferencesSourceImpl(() -> ((SharedPrefsStore) app.sessionManager.get()).getPreferences()), walletRepository(),
                        AddCardContextUtils.requireMainDispatcher());
            case 64: {
                // The manager's first and fourth fields are assigned before it is passed on, so
                // the view model and the AccountDataStore built on it already see the profile
                // repository and the ProductUpgradeRepository over the dependency holder's client.
                store.sync.ProductUpgradeManager upgrades = new store.sync.ProductUpgradeManager();
                upgrades.first = new ProfileRepository(app.createAccountStore());
                upgrades.fourth = new remote.ProductUpgradeRepository(((app.network2.ContentRepository) app.dependencyHolder.get()).getClient());
                return new com.zenvinix.mobile.cedarfair.tordaren.view.selectticket.SelectTicketViewModel(navigator(), (DependencyPairProvider) app.apiService.get(),
                        AppComponent.createSyncCoordinator(app), upgrades, new AccountDataStore(upgrades));
            }
            case 65: {
                DependencyPairProvider cart = (DependencyPairProvider) app.apiService.get();
                // The one cart binding fills four parameters of the shopping-cart view model.
                return new ShoppingCartViewModel(cart, cart, cart, navigator(), new CheckSignInStatus(app.createAccountStore()), (SnackbarController) retained.resourcesProvider.get(),
                        cart, (PaymentRepository) app.paymentRepositoryProvider.get(), app.getUserManager());
            }
            case 66:
                // The sign-in view model is handed Kotlin's IO dispatcher along with a
                // SessionRepository over the account store.
                return new SignInViewModel(AppComponent.createSyncCoordinator(app), new SessionRepository(app.createAccountStore()), navigator(),
                        (SnackbarController) retained.resourcesProvider.get(), handle, (AnalyticsDispatcher) app.platformEventListener.get(), Dispatchers.getIO());
            case 67:
                return new SignUpViewModel(navigator(), handle, new SignUpRepository(app.createAccountStore()), (SnackbarController) retained.resourcesProvider.get(),
                        new SignUpConfig(), new ErrorMessages());
            case 68:
                // Splash takes no navigator; it gets the park service, a DataRepository over it
                // and a SignatureEventLoader.
                return new com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel(app.getParkService(), new app.util.DataRepository(app.getParkService()),
                        new SignatureEventLoader(app.getUserManager(), (Json) app.rawProvider15.get()));
            case 71:
                return new TermsAndConditionsViewModel(navigator());
            case 72: {
                TicketRepository tickets = walletRepository();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.application);
                // As in case 63, a lambda defers the session manager's preferences read to each
                // call; the local context here only builds the LinkHandler.
                return new TicketDetailViewModel(navigator(), handle, new PassRepository(tickets), () -> ((SharedPrefsStore) app.sessionManager.get()).getPreferences(),
                        tickets, AddCardContextUtils.requireMainDispatcher(), new WalletTicketsRepository(tickets), (PlatformEventListener) app.platformEventListener.get(),
                        new checkout.CheckoutRepository((PaymentRepository) app.paymentRepositoryProvider.get()),
                        (SnackbarController) retained.resourcesProvider.get(), app.getUserManager(), (LocationListener) app.locationListenerProvider.get(), app.getParkService(),
                        new LinkHandler(context));
            }
            case 73:
                // A DelegateHolder wraps the event repository, and resources come from the
                // application context.
                return new com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel(navigator(),
                        new app.adapter.DelegateHolder(new eventsource.EventRepositoryImpl((app.network2.ContentRepository) app.dependencyHolder.get(), app.getParkService())),
                        ApplicationContextModule_ProvideContextFactory.provideContext(app.application).getResources(), app.getParkService());
            case 74:
                return new com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel(navigator(), handle, app.getParkService(), AppComponent.createApiConfig(app), new LinkHandler(context()));
            case 75:
                // Verification takes its own wallet repository and the park store binding.
                return new com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel(navigator(), handle, walletRepository(),
                        (ParkDataStore) app.parkDataStore.get(), app.getUserManager());
            case 76:
                // The wallet root takes no navigator: it gets sign-in status, user manager,
                // payments, handle and a fresh wallet repository.
                return new com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel(new CheckSignInStatus(app.createAccountStore()), app.getUserManager(),
                        (PaymentRepository) app.paymentRepositoryProvider.get(), handle, walletRepository());
            case 69: {
                // Placed after 76 but reached only by id 69. A park view is built just to lend its
                // renviDexRepository to the OfferRepository, and the view model gets a new
                // TopBarDataStoreImpl of its own.
                RemoteConfigRepository remoteConfig = app.getParkService();
                OfferRepository offers = new OfferRepository(AppComponent.createApiConfig(app), remoteConfig, app.getUserManager(), parkInfoProvider().renviDexRepository,
                        (ParkDataStore) app.parkDataStore.get(), walletRepository(), (LocationListener) app.locationListenerProvider.get(), AddCardContextUtils.requireMainDispatcher(),
                        new WaitTimesRepository((ApiService) app.apiService.get()));
                return new com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListViewModel(navigator(), new app.datastore.TopBarDataStoreImpl(context()), offers,
                        remoteConfig, new AnalyticsTracker((AnalyticsDispatcher) app.platformEventListener.get(), new CheckSignInStatus(app.createAccountStore())));
            }
            case 70: {
                // Id 70 builds its OfferRepository the same way as id 69; the API binding, cast to
                // DependencyPairProvider, serves as the cart and as the source of the ticket
                // purchaser.
                RemoteConfigRepository remoteConfig = app.getParkService();
                OfferRepository offers = new OfferRepository(AppComponent.createApiConfig(app), remoteConfig, app.getUserManager(), parkInfoProvider().renviDexRepository,
                        (ParkDataStore) app.parkDataStore.get(), walletRepository(), (LocationListener) app.locationListenerProvider.get(), AddCardContextUtils.requireMainDispatcher(),
                        new WaitTimesRepository((ApiService) app.apiService.get()));
                DependencyPairProvider cart = (DependencyPairProvider) app.apiService.get();
                return new com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel(navigator(), new purchase.TicketPurchaser(cart), (SnackbarController) retained.resourcesProvider.get(),
                        cart, offers, handle, AppComponent.createSyncCoordinator(app));
            }
            default:
                // Every id without a case above ends here, and the AssertionError carries the id,
                // so a provider field with no matching case fails only when its get() is first
                // called.
                throw new AssertionError(this.id);
            }
        }
    }
}
