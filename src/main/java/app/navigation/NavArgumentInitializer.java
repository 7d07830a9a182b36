package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import routing.RouteStrings;

/**
 * One function class serving many routes: the case number selects which argument or deep link
 * setup runs, and obj must be the matching builder type.
 */
public final class NavArgumentInitializer implements Function1 {
    public final int $caseNumber;

    public NavArgumentInitializer(int caseNumber) {
        this.$caseNumber = caseNumber;
    }

    @Override
    public Object invoke(Object obj) {
        i6.k0_2 intType = i6.q0_2.b;
        i6.k0_2 stringType = i6.q0_2.k;
        Unit unit = Unit.INSTANCE;
        // Each case casts obj to either an argument builder or a deep link builder, so a case
        // number used with the wrong builder fails with ClassCastException.
        switch (this.$caseNumber) {
            case 0: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                // Default is the park admission value, so omitting this argument selects that
                // category.
                navArgument.a(ExperienceCategory.ParkAdmission.getValue());
                navArgument.b(stringType);
                return unit;
            }
            case 1: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                // nullable argument
                navArgument.a.a = true;
                navArgument.a(null);
                return unit;
            }
            case 2: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                navDeepLink.b = "https://app.funland.example/products/{category}";
                return unit;
            }
            case 3: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                navDeepLink.b = "https://app.funland.example/event/{fimsId}";
                return unit;
            }
            case 4: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                navArgument.a("");
                return unit;
            }
            case 5: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                navArgument.a("");
                return unit;
            }
            case 6: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                navDeepLink.b = "https://app.funland.example/events-shows";
                return unit;
            }
            case 7: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                navDeepLink.b = "https://app.funland.example/explore-haunt";
                return unit;
            }
            case 8: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                // nullable argument
                navArgument.a.a = true;
                return unit;
            }
            case 9: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 10: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 11: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 12: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(intType);
                return unit;
            }
            case 13: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                navDeepLink.b = "https://app.funland.example/pass-upgrade";
                return unit;
            }
            case 14: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 15: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(i6.q0_2.l);
                return unit;
            }
            case 16: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                navArgument.a("");
                return unit;
            }
            case 17: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 18: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 19: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 20: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(intType);
                return unit;
            }
            case 21: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 22: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 23: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 24: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 25: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                return unit;
            }
            case 26: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                // Pattern is built from the shared helper rather than a literal, so its base comes
                // from RouteStrings.
                navDeepLink.b = RouteStrings.deepLink("{barcode}");
                return unit;
            }
            case 27: {
                i6.y_2 navDeepLink = (i6.y_2) obj;
                navDeepLink.b = "https://app.funland.example/wallet";
                return unit;
            }
            case 28: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(intType);
                // Default 0 lets the int argument be omitted.
                navArgument.a(0);
                return unit;
            }
            // Any unlisted case number falls here and becomes a string argument with an empty
            // default.
            default: {
                androidx.navigation.NavArgumentBuilder navArgument = (androidx.navigation.NavArgumentBuilder) obj;
                navArgument.b(stringType);
                navArgument.a("");
                return unit;
            }
        }
    }
}
