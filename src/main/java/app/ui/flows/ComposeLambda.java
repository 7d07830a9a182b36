/*
 * Holds up to five captured arguments and, when Compose calls it with a composer, casts them back
 * to the parameter types of one of four composable functions and calls that function again. The
 * constructors fix which slot each argument lives in, and invoke reads the slots back in the same
 * positions, so a constructor and its switch case have to agree. The stored flags are forwarded to
 * the target with the low bit set. The incoming changed integer is unboxed but not used.
 */
package app.ui.flows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;

import catalog.ProductMeta;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapUiSettings;

import events.AppEvent;

import forms.FormField;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.engine.ParkComposables;

import app.map.events.FindMyParkingSpotState;

import composables.PoiActionsKt;

import product.ProductInfo;

import app.ui.product.ProductScreens;

import app.screens.ScreenComposables;

import park.signature.SignatureEvent;

/**
 * Restart lambda shared by several composables; {@code classId} selects which one is re-invoked
 * with the captured arguments.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Flags captured from the original call; invoke ORs in 1 and passes the result through
     * updateChangedFlags as the target's changed argument.
     */
    public final int changedFlags;
    /**
     * 0 selects the expiry and CVC fields, 1 the signature row and 2 the product details; any
     * other value, including 3, selects the map content.
     */
    public final int classId;
    /**
     * The type held in each slot depends on classId, and a value of the wrong type only surfaces
     * as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Callers must place the arguments in the slots the chosen branch reads. For classId 0 that is
     * a FormField first, a StoredPaymentMethod second, a FocusManager third and two Function1
     * callbacks fourth and fifth.
     */
    public ComposeLambda(int changedFlags, int classId, Object first, Object second, Object third, Object fourth, Object fifth) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes classId to 2 and stores the callback in fourth and the status in fifth, the positions
     * from which case 2 reads them back.
     */
    public ComposeLambda(ProductInfo selectedProduct, List<ProductInfo> relatedCategories, ProductMeta meta, AppEvent status, Function1 submitAction, int changedFlags) {
        this.classId = 2;
        this.first = selectedProduct;
        this.second = relatedCategories;
        this.third = meta;
        this.fifth = status;
        this.fourth = submitAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes classId to 3, which invoke handles in its default branch. The action goes in fourth,
     * the settings in second, the camera state in third and the location in fifth.
     */
    public ComposeLambda(FindMyParkingSpotState state, Function1 action, MapUiSettings uiSettings, CameraPositionState cameraPositionState, LatLng defaultLocation, int changedFlags) {
        this.classId = 3;
        this.first = state;
        this.fourth = action;
        this.second = uiSettings;
        this.third = cameraPositionState;
        this.fifth = defaultLocation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer, because unboxing a null would throw, but its
        // value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0:
                FormField name = (FormField) this.first;
                StoredPaymentMethod method = (StoredPaymentMethod) this.second;
                FocusManager focusManager = (FocusManager) this.third;
                Function1 onCvcChange = (Function1) this.fourth;
                Function1 onFocusChanged = (Function1) this.fifth;
                // These Kotlin checks throw with the quoted parameter name. The FormField is not
                // checked, so a null one reaches the composable.
                Intrinsics.checkNotNullParameter(method, "$paymentMethod");
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(onCvcChange, "$onCvcChange");
                Intrinsics.checkNotNullParameter(onFocusChanged, "$onFocusChanged");
                // OR-ing in 1 sets the lowest changed bit, so flags of 6 become 7, before
                // updateChangedFlags adjusts them for the call.
                ScreenComposables.expiryAndCvcFields(name, method, focusManager, onCvcChange, onFocusChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                String str = (String) this.first;
                String packageName = (String) this.second;
                Integer num = (Integer) this.third;
                String str2 = (String) this.fourth;
                SignatureEvent signatureEvent = (SignatureEvent) this.fifth;
                // Only the name is checked here, so the package name, number, second string and
                // event may all be null.
                Intrinsics.checkNotNullParameter(str, "$name");
                PoiActionsKt.showSignatureRow(str, packageName, num, str2, signatureEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                ProductInfo selectedProduct = (ProductInfo) this.first;
                List<ProductInfo> relatedCategories = (List) this.second;
                ProductMeta meta = (ProductMeta) this.third;
                AppEvent status = (AppEvent) this.fifth;
                Function1 submitAction = (Function1) this.fourth;
                // selectedProduct and meta have no check and may be null when passed on.
                Intrinsics.checkNotNullParameter(relatedCategories, "$relatedCategories");
                Intrinsics.checkNotNullParameter(status, "$status");
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                ProductScreens.showProductDetails(selectedProduct, relatedCategories, meta, status, submitAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                FindMyParkingSpotState state = (FindMyParkingSpotState) this.first;
                Function1 action = (Function1) this.fourth;
                MapUiSettings uiSettings = (MapUiSettings) this.second;
                CameraPositionState cameraPositionState = (CameraPositionState) this.third;
                LatLng defaultLocation = (LatLng) this.fifth;
                // defaultLocation is the only argument in this branch without a null check.
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(uiSettings, "$uiSettings");
                Intrinsics.checkNotNullParameter(cameraPositionState, "$cameraPositionState");
                ParkComposables.MapContent(state, action, uiSettings, cameraPositionState, defaultLocation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        // Every branch returns Unit, because Function2 must produce a value.
        return Unit.INSTANCE;
    }
}
