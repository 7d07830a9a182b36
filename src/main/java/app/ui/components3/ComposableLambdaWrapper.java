/*
 * Holds the arguments of one of seven composable calls and replays that call when invoked with a
 * composer, which is how these composables are restarted on recomposition. classId picks the
 * target: 0 ContentContainer, 1 ThemedContainer, 2 AmenityGrid, 3 showOverlay, 4 WalletItems, 5
 * LinkText, and any other value PriceItem. The generic fields first, second and third hold
 * different typed arguments per variant, and each invoke branch casts them back. The stored
 * changed bits, not the incoming ones, are passed on after setting bit 0 and running them through
 * updateChangedFlags.
 */
package app.ui.components3;

import a1.b0_2;

import app.attractions.MapScreenKt;
import app.cards.CardComposables;
import events.AppEvent;
import app.mapper.ContentSheets;
import app.mapper.LinkComposables;
import app.overlay.OverlayState;
import app.poi2.Poi;
import app.poi2.PoiWithWaitTime;
import content.Price;
import app.theme.AppColors;
import app.ui.compose2.AppComposables;
import app.wallet.WalletComposables;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.compose.material3.Typography;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Set by each dedicated constructor to 1, 2, 3 or 6; the constructor taking an explicit
     * classId serves variants 0, 4 and 5, whose arguments share one shape.
     */
    public final int classId;
    /**
     * Positional slots whose meaning depends on classId; for example in variant 3 first is the
     * PoiWithWaitTime, second the OverlayState and third the click callback.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Changed flags recorded at the original call; in the PriceItem variant this field instead
     * holds a plain argument, and defaults carries the flags.
     */
    public final int changed;
    public final Object third;
    public final int defaults;

    /**
     * PriceItem variant; a classId of 6 falls to the default branch of invoke.
     */
    public ComposableLambdaWrapper(b0_2 scope, Price price, boolean flag, int changed, Function1 onStringLinkClick, int defaults) {
        this.classId = 6;
        this.first = scope;
        this.second = price;
        this.flag = flag;
        this.changed = changed;
        this.third = onStringLinkClick;
        this.defaults = defaults;
    }

    /**
     * Shared constructor for variants 0, 4 and 5: second becomes the action, wallet event or text,
     * and third the content or callback, matching the casts in invoke.
     */
    public ComposableLambdaWrapper(Modifier modifier, boolean flag, Object second, i60.e_2 third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * AmenityGrid variant: the modifier goes into first while poi and the hours list take second
     * and third.
     */
    public ComposableLambdaWrapper(Poi poi, List operatingHours, Modifier modifier, boolean flag, int changed, int defaults) {
        this.classId = 2;
        this.second = poi;
        this.third = operatingHours;
        this.first = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposableLambdaWrapper(PoiWithWaitTime poiWithWaitTime, OverlayState overlayState, boolean flag, Function1 onClick, int changed, int defaults) {
        this.classId = 3;
        this.first = poiWithWaitTime;
        this.second = overlayState;
        this.flag = flag;
        this.third = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * ThemedContainer variant; content is the inner composable, passed through to ThemedContainer
     * as given.
     */
    public ComposableLambdaWrapper(boolean flag, AppColors colors, Typography typography, Function2 content, int changed, int defaults) {
        this.classId = 1;
        this.flag = flag;
        this.first = colors;
        this.second = typography;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = this.changed;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int classId = this.classId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0:
                {
                    Modifier modifier = (Modifier) first;
                    boolean flag = this.flag;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) second;
                    Function2 content = (Function2) third;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // checkNotNullParameter throws NullPointerException if the stored value is
                    // null, so a null argument fails here rather than inside the composable.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
                    // ORing in 1 sets bit 0 of the stored flags before updateChangedFlags; for
                    // example a stored changed of 6 becomes 7.
                    ContentSheets.ContentContainer(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, action, content, flag);
                    return unit;
                }
            case 1:
                {
                    boolean flag = this.flag;
                    AppColors colors = (AppColors) first;
                    Typography typography = (Typography) second;
                    Function2 content = (Function2) third;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
                    CardComposables.ThemedContainer(flag, colors, typography, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            case 2:
                {
                    Poi poi = (Poi) second;
                    List operatingHours = (List) third;
                    Modifier modifier = (Modifier) first;
                    boolean flag = this.flag;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingHours, "$operatingHours");
                    AppComposables.AmenityGrid(poi, operatingHours, modifier, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            case 3:
                {
                    PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) first;
                    OverlayState overlayState = (OverlayState) second;
                    boolean flag = this.flag;
                    Function1 onClick = (Function1) third;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // No null checks here, unlike the other branches, so the captured values reach
                    // showOverlay as they are.
                    MapScreenKt.showOverlay(poiWithWaitTime, overlayState, flag, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) first;
                    boolean flag = this.flag;
                    AppEvent walletItems = (AppEvent) second;
                    Function1 submitAction = (Function1) third;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // WalletItems and LinkText require their event or text and their callback to
                    // be non-null; the modifier is not checked.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletItems, "$walletItems");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                    WalletComposables.WalletItems(modifier, flag, walletItems, submitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            case 5:
                {
                    Modifier modifier = (Modifier) first;
                    boolean flag = this.flag;
                    String text = (String) second;
                    Function1 onStringLinkClick = (Function1) third;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStringLinkClick, "$onStringLinkClick");
                    LinkComposables.LinkText(modifier, flag, text, onStringLinkClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            // Any classId not matched above lands here; the PriceItem constructor sets 6 to reach
            // it.
            default:
                {
                    b0_2 scope = (b0_2) first;
                    Price price = (Price) second;
                    boolean flag = this.flag;
                    Function1 onStringLinkClick = (Function1) third;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this_PriceItem");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "$price");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStringLinkClick, "$onStringLinkClick");
                    // Here changed is passed as an ordinary argument and defaults, with bit 0 set,
                    // becomes the changed flags, the reverse of the other branches.
                    CardComposables.PriceItem(scope, price, flag, changed, onStringLinkClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                    return unit;
                }
        }
    }
}
