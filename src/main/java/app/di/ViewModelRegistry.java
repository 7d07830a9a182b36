/*
 * Serves as the per-activity Hilt component, built by FeatureComponent's builder for one Activity.
 * It fills MainActivity's injected fields from application-wide providers, from the retained
 * component's shared navigator and snackbar controller, and from objects built anew for each
 * injection. It also gives Hilt's view-model support the fixed set of view-model class names and a
 * view-model component builder over the same application and retained components. The constructor
 * assigns all fields before creating the activity-scoped provider.
 */
package app.di;

import android.app.Activity;

import app.analytics.events.PlatformEventListener;
import app.root.ActivityEntryPoint;
import app.snackbar.SnackbarController;

import appconfig.AppConfigProvider;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import deeplink.DeepLinkHandler;

import deeplinkapi.DeepLinkManager;

import location.LocationListener;

import navigation.NavigationDispatcher;

import parksignature.ParkSignatureResume;

import platformlink.PlatformDeepLink;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponent;

import componentsupport.FactoryEntry;

import javax.inject.Provider;

public final class ViewModelRegistry implements ActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FactoryEntry, ActivityComponent, GeneratedComponent {
   public final AppComponent appComponent;
   public final Activity activity;
   /**
    * The retained component; its navigator and snackbar providers are shared by every activity
    * built from it.
    */
   public final FeatureComponent kitComponent;
   public final Provider provider;

   public ViewModelRegistry(AppComponent appComponent, FeatureComponent kitComponent, Activity activity) {
      this.appComponent = appComponent;
      this.kitComponent = kitComponent;
      this.activity = activity;
      // The fields are set first because this component is passed into the provider; DoubleCheck
      // builds the activity-scoped object once, on first get().
      this.provider = DoubleCheck.provider(new ActivityScopedProvider(appComponent, kitComponent, this, 0, 0));
   }

   /**
    * A new set is built on each call, in insertion order. The seventh and later names come from
    * the array through ImmutableSet.of's varargs form. A view model left out of this set is
    * unknown to the factories built below.
    */
   public final ImmutableSet viewModelClassNames() {
      return ImmutableSet.of("com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel", "com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel", "com.zenvinix.mobile.cedarfair.view.account.AccountViewModel", "com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel", "com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel", new String[]{"com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel", "com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraViewModel", "com.zenvinix.mobile.cedarfair.view.boradingpass.BoardingPassViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.BrowseProductsViewModel", "com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel", "com.zenvinix.mobile.cedarfair.core.ui.calendar.CfCalendarViewModel", "com.zenvinix.mobile.cedarfair.view.common.components.topbar.CfTopBarViewModel", "com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel", "com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel", "com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel", "com.zenvinix.mobile.cedarfair.tordaren.view.confirmation.ConfirmationViewModel", "com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel", "com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel", "com.zenvinix.mobile.cedarfair.core.ui.helper.DebuggableLocationViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel", "com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel", "com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel", "com.zenvinix.mobile.cedarfair.wallet.error.ErrorStateViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel", "com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixViewModel", "com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel", "com.zenvinix.mobile.cedarfair.view.more.faq.FaqViewModel", "com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel", "com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordViewModel", "com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel", "com.zenvinix.mobile.cedarfair.view.home.HomeViewModel", "com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio.TalviLioViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel", "com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel", "com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel", "com.zenvinix.mobile.cedarfair.view.messagecenter.MessageCenterViewModel", "com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel", "com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel", "com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel", "com.zenvinix.mobile.cedarfair.view.more.myrewards.MyRewardsViewModel", "com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel", "com.zenvinix.mobile.cedarfair.view.more.offers.OffersViewModel", "com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation.OrderConfirmationViewModel", "com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel", "com.zenvinix.mobile.cedarfair.view.parkselector.ParkSelectorViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel", "com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated.PasswordUpdatedViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel", "com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel", "com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel", "com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel", "com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel", "com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel", "com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel", "com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel", "com.zenvinix.mobile.cedarfair.view.search.SearchViewModel", "com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel", "com.zenvinix.mobile.cedarfair.tordaren.view.selectticket.SelectTicketViewModel", "com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel", "com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel", "com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel", "com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListViewModel", "com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel", "com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel", "com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel", "com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel", "com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel", "com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel", "com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel"});
   }

   /**
    * MainActivity's @Inject fields: the navigator and snackbar controller of the retained component, the app's event
    * listener and location, and the classes built for the activity (payment repository, deep-link handlers, park
    * config repository, operating-hours loader).
    */
   @Override
   public void injectMainActivity(MainActivity mainActivity) {
      // The retained Navigator (kind 1), so navigation state survives configuration changes of
      // this activity.
      mainActivity.setNavigationDispatcher((NavigationDispatcher) this.kitComponent.secondProvider.get());
      // The same SnackbarController is handed to every activity of this retained component.
      mainActivity.setSnackbarController((SnackbarController) this.kitComponent.resourcesProvider.get());
      mainActivity.setPlatformEventListener((PlatformEventListener) this.appComponent.platformEventListener.get());
      // New for each injection; this object and AppConfigProvider are not shared with other
      // activities.
      mainActivity.setParkSignatureResume(new ParkSignatureResume());
      mainActivity.setLocationListener((LocationListener) this.appComponent.locationListenerProvider.get());
      mainActivity.setAppConfigProvider(new AppConfigProvider());
      // Given the application context, so the manager does not keep this Activity reachable.
      mainActivity.setDeepLinkManager(new DeepLinkManager(this.activity.getApplicationContext()));
      DeepLinkHandler deepLinkHandler = new DeepLinkHandler();
      // One handler instance is both injected directly and wrapped by PlatformDeepLink, so both
      // paths act on the same handler.
      mainActivity.setDeepLinkHandler(deepLinkHandler);
      mainActivity.setPlatformDeepLink(new PlatformDeepLink(deepLinkHandler));
      mainActivity.setParkConfigRepository(this.appComponent.getParkService());
      mainActivity.setPaymentRepository((payment.data.PaymentRepository) this.appComponent.paymentRepositoryProvider.get());
      // The loader is composed here: the app-wide operating-hours repository plus a new
      // SignatureEventLoader built from the user manager and the Json instance from rawProvider15.
      mainActivity.setOperatingHoursLoader(new app.venue.OperatingHoursLoader((app.operatinghours.OperatingHoursRepository) this.appComponent.operatingHoursRepositoryProvider.get(), new app.venue.SignatureEventLoader(this.appComponent.getUserManager(), (kotlinx.serialization.json.Json) this.appComponent.rawProvider15.get())));
   }

   /** Hilt's view-model factory for this activity: the view models named above, built by the view-model component. */
   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new name set and a new component builder; neither is cached.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassNames(), new gj.ViewModelComponentBuilder(this.appComponent, this.kitComponent));
   }

   /** What hiltViewModel() asks of the activity in a nav destination: the same view models and component builder. */
   @Override
   public java.util.Set<String> getViewModelKeys() {
      // Returns the same names as the factory above, so both lookup paths agree on which view
      // models exist.
      return viewModelClassNames();
   }

   @Override
   public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The builder receives only the application and retained components, so view models cannot
      // reach this registry or its activity-scoped provider.
      return new gj.ViewModelComponentBuilder(this.appComponent, this.kitComponent);
   }
}
