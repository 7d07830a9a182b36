/*
 * Holds one zero-argument callback type that runs one of thirty bodies, chosen by id, over the two
 * captured objects first and second. Bodies 0 to 3 build log text, bodies 4 to 7 push values into
 * form-url encoders, and the rest either wrap captured data in a UI event for a captured callback
 * or start coroutines for a view model. Each body casts first and second to its own expected
 * types. The id and argument types must therefore be paired correctly when the object is created,
 * or invoke fails with a ClassCastException.
 */
package app.continuation;

import aws.smithy.kotlin.runtime.serde.SerializationException;

import app.account.AccountInitSuspend;
import app.cart.AddItemRequest;
import app.cart.actions.ShoppingCartStarter;
import app.checkout.reviewOrder.ReviewOrderSuspend;
import app.checkout.screens.OnCreateAccountClick;
import app.checkout.screens.OrderSummaryState;
import app.coroutines.CoroutineLauncher;
import app.credentials.CredentialsRequest;
import app.credentials.NamedCredentialsSource;
import app.credentials.ProcessSource;
import app.credentials.SsoLegacySource;
import app.credentials.SsoSessionSource;
import app.credentials.StaticCredentialsSource;
import app.credentials.WebIdentitySource;
import app.experiment.BoolHashUtils;
import app.formencoding.FormBuilder;
import app.formencoding.FormEncoder;
import app.formencoding.FormPair;
import app.formencoding.FormValue;
import app.io.OutputSink;
import app.items.ActionableItem;
import app.items.OnActionableItemClick;
import app.monitor.MonitorTarget;
import app.park.Park;
import app.poidetails.CredentialsSource;
import app.productlist.OnItemClick;
import app.productlist.ProductListItem;
import app.productlist.ProductSummary;
import app.location.LocationServices;
import app.location.LocationServicesImpl;
import app.media.PoiVideo;
import app.media.carousel.MediaCarouselFullscreenVideoState;
import app.media.carousel.OnFullscreenClick;
import app.offers.OfferSelected;
import app.offers.OfferState;
import velvovo.PoiCategoryValueUiModel;
import app.region.RegionInfo;
import app.root.MainActivityParkSuspend;
import app.state.StateUpdater;
import app.text.TextSinks;
import app.ui.compose2.AppComposables;
import app.ui.compose2.LaunchedJob;
import app.ui.event.PoiDetailsEventSuspend;
import app.uimodel.PopularRideUiModel;
import app.category.CategoryItem;
import app.home.LoadCategoryList;
import app.home.LoadMembershipStatus;
import app.home.LoadParkData;
import app.home.LoadRecentPasses;
import app.home.LoadTodayHours;
import app.home.ObserveAlerts;
import app.home.ObserveBannerFlow;
import app.home.ObserveMapData;
import app.home.ObserveSelectedPark;
import app.home.OnAddPassOrTicketClick;
import app.home.OnPoiClick;
import app.home.RefreshPassState;
import app.home.RefreshUserState;
import app.navigation.NavArgs;
import androidx.lifecycle.ViewModelKt;
import bottomnav.BottomNavItem;
import bottomnav.OnBottomNavItemClick;
import productdetails.ProductDetailsRequest;
import telnedor.ui.ComparisonRow;
import telnedor.ui.OnSelectProduct;
import telnedor.ui.ProductComparable;
import content.Link;
import content.MobileCta;
import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel;
import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel;
import com.zenvinix.mobile.cedarfair.router.MainActivity;
import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel;
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;

import java.time.LocalDate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Shared lambda class: the id selects which captured-argument body runs.
public final class ActionLambda implements Function0<Object> {
    /**
     * Selects the body that invoke runs; no range check is made, so any value other than 0 to 28,
     * including a negative one, runs the default body.
     */
    public final int id;
    /**
     * First captured argument; its type depends on id, for example a Function1 callback for id 13
     * but a RegionInfo for id 2, and some bodies ignore it.
     */
    public final Object first;
    /**
     * Second captured argument, typed per id like first; for id 13 it must be the LocalDate handed
     * to the callback.
     */
    public final Object second;

    /**
     * Stores the three values without checking them, so a wrong type for the given id only shows
     * up later as a cast failure inside invoke.
     */
    public ActionLambda(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Ids 0, 1 and 3 return a String and id 2 returns whatever formatError yields. Every other
     * body returns Unit or throws, so callers that use the result must know which id they built.
     */
    @Override
    public final Object invoke() {
        // Shared Unit value returned by every body that produces no text.
        Unit u = Unit.INSTANCE;

        switch (id) {
            // Only second is used here; first is ignored. A named source adds its name, so a
            // source named dev gives "Resolving credentials from named source dev". Any
            // CredentialsSource subtype not listed throws NoWhenBranchMatchedException, so a new
            // subtype needs its own branch here.
            case 0: {
                CredentialsRequest request = (CredentialsRequest) second;
                StringBuilder builder = new StringBuilder();
                builder.append("Resolving credentials from ");
                CredentialsSource source = request.source;
                String desc;
                if (source instanceof NamedCredentialsSource) {
                    desc = "named source " + ((NamedCredentialsSource) source).name;
                } else if (source instanceof StaticCredentialsSource) {
                    desc = "static credentials";
                } else if (source instanceof WebIdentitySource) {
                    desc = "web identity token";
                } else if (source instanceof SsoSessionSource) {
                    desc = "single sign-on (session)";
                } else if (source instanceof SsoLegacySource) {
                    desc = "single sign-on (legacy)";
                } else if (source instanceof ProcessSource) {
                    desc = "process";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                builder.append(desc);
                return builder.toString();
            }

            // Builds the text from the region string and RegionInfo's toString and keeps the
            // trailing space, so region us-east-1 yields "resolved region (us-east-1) from "
            // followed by that text and a space.
            case 1: {
                String region = (String) first;
                RegionInfo regionInfo = (RegionInfo) second;
                return ("resolved region (" + region + ") from " + regionInfo + " ");
            }

            // Writes the prefix "unable to load region from <info>: " into a builder, then passes
            // that builder and the error to formatError and returns its result unchanged.
            case 2: {
                RegionInfo regionInfo = (RegionInfo) first;
                Exception error = (Exception) second;
                StringBuilder builder = new StringBuilder();
                builder.append("unable to load region from ");
                builder.append(regionInfo);
                builder.append(": ");
                return BoolHashUtils.formatError(error, builder);
            }

            // Builds the message from the toString of the job and the target.
            case 3: {
                LaunchedJob job = (LaunchedJob) first;
                MonitorTarget target = (MonitorTarget) second;
                return (("Launched coroutine " + job) + " to monitor " + target);
            }

            // Writes one Double entry of a form-encoded collection. A null entry throws
            // SerializationException because form-url encoding has no way to mark a gap. The
            // number goes through Double.toString straight to the form value's sink, so 2.5
            // becomes "2.5" and 3.0 becomes "3.0", not "3".
            case 4: {
                Double value = (Double) first;
                FormEncoder encoder = (FormEncoder) second;
                if (value == null) {
                    throw new SerializationException("sparse collections are not supported by form-url encoding");
                }
                Double number = value;
                FormValue formValue = encoder.formValue;
                OutputSink sink = formValue.sink;
                // Fails at once if the form value holds no sink, before any text is written.
                Intrinsics.checkNotNullParameter(sink, "$this$write");
                TextSinks.write(sink, number.toString());
                return u;
            }

            // Same null rule as id 4, but the String entry goes through encoder.addValue instead
            // of being written directly to the sink.
            case 5: {
                String value = (String) first;
                FormEncoder encoder = (FormEncoder) second;
                if (value == null) {
                    throw new SerializationException("sparse collections are not supported by form-url encoding");
                }
                encoder.addValue(value);
                return u;
            }

            // Unlike ids 4 and 5, no null check is made here; the value is passed to the builder
            // as it is.
            case 6: {
                FormBuilder builder = (FormBuilder) first;
                String value = (String) second;
                builder.addValue(value);
                return u;
            }

            // Only the pair's value reaches the builder; nothing else in the pair is used by this
            // body.
            case 7: {
                FormBuilder builder = (FormBuilder) first;
                FormPair pair = (FormPair) second;
                builder.addValue(pair.value);
                return u;
            }

            // Sends the singleton create-account event when the sign-up form is hidden. When the
            // form is shown, it sends the event only if every field is valid. A blocked click
            // returns Unit without any signal to the caller.
            case 8: {
                OrderSummaryState state = (OrderSummaryState) first;
                Function1 action = (Function1) second;
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(action, "$action");
                // With the sign-up form shown, every field has to be valid first.
                if (state.isSignUpFormVisible && (!state.firstName.isValid || !state.lastName.isValid || !state.birthday.isValid || !state.email.isValid || !state.password.isValid)) {
                    return u;
                }
                action.invoke(OnCreateAccountClick.INSTANCE);
                return u;
            }

            // Starts ReviewOrderSuspend in the captured scope with the default context and start
            // mode. The returned Job is dropped, so only cancelling coroutineScope stops it.
            case 9: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                ReviewOrderViewModel viewModel = (ReviewOrderViewModel) second;
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewOrderSuspend(viewModel, null));
                return u;
            }

            // Hands the captured request itself to the removal callback, so the callback receives
            // the same object the UI holds.
            case 10: {
                Function1 onRemoveItem = (Function1) first;
                AddItemRequest item = (AddItemRequest) second;
                Intrinsics.checkNotNullParameter(onRemoveItem, "$onRemoveItem");
                Intrinsics.checkNotNullParameter(item, "$item");
                onRemoveItem.invoke(item);
                return u;
            }

            // Same launch pattern as id 9, running ShoppingCartStarter in the captured scope.
            case 11: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                ShoppingCartViewModel viewModel = (ShoppingCartViewModel) second;
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShoppingCartStarter(viewModel, null));
                return u;
            }

            // The item may be null, and a null item is ignored. The callback itself must not be
            // null, so it is checked before the null test.
            case 12: {
                String item = (String) first;
                Function1 onItemClick = (Function1) second;
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                if (item == null) {
                    return u;
                }
                onItemClick.invoke(item);
                return u;
            }

            // Forwards the captured date to the date-selection callback.
            case 13: {
                Function1 onSelectDate = (Function1) first;
                LocalDate date = (LocalDate) second;
                Intrinsics.checkNotNullParameter(onSelectDate, "$onSelectDate");
                Intrinsics.checkNotNullParameter(date, "$date");
                onSelectDate.invoke(date);
                return u;
            }

            // Launches MainActivityParkSuspend in the scope obtained from the activity rather than
            // a captured scope, so the coroutine is tied to that activity.
            case 14: {
                MainActivity activity = (MainActivity) first;
                Park park = (Park) second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(park, "$park");
                kotlinx.coroutines.BuildersKt.launch(AppComposables.lifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainActivityParkSuspend(activity, park, null));
                return u;
            }

            // Wraps the captured product in OnSelectProduct before submitting it.
            case 15: {
                Function1 submitAction = (Function1) first;
                ProductComparable product = (ProductComparable) second;
                float rowHeight = ComparisonRow.ROW_HEIGHT;
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                Intrinsics.checkNotNullParameter(product, "$product");
                submitAction.invoke(new OnSelectProduct(product));
                return u;
            }

            // Starts AccountInitSuspend in the captured scope; the Job is not kept.
            case 16: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                AccountViewModel viewModel = (AccountViewModel) second;
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountInitSuspend(viewModel, null));
                return u;
            }

            // Submits the item's main destination instead of the item itself.
            case 17: {
                Function1 action = (Function1) first;
                BottomNavItem navItem = (BottomNavItem) second;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(navItem, "$navItem");
                action.invoke(new OnBottomNavItemClick(navItem.getMainDestination()));
                return u;
            }

            // Passes the captured list item itself to the click callback.
            case 18: {
                Function1 onItemClick = (Function1) first;
                ProductListItem item = (ProductListItem) second;
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                Intrinsics.checkNotNullParameter(item, "$item");
                onItemClick.invoke(item);
                return u;
            }

            // Only the category is null-checked before it is passed to onClick.
            case 19: {
                Function1 onClick = (Function1) first;
                PoiCategoryValueUiModel category = (PoiCategoryValueUiModel) second;
                Intrinsics.checkNotNullParameter(category, "$category");
                onClick.invoke(category);
                return u;
            }

            // Starts PoiDetailsEventSuspend in the captured scope, following the same pattern as
            // ids 9, 11 and 16.
            case 20: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                PoiDetailsViewModel viewModel = (PoiDetailsViewModel) second;
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PoiDetailsEventSuspend(viewModel, null));
                return u;
            }

            // The aspect ratio falls back to 0.0f when the state has no video, so a null poiVideo
            // sends OnFullscreenClick(0.0f).
            case 21: {
                Function1 action = (Function1) first;
                MediaCarouselFullscreenVideoState state = (MediaCarouselFullscreenVideoState) second;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(state, "$state");
                float aspectRatio = 0.0f;
                PoiVideo poiVideo = state.poiVideo;
                if (poiVideo != null) {
                    aspectRatio = poiVideo.aspectRatio;
                }
                action.invoke(new OnFullscreenClick(aspectRatio));
                return u;
            }

            // Registers the view model's state updater with location services. The cast means any
            // LocationServices that is not a LocationServicesImpl throws ClassCastException here.
            case 22: {
                ExploreViewModel viewModel = (ExploreViewModel) first;
                LocationServices locationServices = (LocationServices) second;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(locationServices, "$locationServices");
                StateUpdater stateUpdater = viewModel.stateUpdater;
                ((LocationServicesImpl) (locationServices)).register(stateUpdater);
                return u;
            }

            case 23: {
                Function1 submitAction = (Function1) first;
                PopularRideUiModel model = (PopularRideUiModel) second;
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                Intrinsics.checkNotNullParameter(model, "$model");
                submitAction.invoke(new OnPoiClick(model.fimsId));
                return u;
            }

            // Home screen start-up. Every coroutine is launched in the view model's scope, so
            // clearing the view model cancels them all. Each launch returns without waiting, so
            // the order of the calls fixes only the start order, not when each one finishes.
            case 24: {
                androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) first;
                HomeViewModel viewModel = (HomeViewModel) second;
                Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                String barcode = (String) NavArgs.get(navBackStackEntry.b(), "result_barcode");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveSelectedPark(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadParkData(viewModel, null));
                // Exactly one refresh runs: with a barcode argument, the pass state for that
                // barcode is refreshed; without one, the user state is refreshed with a false
                // flag.
                if (barcode != null) {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPassState(viewModel, barcode, null));
                } else {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshUserState(false, viewModel, null));
                }
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTodayHours(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCategoryList(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMembershipStatus(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadRecentPasses(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveAlerts(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveBannerFlow(viewModel, null));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveMapData(viewModel, null));
                // Read after the launches. A scanned barcode is sent as an add-pass-or-ticket
                // event through the view model's handler, synchronously within this call.
                String scannedBarcode = (String) NavArgs.get(navBackStackEntry.b(), "result_scanned_barcode");
                if (scannedBarcode != null) {
                    OnAddPassOrTicketClick event = new OnAddPassOrTicketClick(scannedBarcode);
                    viewModel.actionHandler.invoke(event);
                }
                return u;
            }

            // A call to action without a link does nothing; otherwise its link is submitted as a
            // product details request.
            case 25: {
                MobileCta mobileCta = (MobileCta) first;
                Function1 submitAction = (Function1) second;
                Intrinsics.checkNotNullParameter(mobileCta, "$mobileCta");
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                Link link = mobileCta.link;
                if (link == null) {
                    return u;
                }
                submitAction.invoke(new ProductDetailsRequest(link));
                return u;
            }

            // Passes the category itself to the category click callback.
            case 26: {
                Function1 onCategoryClick = (Function1) first;
                CategoryItem category = (CategoryItem) second;
                Intrinsics.checkNotNullParameter(onCategoryClick, "$onCategoryClick");
                Intrinsics.checkNotNullParameter(category, "$category");
                onCategoryClick.invoke(category);
                return u;
            }

            // Wraps the summary in OnItemClick before submitting it.
            case 27: {
                Function1 submitAction = (Function1) first;
                ProductSummary item = (ProductSummary) second;
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                Intrinsics.checkNotNullParameter(item, "$item");
                submitAction.invoke(new OnItemClick(item));
                return u;
            }

            // Submits only the offer held by the captured state, wrapped in OfferSelected.
            case 28: {
                Function1 submitAction = (Function1) first;
                OfferState suflProduct = (OfferState) second;
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                Intrinsics.checkNotNullParameter(suflProduct, "$suflProduct");
                submitAction.invoke(new OfferSelected(suflProduct.offer));
                return u;
            }

            // Runs for id 28 plus one and above, and for negative ids. It wraps the actionable
            // item in OnActionableItemClick for the callback.
            default: {
                Function1 action = (Function1) first;
                ActionableItem item = (ActionableItem) second;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(item, "$item");
                action.invoke(new OnActionableItemClick(item));
                return u;
            }
        }
    }
}
