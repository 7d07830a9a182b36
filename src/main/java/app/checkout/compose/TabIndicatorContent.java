/*
 * Draws the tab row indicator for one fixed tab index. The lambda receives the list of tab
 * positions, a composer and change flags. It looks up the position for tabIndex and, if one
 * exists, builds a modifier from it. It then reads the app colors from the LocalAppColors
 * composition local and draws a Box filled with the nav bar background color in a rectangle. When
 * the lookup yields null, nothing is drawn.
 */
package app.checkout.compose;

import app.poidetails.AppTheme;
import app.ui.components.BoxHelper;
import app.util.CollectionJoiner;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import graphics.Shapes;

import app.ui.components.ComposeLambda;

import inspector.Inspectors;

import java.util.List;

import material.TabPosition;

import palette.AppColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import ui.ModifierUtils;

public final class TabIndicatorContent implements Function3 {
    /**
     * Index into the positions list handed in on each call. The same index is used on every
     * invocation.
     */
    public final int tabIndex;

    public TabIndicatorContent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        List tabPositions = (List) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(tabPositions, "tabPositions");
        // A null result, such as when no position exists for tabIndex, skips drawing and returns
        // Unit.
        TabPosition currentTab = (TabPosition) CollectionJoiner.getOrNull(this.tabIndex, tabPositions);
        if (currentTab != null) {
            // The tab position is captured in a ComposeLambda inside composedModifier, so the
            // modifier is built from currentTab.
            Modifier indicatorModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(ModifierUtils.composedModifier(androidx.compose.ui.Modifier.Companion,
                    Inspectors.NONE, new ComposeLambda(currentTab, 6)), 1.0F), 3);
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            // The composition-local read is wrapped in its own replaceable group, closed right
            // after the read.
            composer2.startReplaceableGroup(1723246840);
            CompositionLocal localAppColors = AppTheme.LocalAppColors;
            // Throws if the theme's LocalAppColors property was never initialized.
            if (localAppColors == null) {
                Intrinsics.throwUninitializedProperty("LocalAppColors");
                throw null;
            }
            AppColors colors = (AppColors) composer2.consume(localAppColors);
            composer2.endReplaceableGroup();
            // The fill color is taken from the colors read in this composition.
            BoxHelper.Box(androidx.compose.foundation.a_2.e(indicatorModifier, colors.getNavBarBackground(), Shapes.RECTANGLE), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
