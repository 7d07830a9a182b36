/*
 * Draws one bottom navigation item's icon as a Compose lambda that the composer calls with itself
 * and a change mask. The selection flag picks the selected or normal icon resource. The dining
 * destination is drawn by IconHelper.Icon. Every other item gets an image whose test tag follows
 * selection, whose content description comes from the item's string resource, and whose tint comes
 * from the theme's selected or unselected color read through LocalAppColors.
 */
package bottomnav;

import layout.IconHelper;

import colors.AppColors;

import app.poidetails.AppTheme;

import app.navigation.CfBottomBarDiningRoute;

import composables.MainScreensKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the selection flag, the item and its title when built; the fields are final and read on
 * every composition.
 */
public final class BottomNavItemContent implements Function2 {
    public final boolean $isSelected;
    public final BottomNavItem $navItem;
    public final String $title;

    public BottomNavItemContent(boolean isSelected, BottomNavItem navItem, String title) {
        this.$isSelected = isSelected;
        this.$navItem = navItem;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the change flags masked with 11 equal 2 and the composer reports it may skip, the
        // whole body is skipped and Unit returned without drawing anything.
        if ((((Number) obj2).intValue() & 11) == 2) {
            androidx.compose.runtime.Composer composer2 = composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Uses getSelectedIconRes when selected, otherwise getIconRes, and loads it through the
        // composer before the branch below.
        Painter loadPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.$isSelected ? this.$navItem.getSelectedIconRes() : this.$navItem.getIconRes(), composer, 0);
        // Compared with equals against the dining route singleton, so only that destination takes
        // this branch, whatever the selection or title.
        if (Intrinsics.areEqual(this.$navItem.getMainDestination(), CfBottomBarDiningRoute.INSTANCE)) {
            androidx.compose.runtime.Composer composer2 = composer;
            // Each branch runs in its own replaceable group with a distinct key, so the composer
            // can tell the two layouts apart if an item's branch differs between passes.
            composer2.startReplaceableGroup(814835549);
            IconHelper.Icon(androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.y(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 0.0f, 6, 7), 45), RectangleShapeKt.getRectangleShape()), androidx.compose.ui.graphics.a_2.getUnspecified(), RectangleShapeKt.getRectangleShape()), composer2, 0);
            composer2.endReplaceableGroup();
        } else {
            androidx.compose.runtime.Composer composer2 = composer;
            composer2.startReplaceableGroup(815201101);
            Modifier sizedModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.y(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 0.0f, 5, 7), 24);
            boolean isSelected = this.$isSelected;
            BottomNavItem bottomNavItem = this.$navItem;
            // The tag lambda is remembered per item: it is rebuilt only when changed reports a
            // different bottomNavItem or the slot still holds the Empty sentinel; otherwise the
            // stored instance is reused across recompositions.
            composer2.startReplaceableGroup(-666432772);
            boolean changed = composer2.changed(bottomNavItem);
            Object selectedTag = composer2.rememberedValue();
            if (changed || selectedTag == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                selectedTag = new NavItemIconTagLambda(bottomNavItem, 0);
                composer2.updateRememberedValue(selectedTag);
            }
            Function1 selectedTagHandler = (Function1) selectedTag;
            composer2.endReplaceableGroup();
            // The two conditional calls get opposite flags, isSelected and then its negation, so
            // for any item only one of the two tag lambdas is paired with true: id 0 carries the
            // selected tag and id 1 the normal tag.
            Modifier modifyIf = MainScreensKt.conditional(sizedModifier, isSelected, selectedTagHandler);
            boolean z2 = !isSelected;
            composer2.startReplaceableGroup(-666427436);
            boolean changed2 = composer2.changed(bottomNavItem);
            Object unselectedTag = composer2.rememberedValue();
            if (changed2 || unselectedTag == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                unselectedTag = new NavItemIconTagLambda(bottomNavItem, 1);
                composer2.updateRememberedValue(unselectedTag);
            }
            Function1 unselectedTagHandler = (Function1) unselectedTag;
            composer2.endReplaceableGroup();
            Modifier modifyIf2 = MainScreensKt.conditional(modifyIf, z2, unselectedTagHandler);
            String contentDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(bottomNavItem.getContentDescription(), composer2, 0);
            // Tint with the selected color, unless the item is unselected or the title is "iWantTo".
            ColorFilter colorFilter;
            // Example: a selected item titled "iWantTo" fails this test and falls to the else
            // branch, so it gets the unselected color.
            if (isSelected && !Intrinsics.areEqual(this.$title, "iWantTo")) {
                composer2.startReplaceableGroup(815931306);
                composer2.startReplaceableGroup(1723246840);
                CompositionLocal localAppColors = AppTheme.LocalAppColors;
                // LocalAppColors must be set before this runs; when it is null an
                // uninitialized-property exception is thrown and nothing is drawn.
                if (localAppColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                AppColors appColors = (AppColors) composer2.consume(localAppColors);
                composer2.endReplaceableGroup();
                long selectedColor = appColors.getSelectedColor();
                // Compose's tint filter (blend mode 5, SrcIn) picks the platform filter by API level.
                colorFilter = androidx.compose.ui.graphics.a_2.tint(selectedColor);
                composer2.endReplaceableGroup();
            } else {
                composer2.startReplaceableGroup(816040488);
                composer2.startReplaceableGroup(1723246840);
                CompositionLocal localAppColors = AppTheme.LocalAppColors;
                if (localAppColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                AppColors appColors = (AppColors) composer2.consume(localAppColors);
                composer2.endReplaceableGroup();
                long unselectedColor = appColors.getUnselectedColor();
                colorFilter = androidx.compose.ui.graphics.a_2.tint(unselectedColor);
                composer2.endReplaceableGroup();
            }
            // Draws the loaded painter with the tagged modifier, the content description and the
            // chosen color filter.
            androidx.compose.foundation.a_2.c(loadPainter, contentDescription, modifyIf2, null, null, 0.0f, colorFilter, composer2, 8, 56);
            composer2.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
