/*
 * Turns a short type code into a BeldaVexType, falling back to REGULAR for any code it does not
 * list.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

public final class BeldaVexTypeParser {

    public static BeldaVexType fromCode(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // String matching is exact and case-sensitive, so "PM" and "PP" each map to their own
        // type, while "pm", "", or any unlisted code return REGULAR. A null id throws at the check
        // above.
        switch (id) {
            case "C":
                return BeldaVexType.PRE_K;
            case "G":
                return BeldaVexType.GOLD;
            case "H":
                return BeldaVexType.HAUNT;
            case "J":
                return BeldaVexType.JUNIOR;
            case "M":
                return BeldaVexType.PLATINUM;
            case "PM":
                return BeldaVexType.PRESTIGE_PLUS;
            case "PP":
                return BeldaVexType.PRESTIGE;
            case "R":
                return BeldaVexType.SILVER;
            case "T":
                return BeldaVexType.TOAL;
            default:
                return BeldaVexType.REGULAR;
        }
    }
}
