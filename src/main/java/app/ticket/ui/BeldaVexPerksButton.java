package app.ticket.ui;

import a1.b2_2;
import a1.d2_2;
import a1.e2_2;

import app.poidetails.AppTheme;

import com.cedarfair.dorneypark.R;

import i60.Unit;

import app.wallet.ui.Intrinsics;

import app.ui.compose2.h0_2;

import n3.TextStyle;

import o1.x5_2;

import s1.eb_2;

import theme.AppColors;

import v1.q0_2;
import v1.y1_2;
import v1.y3_2;

import v60.Function3;

/**
 * Row content of the season pass perks button: left icon, label, right icon, in that order.
 */
public final class BeldaVexPerksButton implements Function3 {
    public static final BeldaVexPerksButton instance = new BeldaVexPerksButton();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e2_2 rowScope = (e2_2) scopeArg;
        v1.n_2 composer = (v1.n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$ElevatedButton");
        v1.r_2 skipComposer;
        // Skip when nothing changed since the last composition
        if ((intValue & 0x51) == 16 && (skipComposer = (v1.r_2) composer).G()) {
            skipComposer.V();
        } else {
            h2.r_2 rowModifier = androidx.compose.foundation.layout.d_2.c(h2.o_2.b, 1.0F);
            d2_2 measurePolicy = b2_2.b(a1.n_2.g, h2.b_2.k, composer, 54);
            v1.r_2 composerImpl = (v1.r_2) composer;
            int compositeKeyHash = composerImpl.P;
            y1_2 localMap = composerImpl.n();
            h2.r_2 materializedModifier = h2.a_2.d(composer, rowModifier);
            f3.l_2.z0.getClass();
            f3.j_2 nodeFactory = f3.k_2.b;
            // The row node can only be emitted into the expected applier type; any other applier
            // throws here.
            if (!(composerImpl.a instanceof v1.f_2)) {
                h0_2.w();
                throw null;
            }
            // Emit the row layout node and apply its properties
            composerImpl.f0();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.o0();
            }
            aa.h_2.I(composer, measurePolicy, f3.k_2.g);
            aa.h_2.I(composer, localMap, f3.k_2.f);
            f3.i_2 setCompositeKeyHash = f3.k_2.j;
            // The key hash is written on insert or when it differs from the stored one, avoiding
            // redundant updates.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.Q(), Integer.valueOf(compositeKeyHash))) {
                a1.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, materializedModifier, f3.k_2.d);
            androidx.compose.foundation.a_2.c(fu.a_2.Q(R.drawable.ic_season_pass_perks_left, composer, 0), "", null, null,
                    null, 0.0F, null, composer, 56, 124);
            v1.r_2 themeComposer = (v1.r_2) composer;
            // Each b0 group must be closed by the matching s(false) before the next read, or the
            // composer's group stack goes out of step.
            themeComposer.b0(-1338191457);
            y3_2 typographyLocal = AppTheme.LocalTypography;
            // A null LocalTypography means the theme locals were never set, and this throws
            // instead of drawing unstyled text.
            if (typographyLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                throw null;
            }
            eb_2 typography = (eb_2) themeComposer.l(typographyLocal);
            themeComposer.s(false);
            TextStyle textStyle = typography.m;
            themeComposer.b0(1723246840);
            q0_2 appColorsLocal = AppTheme.LocalAppColors;
            if (appColorsLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) themeComposer.l(appColorsLocal);
            themeComposer.s(false);
            // The label colour comes from the theme's button text colour, laid over the typography
            // style m.
            x5_2.b("View My Pass Perks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.b(0, 16777214, appColors.getButtonTextColor(), 0L, 0L, textStyle, null, null), composer, 6, 0,
                    65534);
            androidx.compose.foundation.a_2.c(fu.a_2.Q(R.drawable.ic_season_pass_perks_right, composer, 0), "", null,
                    null, null, 0.0F, null, composer, 56, 124);
            // Closes the row node opened above; it must pair with the f0 call.
            composerImpl.s(true);
        }
        return Unit.INSTANCE;
    }
}
