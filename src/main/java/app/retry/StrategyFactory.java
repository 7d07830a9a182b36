/*
 * Builds one of five strategy objects, chosen by kind, from a caller-supplied configuration
 * function. a creates a fresh builder of the matching type, lets init configure it, wraps it in a
 * configuration object, and then wraps that in the strategy. Kinds 0 to 3 have their own branches;
 * every other value takes the default branch.
 */
package app.retry;

public final class StrategyFactory implements cc.g_2 {
    /**
     * Public and mutable, so changing it later changes which object a builds.
     */
    public int kind;

    public StrategyFactory(int i) {
        this.kind = i;
    }

    public final java.lang.Object a(kotlin.jvm.functions.Function1 init) {
        switch (this.kind) {
            case 0:
                java.lang.Object standardDefaults = lb.g_2.d;
                lb.b_2 standardBuilder = new lb.b_2();
                init.invoke(standardBuilder);
                app.retry.ConfiguredStrategy configuredStrategy = new app.retry.ConfiguredStrategy(standardBuilder);
                return new lb.g_2(configuredStrategy);
            case 1:
                java.lang.Object policyDefaults = lb.r_2.b;
                lb.m_2 policyBuilder = new lb.m_2();
                init.invoke(policyBuilder);
                app.retry.PolicyBase policyBase = new app.retry.PolicyBase(policyBuilder);
                return new lb.r_2(policyBase);
            case 2:
                java.lang.Object rateDefaults = mb.e_2.j;
                mb.a_2 rateBuilder = new mb.a_2();
                init.invoke(rateBuilder);
                mb.b_2 rateConfig = new mb.b_2(rateBuilder);
                return new mb.e_2(rateConfig);
            case 3:
                java.lang.Object backoffDefaults = mb.k_2.c;
                mb.i_2 backoffBuilder = new mb.i_2();
                init.invoke(backoffBuilder);
                mb.j_2 backoffConfig = new mb.j_2(backoffBuilder);
                return new mb.k_2(backoffConfig);
            default:
                java.lang.Object fallbackDefaults = mb.v_2.f;
                mb.n_2 fallbackBuilder = new mb.n_2();
                init.invoke(fallbackBuilder);
                mb.o_2 fallbackConfig = new mb.o_2(fallbackBuilder);
                return new mb.v_2(fallbackConfig);
        }
    }

    /**
     * Values outside 1 to 4 become 0, and the second argument is ignored: (7, x) gives kind 0,
     * while (4, x) keeps kind 4, which a sends to the default branch.
     */
    public StrategyFactory(int i, int i2) {
        this((i < 1 || i > 4) ? 0 : i);
    }
}
