/*
 * Bundles sixteen restartable composable calls behind one Function2, so a recompose scope can
 * re-run any of them with the Composer it supplies. Each instance keeps a branch number, up to
 * three captured arguments typed as Object, and the caller's changed flags; invoke casts the
 * arguments back and forwards them with that Composer. Indexes 0 to 14 pick a named branch, and
 * any other value falls to the stored-payment-method row. Two constructors fix the index for the
 * item-submit and change-mail branches, and the third takes it from the caller.
 */
package app.checkout.reviewOrder;

import android.content.Context;

import account.ChangeMailSheets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import app.changemail.ChangeMailState;

import app.events.EventItem;

import app.map.events.FindMyParkingSpotState;

import app.poidetails.PoiDetailsComponents;

import app.snackbar.SnackbarController;

import bottomnav.BottomNavigationState;

import catalog.ItemList;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;

import com.pelvirel.maplayr.model.map.Map;

import com.google.android.gms.maps.model.LatLng;

import components.FavouritesComponents;
import components.ParkingMapComponents;
import components.SignatureDialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import effects.ScreenEffects;

import favourites.MyFavouritesState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import location.FusedLocationSource;

import markers.MarkerStyle;

import navigation.Navigator;

import pager.PagerStateHolder;

import payment.StoredPaymentMethodRows;

import screens.BottomNavigationBars;
import screens.ItemSubmitScreens;
import screens.ReviewOrderScreens;

import selection.ItemSelection;

import sheets.BottomSheetController;

import signature.SignatureEvent;

import java.util.List;

public final class ReviewOrderLambda implements Function2 {
    /**
     * Chooses the branch in invoke and must agree with the types held in arg1 to arg3, because a
     * non-null argument of the wrong type makes that branch's cast throw ClassCastException.
     */
    public final int lambdaIndex;
    /**
     * The meaning of each captured argument depends on lambdaIndex, and some branches pass them to
     * the composable in an order other than arg1, arg2, arg3.
     */
    public final Object arg1;
    public final Object arg3;
    public final Object arg2;
    /**
     * Changed-flags value from the composable's first call, reused unchanged on every restart.
     */
    public final int flags;

    /**
     * Fixed to branch 5: items go into arg3 and submitAction into arg2, because that branch passes
     * arg3 as the second parameter and arg2 as the third.
     */
    public ReviewOrderLambda(ItemSelection selection, ItemList items, Function1 submitAction, int flags) {
        this.lambdaIndex = 5;
        this.arg1 = selection;
        this.arg3 = items;
        this.arg2 = submitAction;
        this.flags = flags;
    }

    /**
     * General form for every other branch; the caller supplies lambdaIndex and must place each
     * argument where the chosen case reads it.
     */
    public ReviewOrderLambda(Object arg1, Object arg2, Object arg3, int flags, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * Fixed to branch 10. The change-mail composable takes the action first, so action lives in
     * arg2 and state in arg1, matching the order case 10 reads them.
     */
    public ReviewOrderLambda(Function1 action, ChangeMailState state, BottomSheetController bottomSheetState, int flags) {
        this.lambdaIndex = 10;
        this.arg2 = action;
        this.arg1 = state;
        this.arg3 = bottomSheetState;
        this.flags = flags;
    }

    // Restarts the composable picked by lambdaIndex with the captured arguments; bit 1 forces recomposition
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch returns Unit because the composables produce nothing and Function2 needs an
        // Object result.
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaIndex) {
            case 0:
                ReviewOrderScreens.reviewOrderScreen((ReviewOrderState) this.arg1, (Function1) this.arg2, (FocusManager) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                ParkingMapComponents.titleButton((Modifier) this.arg1, (String) this.arg2, (Function0) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 2:
                ScreenEffects.screenEffects((Navigator) this.arg1, (SnackbarController) this.arg2, (Context) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 3:
                BottomNavigationBars.bottomNavigationBar((BottomNavigationState) this.arg1, (Function1) this.arg2, (String) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 4:
                SignatureDialogs.signatureDialog((SignatureEvent) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 5:
                ItemSubmitScreens.itemSubmitScreen((ItemSelection) this.arg1, (ItemList) this.arg3, (Function1) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 6:
                ParkingMapComponents.findMyParkingSpot((FindMyParkingSpotState) this.arg1, (Function1) this.arg2, (FusedLocationSource) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 7:
                ParkingMapComponents.mapMarker((LatLng) this.arg1, (String) this.arg2, (MarkerStyle) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 8:
                FavouritesComponents.favouritesPager((MyFavouritesState) this.arg1, (Function1) this.arg2, (PagerStateHolder) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 9:
                FavouritesComponents.favouritesList((List) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 10:
                // With flags 6 this calls changeMailSheet(arg2, arg1, arg3, composer,
                // updateChangedFlags(7)), since 6 | 1 is 7.
                ChangeMailSheets.changeMailSheet((Function1) this.arg2, (ChangeMailState) this.arg1, (BottomSheetController) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 11:
                PoiDetailsComponents.eventList((List) this.arg1, (Function1) this.arg2, (String) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 12:
                // Map here is the imported map-model type, not java.util.Map.
                PoiDetailsComponents.attractionAnnotations((List) this.arg1, (CoordinateAnnotationLayer) this.arg2, (Map) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 13:
                PoiDetailsComponents.titleTextCard((String) this.arg1, (String) this.arg2, (Function0) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 14:
                PoiDetailsComponents.eventCard((EventItem) this.arg1, (Function1) this.arg2, (String) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Catches every index outside 0 to 14, negatives included, so an unexpected
            // lambdaIndex lands in this branch and fails only if its casts do.
            default:
                StoredPaymentMethodRows.storedPaymentMethodRow((StoredPaymentMethod) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
