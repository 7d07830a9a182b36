/*
 * Lookup array indexed by NetworkPaymentResultCode ordinal, where REFUSED holds 1 and every other
 * code 0. If REFUSED is missing, the NoSuchFieldError is swallowed and every entry stays 0.
 */
package app.network2;

public abstract class StatusCaseMap {
    // Switch-case lookup table keyed by enum ordinal
    public static final int[] $SwitchMap$jl$w_2;

    static {
        int[] mapping = new int[app.network.payment.NetworkPaymentResultCode.values().length];
        try {
            mapping[app.network.payment.NetworkPaymentResultCode.REFUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jl$w_2 = mapping;
    }
}
