package app.root;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;

import s1.eb_2;
import s1.gb_2;
import s1.ma_2;
import s1.o4_2;

public final class BottomBarContent implements v60.o_2 {
    public final v60.a_2 content;
    public final boolean showBottomBar;

    public BottomBarContent(v60.a_2 content, boolean showBottomBar) {
        this.content = content;
        this.showBottomBar = showBottomBar;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changed) {
        t0.g0_2 animatedVisibilityScope = (t0.g0_2) scopeObj;
        v1.n_2 composer = (v1.n_2) composerObj;
        ((Number) changed).intValue();
        iq.d0_2.m(animatedVisibilityScope, "$this$AnimatedVisibility");
        h2.o_2 baseModifier = h2.o_2.b;
        h2.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.y(baseModifier, 0.0f, 43, 0.0f, 0.0f, 13);
        h2.g_2 horizontalAlignment = h2.b_2.n;
        v60.a_2 clickAction = this.content;
        // The measure policy stacks children vertically using the given horizontal alignment.
        a1.a0_2 measurePolicy = a1.z_2.a(a1.n_2.c, horizontalAlignment, composer, 48);
        v1.r_2 composerImpl = (v1.r_2) composer;
        int currentCompositeKeyHash = composerImpl.P;
        v1.y1_2 currentCompositionLocalMap = composerImpl.n();
        h2.r_2 materializedModifier = h2.a_2.d(composer, paddedModifier);
        f3.j_2 nodeFactory = f3.k_2.b;
        // The node can only be emitted when the composer's applier has the expected type.
        // Otherwise the call above throws.
        if (!(composerImpl.a instanceof v1.f_2)) {
            l90.h0_2.w();
            throw null;
        }
        composerImpl.f0();
        // When inserting, a new node is created from the factory. When recomposing, the existing
        // node is reused.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.o0();
        }
        aa.h_2.I(composer, measurePolicy, f3.k_2.g);
        aa.h_2.I(composer, currentCompositionLocalMap, f3.k_2.f);
        f3.i_2 setCompositeKeyHash = f3.k_2.j;
        // The composite key hash is written only on insert or when the stored value differs, which
        // avoids redundant writes on recomposition.
        if (composerImpl.O || !iq.d0_2.h(composerImpl.Q(), Integer.valueOf(currentCompositeKeyHash))) {
            a1.a_2.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash);
        }
        aa.h_2.I(composer, materializedModifier, f3.k_2.d);
        h2.r_2 shadow = androidx.compose.foundation.layout.d_2.m(baseModifier, 45);
        v1.r_2 themeComposer = (v1.r_2) composer;
        // This group wraps the theme colour read and is closed straight after by s(false).
        themeComposer.b0(1723246840);
        v1.q0_2 localAppColors = AppTheme.LocalAppColors;
        // The colours local must already be initialised before this composable runs.
        if (localAppColors == null) {
            iq.d0_2.z("LocalAppColors");
            throw null;
        }
        rk.AppColors appColors = (rk.AppColors) themeComposer.l(localAppColors);
        themeComposer.s(false);
        long secondary = appColors.getSecondary();
        o4_2.a(clickAction, shadow, h1.f_2.a, secondary, 0L, null, null, d2.b_2.c(1145637080, new zj.BottomBarButtonContent(this.showBottomBar, 2), composer), composer, 12582960, 112);
        h2.r_2 textModifier = androidx.compose.foundation.layout.a_2.y(baseModifier, 0.0f, 11, 0.0f, 0.0f, 13);
        String text = AppScreens.getStringRes(R.string.bottom_bar_iwantto, composer);
        n3.m0_2 baseTextStyle = ((eb_2) themeComposer.l(gb_2.a)).l;
        n3.m0_2 textStyle = n3.m0_2.b(0, 16777213, 0L, bc.u_2.y(12), 0L, baseTextStyle, null, null);
        ma_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, new y3.i_2(3), 0L, 0, false, 1, 0, null, textStyle, composer, 48, 3072, 56828);
        // This closes the node opened above. Every start needs this matching end, or the
        // composer's groups get out of step.
        composerImpl.s(true);
        return i60.b0_2.a;
    }
}
