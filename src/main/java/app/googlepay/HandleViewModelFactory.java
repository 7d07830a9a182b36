/*
 * Creates ViewModels from a SavedStateHandle in one of two modes, fixed by which constructor ran.
 * The payment constructor sets kind 0, and create then builds a PromoCode view model from the
 * stored PaymentMethod and GooglePayConfig. The router constructor sets kind 1, and create then
 * resolves the requested class through a dependency component. On that path it gives the handle
 * and a new lifecycle to the component builder, fills a map of 77 class names to providers, and
 * looks up the requested class name. The two untyped fields are cast per kind, so their contents
 * must match the constructor that set the kind.
 */
package app.googlepay;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.collect.MapBuilder;
import app.common.ArgumentChecks;
import app.component.PaymentMethodHolder;
import app.di.AppComponent;
import app.di.AppViewModelComponent;
import app.di.FeatureComponent;
import app.hash.HashUtils;
import app.inject.InstanceProvider;
import app.shared.AppViewModelComponentBuilder;
import app.util2.CoroutineLauncher;
import app.vmbuilder.ComponentBuilder;
import app.vmfactory.ViewModelFactoryRouter;
import app.vmfactory.ViewModelLifecycle;
import app.vmfactory.ViewModelMapEntryPoint;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

public final class HandleViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Holds the GooglePayConfig for kind 0 and the ViewModelFactoryRouter for kind 1.
     */
    public final Object second;
    /**
     * Holds the PaymentMethod for kind 0. For kind 1 it holds the ComponentBuilder, which create
     * casts to AppViewModelComponentBuilder and writes into on every call.
     */
    public final Object first;
    /**
     * Set only by the constructors, to 0 or 1; create switches on it, and any value other than 0
     * takes the component path.
     */
    public final int kind;

    /**
     * Component-path constructor: stores the router and builder and sets kind 1, passing no owner
     * or default arguments to the superclass.
     */
    public HandleViewModelFactory(ViewModelFactoryRouter router, ComponentBuilder builder) {
        this.kind = 1;
        this.second = router;
        this.first = builder;
    }

    /**
     * The saved-state factory calls this with a key, the requested class and a handle scoped to
     * the new view model. Neither branch uses the key, and the kind-0 branch also ignores the
     * class, so it returns a PromoCode whatever class was asked for.
     */
    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        switch (this.kind) {
            case 0:
                // Kotlin null check, so a missing handle fails here and not later inside
                // PromoCode.
                Intrinsics.checkNotNullParameter(handle, "handle");
                // The PaymentMethod is wrapped in a PaymentMethodHolder, which PromoCode later
                // casts back from its delegate to read the payment type. The GooglePayConfig is
                // passed on as given.
                return new PromoCode(handle, new PaymentMethodHolder((PaymentMethod) this.first), (GooglePayConfig) this.second);
            default:
                // A new lifecycle is made for each created view model; it is tied to that view
                // model's clearing further down.
                ViewModelLifecycle lifecycle = new ViewModelLifecycle();
                // The stored builder must be an AppViewModelComponentBuilder, because its concrete
                // fields are written next; any other ComponentBuilder type throws
                // ClassCastException here.
                AppViewModelComponentBuilder builder = (AppViewModelComponentBuilder) ((ComponentBuilder) this.first);
                // These getClass() calls act as null checks on the builder and the handle, so a
                // null throws NullPointerException before the builder is changed.
                builder.getClass();
                handle.getClass();
                // Writing the handle and lifecycle onto the shared builder replaces whatever an
                // earlier create call on this factory left there.
                builder.savedStateHandle = handle;
                builder.lifecycle = lifecycle;
                // A component is built from the builder's app and feature components plus this
                // handle. CoroutineLauncher.getEntryPoint returns it as a ViewModelMapEntryPoint,
                // and it is cast back to AppViewModelComponent so the provider fields below can be
                // read directly.
                AppViewModelComponent component = (AppViewModelComponent) (ViewModelMapEntryPoint) CoroutineLauncher.getEntryPoint(ViewModelMapEntryPoint.class, new AppViewModelComponent((AppComponent) builder.appComponent, (FeatureComponent) builder.featureComponent, handle));
                // Null check on the component before its provider fields are read.
                component.getClass();
                // The expected size of 77 equals the number of put calls below; checkNonNegative
                // throws only on a negative size. To add a view model, add a provider field on the
                // component and a put with the exact class name, and keep this number in step.
                ArgumentChecks.checkNonNegative(77, "expectedSize");
                MapBuilder mapBuilder = new MapBuilder(77);
                // Each key is a fully qualified view model class name, compared later with
                // cls.getName(); each value is that view model's provider on the component. Only
                // the matched provider's get is called, so building the map does not create the
                // other view models.
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel", component.aboutThisAppViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel", component.accountConfirmationViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.account.AccountViewModel", component.accountViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel", component.addPassHowToExampleViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel", component.addPassOrTicketViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel", component.addStoredCardViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel", component.attractionsListViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraViewModel", component.barcodeCameraViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.boradingpass.BoardingPassViewModel", component.boardingPassViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.BrowseProductsViewModel", component.browseProductsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel", component.cfBottomBarViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.core.ui.calendar.CfCalendarViewModel", component.cfCalendarViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.common.components.topbar.CfTopBarViewModel", component.cfTopBarViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel", component.cfTopNavigationViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel", component.changeMailViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel", component.changePasswordViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.tordaren.view.confirmation.ConfirmationViewModel", component.confirmationViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel", component.contactFormViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel", component.contactUsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.core.ui.helper.DebuggableLocationViewModel", component.debuggableLocationViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel", component.deleteStoredCardViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel", component.calsaRioViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel", component.editProfileViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel", component.editStoredCardViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.error.ErrorStateViewModel", component.errorStateViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel", component.eventDetailsViewModelProvider);
                // Keys must match the class name exactly, letter case included; a misspelt key
                // leaves its view model unreachable and leads to the IllegalStateException below.
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel", component.valviLixViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixViewModel", component.zalveRixViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel", component.exploreViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.more.faq.FaqViewModel", component.faqViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel", component.filtersViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel", component.findMyParkingSpotViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordViewModel", component.forgotPasswordViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel", component.funPixViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.home.HomeViewModel", component.homeViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio.TalviLioViewModel", component.talviLioViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel", component.iWantToViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel", component.lookupViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel", component.mediaCarouselFullscreenVideoViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.messagecenter.MessageCenterViewModel", component.messageCenterViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel", component.mfoViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel", component.moreViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel", component.myFavouritesViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.more.myrewards.MyRewardsViewModel", component.myRewardsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel", component.notFoundViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.more.offers.OffersViewModel", component.offersViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation.OrderConfirmationViewModel", component.orderConfirmationViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel", component.orderSummaryViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.parkselector.ParkSelectorViewModel", component.parkSelectorViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel", component.passPerksViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel", component.passesAndTicketsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated.PasswordUpdatedViewModel", component.passwordUpdatedViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel", component.payViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel", component.poiDetailsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel", component.privacyPolicyViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel", component.productDetailsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel", component.productListViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel", component.profileViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel", component.resetPasswordUpdateViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel", component.resetPasswordVerificationViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel", component.reviewOrderViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel", component.searchMapViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.search.SearchViewModel", component.searchViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel", component.beldaVexShareViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.tordaren.view.selectticket.SelectTicketViewModel", component.selectTicketViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel", component.shoppingCartViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel", component.signInViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel", component.signUpViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel", component.splashViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListViewModel", component.suflListViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel", component.suflViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel", component.termsAndConditionsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel", component.ticketDetailViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel", component.upcomingEventsViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel", component.telneDorViewModelProvider);
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel", component.verificationPassViewModelProvider);
                // This is the 77th and last entry, which matches the expected size given to the
                // map.
                mapBuilder.put("com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel", component.walletViewModelProvider);
                // Lookup uses Class.getName(), so a nested class would need its binary name with
                // '$' as the key. A class not in the map gives null.
                InstanceProvider provider = (InstanceProvider) mapBuilder.build().get(cls.getName());
                if (provider != null) {
                    // The provider's output is cast to ViewModel, so a provider that returns
                    // another type throws ClassCastException here.
                    ViewModel viewModel = (ViewModel) provider.get();
                    // Registering notifyCleared as a Closeable makes the framework call it when
                    // this view model is cleared. That ties the new lifecycle to the view model's
                    // end.
                    Closeable closeable = lifecycle::notifyCleared;
                    viewModel.addCloseable(closeable);
                    return viewModel;
                }
                // Asking for a class that has no entry is a hard failure; the message names the
                // class and says it was expected in the view model map.
                throw new IllegalStateException(HashUtils.appendClassName(cls, new StringBuilder("Expected the @HiltViewModel-annotated class '"), "' to be available in the multi-binding of @HiltViewModelMap but none was found."));
        }
    }

    /**
     * Payment-path constructor: it passes the owner to the superclass for saved state with no
     * default arguments. It sets kind 0, stores the payment method in first and the config in
     * second, and create reads them in that order.
     */
    public HandleViewModelFactory(SavedStateRegistryOwner owner, PaymentMethod paymentMethod, GooglePayConfig config) {
        super(owner, null);
        this.kind = 0;
        this.first = paymentMethod;
        this.second = config;
    }
}
