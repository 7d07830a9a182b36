package app.ui.components3;

import a1.b0_2;

import app.attractions.MapScreenKt;
import app.cards.CardComposables;
import app.events.AppEvent;
import app.mapper.ContentSheets;
import app.mapper.LinkComposables;
import app.overlay.OverlayState;
import app.poi2.Poi;
import app.poi2.PoiWithWaitTime;
import content.Price2;
import app.theme.AppColors;
import app.ui.compose2.AppComposables;
import app.wallet.WalletComposables;

import h2.r_2;

import app.wallet.ui.d0_2;

import java.util.List;

import s1.eb_2;

import v1.s_2;

import v60.k_2;
import v60.n_2;

/**
 * One lambda type for seven composables, chosen by classId; first, second and third hold different
 * types in each variant, set by the matching constructor.
 */
public final class ComposableLambdaWrapper implements n_2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;
    public final Object third;
    public final int defaults;

    /**
     * Variant 6 (the default arm) is the only one where changed and defaults swap roles when
     * passed on: changed goes in as a plain argument and defaults | 1 as the flags.
     */
    public ComposableLambdaWrapper(b0_2 scope, Price2 price, boolean flag, int changed, k_2 onStringLinkClick, int defaults) {
        this.classId = 6;
        this.first = scope;
        this.second = price;
        this.flag = flag;
        this.changed = changed;
        this.third = onStringLinkClick;
        this.defaults = defaults;
    }

    /**
     * General constructor used for variants 0, 4 and 5, where the caller supplies classId; second
     * and third must match the types that variant casts to.
     */
    public ComposableLambdaWrapper(r_2 modifier, boolean flag, Object second, i60.e_2 third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2; poi is not null-checked when run, unlike operatingHours, so a null poi reaches
     * AmenityGrid unchanged.
     */
    public ComposableLambdaWrapper(Poi poi, List operatingHours, r_2 modifier, boolean flag, int changed, int defaults) {
        this.classId = 2;
        this.second = poi;
        this.third = operatingHours;
        this.first = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3 checks none of its arguments for null before calling showOverlay.
     */
    public ComposableLambdaWrapper(PoiWithWaitTime poiWithWaitTime, OverlayState overlayState, boolean flag, k_2 onClick, int changed, int defaults) {
        this.classId = 3;
        this.first = poiWithWaitTime;
        this.second = overlayState;
        this.flag = flag;
        this.third = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposableLambdaWrapper(boolean flag, AppColors colors, eb_2 typography, n_2 content, int changed, int defaults) {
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
        i60.b0_2 unit = i60.b0_2.a;
        int classId = this.classId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0:
                {
                    r_2 modifier = (r_2) first;
                    boolean flag = this.flag;
                    v60.a_2 action = (v60.a_2) second;
                    n_2 content = (n_2) third;
                    int defaults = this.defaults;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    d0_2.m(content, "$content");
                    // ContentContainer takes its arguments in a different order from the others,
                    // with flags and defaults first; the action is not null-checked.
                    ContentSheets.ContentContainer(s_2.r(changed | 1), defaults, composer, modifier, action, content, flag);
                    return unit;
                }
            case 1:
                {
                    boolean flag = this.flag;
                    AppColors colors = (AppColors) first;
                    eb_2 typography = (eb_2) second;
                    n_2 content = (n_2) third;
                    int defaults = this.defaults;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    d0_2.m(content, "$content");
                    CardComposables.ThemedContainer(flag, colors, typography, content, composer, s_2.r(changed | 1), defaults);
                    return unit;
                }
            case 2:
                {
                    Poi poi = (Poi) second;
                    List operatingHours = (List) third;
                    r_2 modifier = (r_2) first;
                    boolean flag = this.flag;
                    int defaults = this.defaults;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    d0_2.m(operatingHours, "$operatingHours");
                    AppComposables.AmenityGrid(poi, operatingHours, modifier, flag, composer, s_2.r(changed | 1), defaults);
                    return unit;
                }
            case 3:
                {
                    PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) first;
                    OverlayState overlayState = (OverlayState) second;
                    boolean flag = this.flag;
                    k_2 onClick = (k_2) third;
                    int defaults = this.defaults;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    MapScreenKt.showOverlay(poiWithWaitTime, overlayState, flag, onClick, composer, s_2.r(changed | 1), defaults);
                    return unit;
                }
            case 4:
                {
                    r_2 modifier = (r_2) first;
                    boolean flag = this.flag;
                    // Variant 4 stores an AppEvent in second and passes it to WalletItems as the
                    // wallet items.
                    AppEvent walletItems = (AppEvent) second;
                    k_2 submitAction = (k_2) third;
                    int defaults = this.defaults;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    d0_2.m(walletItems, "$walletItems");
                    d0_2.m(submitAction, "$submitAction");
                    WalletComposables.WalletItems(modifier, flag, walletItems, submitAction, composer, s_2.r(changed | 1), defaults);
                    return unit;
                }
            case 5:
                {
                    r_2 modifier = (r_2) first;
                    boolean flag = this.flag;
                    String text = (String) second;
                    k_2 onStringLinkClick = (k_2) third;
                    int defaults = this.defaults;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    d0_2.m(text, "$text");
                    d0_2.m(onStringLinkClick, "$onStringLinkClick");
                    LinkComposables.LinkText(modifier, flag, text, onStringLinkClick, composer, s_2.r(changed | 1), defaults);
                    return unit;
                }
            // Any classId not listed, including 6, lands here and casts first to the scope type,
            // so a bad classId fails with a ClassCastException.
            default:
                {
                    b0_2 scope = (b0_2) first;
                    Price2 price = (Price2) second;
                    boolean flag = this.flag;
                    k_2 onStringLinkClick = (k_2) third;
                    v1.n_2 composer = (v1.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    d0_2.m(scope, "$this_PriceItem");
                    d0_2.m(price, "$price");
                    d0_2.m(onStringLinkClick, "$onStringLinkClick");
                    CardComposables.PriceItem(scope, price, flag, changed, onStringLinkClick, composer, s_2.r(this.defaults | 1));
                    return unit;
                }
        }
    }
}
