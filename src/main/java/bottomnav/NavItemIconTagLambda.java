/*
 * Builds the tagging lambda that BottomNavItemContent passes to conditional. Given a modifier, it
 * returns the result of k called with that modifier and one of the item's test tags, chosen by the
 * class id.
 */
package bottomnav;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class NavItemIconTagLambda implements Function1 {
    // 0 tags the selected icon, any other value the unselected icon.
    public final int $r8$classId;
    public final BottomNavItem $navItem;

    /**
     * Arguments are item then id; BottomNavItemContent builds id 0 for its selected case and 1 for
     * its unselected one.
     */
    public NavItemIconTagLambda(BottomNavItem bottomNavItem, int i) {
        this.$r8$classId = i;
        this.$navItem = bottomNavItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        BottomNavItem bottomNavItem = this.$navItem;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Intrinsics.checkNotNullParameter(bottomNavItem, "$navItem");
                Intrinsics.checkNotNullParameter(modifier, "$this$conditional");
                // Id 0 uses getIconSelectedTestTag; id 1 or any other value falls to default and
                // uses getIconTestTag.
                return androidx.compose.ui.platform.a_2.k(modifier, bottomNavItem.getIconSelectedTestTag());
            default:
                Modifier modifier2 = (Modifier) obj;
                Intrinsics.checkNotNullParameter(bottomNavItem, "$navItem");
                Intrinsics.checkNotNullParameter(modifier2, "$this$conditional");
                return androidx.compose.ui.platform.a_2.k(modifier2, bottomNavItem.getIconTestTag());
        }
    }
}
