/*
 * One Function1 class serves many small configuration callbacks, and each instance is locked to
 * one branch by kind. Kind 0 passes a Compose Modifier on to a_2.a, and kinds 1 and 2 read a
 * PurchaseItem's category. Four kinds set the URI pattern of a NavDeepLinkDslBuilder, and all the
 * others set type, nullability or default on a NavArgumentBuilder. Every branch casts its argument
 * to its own expected type without checking first, so the caller must pair each kind with the
 * right object. The configuring branches return Unit and change only the builder they receive.
 */
package app.cart.actions;

import androidx.navigation.NavType;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.events.PurchaseItem;

// Shared lambda body for modifiers, navigation arguments and deep links, selected by kind.
public final class NavArgumentConfigurer implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch and must always be given
     * the same argument type.
     */
    public final int kind;

    /**
     * No check on kind here; pairing a kind with the wrong argument type fails only when invoke
     * casts it.
     */
    public NavArgumentConfigurer(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the branch's own result for kinds 0 to 2 and Unit for every other kind; each branch
     * casts obj and then null-checks it, so a null argument fails before any setter runs.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Unit is fetched once up front because most branches end by returning it.
        Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                androidx.compose.ui.Modifier conditional = (androidx.compose.ui.Modifier) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
                // Passes the receiver and the constant 0.5f to a_2.a and returns that call's
                // result instead of Unit.
                return androidx.compose.ui.draw.a_2.a(conditional, 0.5f);
            // Kinds 1 and 2 behave identically, mapping a PurchaseItem to its category field.
            case 1:
                PurchaseItem it = (PurchaseItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return it.category;
            case 2:
                PurchaseItem it2 = (PurchaseItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return it2.category;
            case 3:
                // Deep-link kinds 3, 14, 16 and 27 expect a NavDeepLinkDslBuilder and only set its
                // URI pattern; no action or MIME type is set.
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navDeepLink, "$this$navDeepLink");
                navDeepLink.setUriPattern("https://app.funland.example/account");
                return unit;
            // Kind 4 sets only the String type and leaves nullability and default untouched; kinds
            // 9, 11, 17, 18, 19 and 24 do exactly the same.
            case 4:
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(androidx.navigation.NavType.StringType);
                return unit;
            case 5:
                androidx.navigation.NavArgumentBuilder navArgument2 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument2, "$this$navArgument");
                navArgument2.setType(androidx.navigation.NavType.StringType);
                // Kinds 5, 6, 12, 15, 28 and the default set type androidx.navigation.NavType.StringType, the flag to true, and
                // default null; presumably the flag must be true before a null default is
                // accepted.
                navArgument2.setNullable(true);
                navArgument2.setDefaultValue(null);
                return unit;
            case 6:
                androidx.navigation.NavArgumentBuilder navArgument3 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument3, "$this$navArgument");
                navArgument3.setType(androidx.navigation.NavType.StringType);
                navArgument3.setNullable(true);
                navArgument3.setDefaultValue(null);
                return unit;
            case 7:
                androidx.navigation.NavArgumentBuilder navArgument4 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument4, "$this$navArgument");
                navArgument4.setType(androidx.navigation.NavType.BoolType);
                // Kinds 7 and 26 use type androidx.navigation.NavType.BoolType with the flag false and default FALSE.
                navArgument4.setNullable(false);
                navArgument4.setDefaultValue(Boolean.FALSE);
                return unit;
            case 8:
                androidx.navigation.NavArgumentBuilder navArgument5 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument5, "$this$navArgument");
                // Integer kinds 8, 10 and 13 give a default value but never call setNullable, so
                // this branch leaves nullability untouched.
                navArgument5.setType(androidx.navigation.NavType.IntType);
                // Kinds 8 and 13 use androidx.navigation.NavType.IntType with default -1; kind 10 uses the same type with
                // default 0.
                navArgument5.setDefaultValue(-1);
                return unit;
            case 9:
                androidx.navigation.NavArgumentBuilder navArgument6 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument6, "$this$navArgument");
                navArgument6.setType(androidx.navigation.NavType.StringType);
                return unit;
            case 10:
                androidx.navigation.NavArgumentBuilder navArgument7 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument7, "$this$navArgument");
                navArgument7.setType(androidx.navigation.NavType.IntType);
                navArgument7.setDefaultValue(0);
                return unit;
            case 11:
                androidx.navigation.NavArgumentBuilder navArgument8 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument8, "$this$navArgument");
                navArgument8.setType(androidx.navigation.NavType.StringType);
                return unit;
            case 12:
                androidx.navigation.NavArgumentBuilder navArgument9 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument9, "$this$navArgument");
                navArgument9.setType(androidx.navigation.NavType.StringType);
                navArgument9.setNullable(true);
                navArgument9.setDefaultValue(null);
                return unit;
            case 13:
                androidx.navigation.NavArgumentBuilder navArgument10 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument10, "$this$navArgument");
                navArgument10.setType(androidx.navigation.NavType.IntType);
                navArgument10.setDefaultValue(-1);
                return unit;
            case 14:
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink2 = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navDeepLink2, "$this$navDeepLink");
                navDeepLink2.setUriPattern("https://app.funland.example/signin");
                return unit;
            case 15:
                androidx.navigation.NavArgumentBuilder navArgument11 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument11, "$this$navArgument");
                navArgument11.setType(androidx.navigation.NavType.StringType);
                navArgument11.setNullable(true);
                navArgument11.setDefaultValue(null);
                return unit;
            case 16:
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink3 = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navDeepLink3, "$this$navDeepLink");
                navDeepLink3.setUriPattern("https://app.funland.example/signup");
                return unit;
            case 17:
                androidx.navigation.NavArgumentBuilder navArgument12 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument12, "$this$navArgument");
                navArgument12.setType(androidx.navigation.NavType.StringType);
                return unit;
            case 18:
                androidx.navigation.NavArgumentBuilder navArgument13 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument13, "$this$navArgument");
                navArgument13.setType(androidx.navigation.NavType.StringType);
                return unit;
            case 19:
                androidx.navigation.NavArgumentBuilder navArgument14 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument14, "$this$navArgument");
                navArgument14.setType(androidx.navigation.NavType.StringType);
                return unit;
            // Kind 20 ends with the same type, nullable flag and null default as kind 5, but calls
            // setDefaultValue before setNullable.
            case 20:
                androidx.navigation.NavArgumentBuilder navArgument15 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument15, "$this$navArgument");
                navArgument15.setType(androidx.navigation.NavType.StringType);
                navArgument15.setDefaultValue(null);
                navArgument15.setNullable(true);
                return unit;
            // Kinds 21, 22 and 23 only mark the argument nullable; they never call setType or
            // setDefaultValue, so this branch sets no type or default.
            case 21:
                androidx.navigation.NavArgumentBuilder navArgument16 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument16, "$this$navArgument");
                navArgument16.setNullable(true);
                return unit;
            case 22:
                androidx.navigation.NavArgumentBuilder navArgument17 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument17, "$this$navArgument");
                navArgument17.setNullable(true);
                return unit;
            case 23:
                androidx.navigation.NavArgumentBuilder navArgument18 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument18, "$this$navArgument");
                navArgument18.setNullable(true);
                return unit;
            case 24:
                androidx.navigation.NavArgumentBuilder navArgument19 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument19, "$this$navArgument");
                navArgument19.setType(androidx.navigation.NavType.StringType);
                return unit;
            // Kind 25 is the only string kind that explicitly sets nullable to false, and it
            // supplies a non-null default, so the argument can be left out of the route.
            case 25:
                androidx.navigation.NavArgumentBuilder navArgument20 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument20, "$this$navArgument");
                navArgument20.setType(androidx.navigation.NavType.StringType);
                navArgument20.setNullable(false);
                navArgument20.setDefaultValue("");
                return unit;
            case 26:
                androidx.navigation.NavArgumentBuilder navArgument21 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument21, "$this$navArgument");
                navArgument21.setType(androidx.navigation.NavType.BoolType);
                navArgument21.setNullable(false);
                navArgument21.setDefaultValue(Boolean.FALSE);
                return unit;
            case 27:
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink4 = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navDeepLink4, "$this$navDeepLink");
                // The pattern for kind 27 carries a {fimsId} placeholder, which Navigation fills
                // from the matched URI into the argument of that name.
                navDeepLink4.setUriPattern("https://app.funland.example/poi/{fimsId}");
                return unit;
            case 28:
                androidx.navigation.NavArgumentBuilder navArgument22 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument22, "$this$navArgument");
                navArgument22.setType(androidx.navigation.NavType.StringType);
                navArgument22.setNullable(true);
                navArgument22.setDefaultValue(null);
                return unit;
            // The default branch serves kind 29 and any other unmatched value, negatives included;
            // it still needs a NavArgumentBuilder or the cast throws ClassCastException.
            default:
                androidx.navigation.NavArgumentBuilder navArgument23 = (androidx.navigation.NavArgumentBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navArgument23, "$this$navArgument");
                navArgument23.setType(androidx.navigation.NavType.StringType);
                navArgument23.setNullable(true);
                navArgument23.setDefaultValue(null);
                return unit;
        }
    }
}
