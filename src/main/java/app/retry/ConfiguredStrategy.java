/*
 * Extends PolicyBase with one more setting, created by invoking the builder's supplier once. The
 * static block builds a default instance from a fresh builder and keeps no reference to it.
 */
package app.retry;

public final class ConfiguredStrategy extends app.retry.PolicyBase {
    public final mb.l_2 settings;

    static {
        new app.retry.ConfiguredStrategy(new lb.b_2());
    }

    public ConfiguredStrategy(lb.b_2 builder) {
        super(builder);
        this.settings = (mb.l_2) ((kotlin.jvm.functions.Function0) builder.d.g).invoke();
    }
}
