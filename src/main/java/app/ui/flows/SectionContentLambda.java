/*
 * Holds the captured arguments of one of four composables and re-renders it when invoked with a
 * composer: an email field for kind 0, a product card for kind 1, a location preview for kind 2
 * and point-of-interest info for any other kind. Two constructors fix kind and a third takes it
 * from the caller. All of them fill the shared payload, first, second, third and callback slots,
 * which invoke casts back per kind. Both changedFlags and defaultFlags go with each call, but only
 * changedFlags gets bit 0 set.
 */
package app.ui.flows;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import app.poi2.PoiWithWaitTime;

import app.poidetails.PoiInfoScreen;

import app.screens.EmailFieldScreen;

import kotlin.jvm.internal.Intrinsics;

import base.FunctionBase;
import kotlin.Unit;

import focus.FocusManager;

import form.FormField;

import androidx.compose.ui.Modifier;

import mapview.LocationPreview;

import product.ProductCard;

import ui.text.TextResource;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class SectionContentLambda implements Function2 {
    public final FunctionBase callback;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object payload;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Sets kind 0. In this case callback holds the focus-change Function1 and third holds the
     * email-change Function1.
     */
    public SectionContentLambda(final Modifier payload, final FormField first, final boolean enabled, final FocusManager second, final Function1 third, final Function1 callback, final int changedFlags, final int defaultFlags) {
        this.kind = 0;
        this.payload = payload;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind comes from the caller, and this is the only way to reach kind 2 and the default branch.
     * callback must be a Function0 here, which both the kind 2 back action and the default item
     * click expect.
     */
    public SectionContentLambda(final Object payload, final Object first, final Object second, final Object third, final Function0 callback, final boolean enabled, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind 1, with the image function in first, the title in second, the subtitle in third
     * and the modifier in payload.
     */
    public SectionContentLambda(final Function2 first, final String second, final String third, final Function0 callback, final Modifier payload, final boolean enabled, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.payload = payload;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                final Function2 image = (Function2)this.first;
                final String title = (String)this.second;
                final String subtitle = (String)this.third;
                final Function0 onClick = (Function0)this.callback;
                final Modifier modifier = (Modifier)this.payload;
                final boolean enabled = this.enabled;
                final int changedFlags = this.changedFlags;
                final int defaultFlags = this.defaultFlags;
                Intrinsics.checkNotNullParameter((Object)image, "$image");
                Intrinsics.checkNotNullParameter((Object)title, "$title");
                Intrinsics.checkNotNullParameter((Object)subtitle, "$subtitle");
                Intrinsics.checkNotNullParameter((Object)onClick, "$onClick");
                // The modifier and enabled are passed without a check. The image, title, subtitle
                // and click action must be non-null to get this far.
                ProductCard.productCard(image, title, subtitle, onClick, modifier, enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                return unit;
            }
            case 2: {
                final PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime)this.payload;
                final TextResource textResource = (TextResource)this.first;
                final Map map = (Map)this.second;
                final CoordinateAnnotationLayer coordinateAnnotationLayer = (CoordinateAnnotationLayer)this.third;
                final Function0 onBackClick = (Function0)this.callback;
                final boolean enabled = this.enabled;
                final int changedFlags = this.changedFlags;
                final int defaultFlags = this.defaultFlags;
                // Only the annotation layer and the back action are checked. The point, text
                // resource and map are passed as stored.
                Intrinsics.checkNotNullParameter((Object)coordinateAnnotationLayer, "$attractionsCoordinateAnnotationLayer");
                Intrinsics.checkNotNullParameter((Object)onBackClick, "$onBackClick");
                LocationPreview.showLocationPreview(poiWithWaitTime, textResource, map, coordinateAnnotationLayer, onBackClick, enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                return unit;
            }
            // Covers every kind other than 0, 1 and 2. poiInfo takes the flags and composer first
            // and the content values after, unlike the other branches.
            default: {
                final Modifier modifier = (Modifier)this.payload;
                final String extraName = (String)this.first;
                final String expireDate = (String)this.second;
                final String type = (String)this.third;
                final Function0 onItemClick = (Function0)this.callback;
                final boolean enabled = this.enabled;
                final int changedFlags = this.changedFlags;
                final int defaultFlags = this.defaultFlags;
                Intrinsics.checkNotNullParameter((Object)extraName, "$extraName");
                Intrinsics.checkNotNullParameter((Object)expireDate, "$expireDate");
                Intrinsics.checkNotNullParameter((Object)type, "$type");
                Intrinsics.checkNotNullParameter((Object)onItemClick, "$onItemClick");
                // The modifier and enabled go unchecked, while the three strings and the item
                // click are checked above.
                PoiInfoScreen.poiInfo(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), defaultFlags, (Composer)composer, modifier, extraName, expireDate, type, onItemClick, enabled);
                return unit;
            }
            // Case 0 follows the default branch in the source, but switch matching is by value, so
            // kind 0 still lands here.
            case 0: {
                final Modifier modifier = (Modifier)this.payload;
                final FormField email = (FormField)this.first;
                final boolean enabled = this.enabled;
                final FocusManager focusManager = (FocusManager)this.second;
                final Function1 onEmailChange = (Function1)this.third;
                final Function1 onFocusChanged = (Function1)this.callback;
                final int changedFlags = this.changedFlags;
                final int defaultFlags = this.defaultFlags;
                Intrinsics.checkNotNullParameter((Object)email, "$email");
                Intrinsics.checkNotNullParameter((Object)focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter((Object)onEmailChange, "$onEmailChange");
                Intrinsics.checkNotNullParameter((Object)onFocusChanged, "$onFocusChanged");
                // The flags go in the order changedFlags then defaultFlags, which matches the
                // other branches except poiInfo.
                EmailFieldScreen.emailField(modifier, email, enabled, focusManager, onEmailChange, onFocusChanged, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                return unit;
            }
        }
    }
}
