/*
 * A single Function1 that configures navigation builders for several routes, choosing its
 * behaviour from the case number given at construction. Argument cases receive a
 * NavArgumentBuilder and set its type, and in some cases its nullability or a default. Deep-link
 * cases receive a NavDeepLinkDslBuilder and set its URI pattern. Routes pass an instance to
 * navArgument or navDeepLink, which call invoke with the builder. CalsaRioScreen uses cases 9 to
 * 12, SelectTicket uses case 13, and TelneDorScreen uses cases 14 and 15.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import routing.RouteStrings;

public final class NavArgumentInitializer implements Function1 {
    /**
     * Fixed for each instance; it alone decides which branch invoke takes, and so which kind of
     * builder the caller must pass.
     */
    public final int $caseNumber;

    public NavArgumentInitializer(int caseNumber) {
        this.$caseNumber = caseNumber;
    }

    @Override
    public Object invoke(Object obj) {
        // Looked up once before the switch and shared by the branches below.
        androidx.navigation.NavType intType = androidx.navigation.NavType.IntType;
        androidx.navigation.NavType stringType = androidx.navigation.NavType.StringType;
        Unit unit = Unit.INSTANCE;
        // Numbers 0 to 28 each have their own branch. Any other value, such as a negative one,
        // falls to the default setup of a string with an empty-string default.
        switch (this.$caseNumber) {
            // Defaults a string argument to ExperienceCategory.ParkAdmission's value, so the route
            // gets that category when none is supplied.
            case 0: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setDefaultValue(ExperienceCategory.ParkAdmission.getValue());
                navArgument.setType(stringType);
                return unit;
            }
            // A null default is allowed only on a nullable argument, so setNullable(true) must
            // stay together with setDefaultValue(null). StringType accepts nullability.
            case 1: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                // nullable argument
                navArgument.setNullable(true);
                navArgument.setDefaultValue(null);
                return unit;
            }
            // Pattern with a category placeholder. Case 3 does the same with fimsId, and cases 6,
            // 7, 13 and 27 use fixed patterns with no placeholders.
            case 2: {
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern("https://app.funland.example/products/{category}");
                return unit;
            }
            case 3: {
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern("https://app.funland.example/event/{fimsId}");
                return unit;
            }
            // Cases 4, 5 and 16 set the same string type with an empty-string default as the
            // default branch does.
            case 4: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                navArgument.setDefaultValue("");
                return unit;
            }
            case 5: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                navArgument.setDefaultValue("");
                return unit;
            }
            case 6: {
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern("https://app.funland.example/events-shows");
                return unit;
            }
            case 7: {
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern("https://app.funland.example/explore-haunt");
                return unit;
            }
            // Nullable like case 1, but no default value is set.
            case 8: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                // nullable argument
                navArgument.setNullable(true);
                return unit;
            }
            // Plain string with neither a default nor nullability. Cases 9, 10 and 11 give
            // CalsaRioScreen's barcode_id, sku_id and product_id this setup.
            case 9: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 10: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 11: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            // Integer type, used by CalsaRioScreen's variant_id, so that placeholder's text is
            // parsed as an int.
            case 12: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(intType);
                return unit;
            }
            case 13: {
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern("https://app.funland.example/pass-upgrade");
                return unit;
            }
            case 14: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            // String array type for TelneDorScreen's variant_skus, while case 14 above types its
            // barcode as a plain string.
            case 15: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(androidx.navigation.NavType.StringArrayType);
                return unit;
            }
            case 16: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                navArgument.setDefaultValue("");
                return unit;
            }
            case 17: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 18: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 19: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 20: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(intType);
                return unit;
            }
            case 21: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 22: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 23: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 24: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 25: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                return unit;
            }
            case 26: {
                // The pattern comes from RouteStrings.deepLink given a barcode placeholder, rather
                // than from a literal string.
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern(RouteStrings.deepLink("{barcode}"));
                return unit;
            }
            case 27: {
                androidx.navigation.NavDeepLinkDslBuilder navDeepLink = (androidx.navigation.NavDeepLinkDslBuilder) obj;
                navDeepLink.setUriPattern("https://app.funland.example/wallet");
                return unit;
            }
            case 28: {
                // Integer argument that defaults to 0 when absent. The default is an Int so that
                // it matches IntType.
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(intType);
                navArgument.setDefaultValue(0);
                return unit;
            }
            default: {
                // Catches every case number not listed above and gives a string argument with an
                // empty-string default. A deep-link builder passed here would fail the cast.
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.setType(stringType);
                navArgument.setDefaultValue("");
                return unit;
            }
        }
    }
}
