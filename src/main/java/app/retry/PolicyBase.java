/*
 * Reads three settings from a builder at construction: the executor and the retry policy by
 * invoking the builder's suppliers once each, and the attempt limit as a plain copy.
 */
package app.retry;

public class PolicyBase implements lb.k_2 {
    public final mb.h_2 executor;
    public final int maxAttempts;
    public final mb.m_2 retryPolicy;

    public PolicyBase(lb.m_2 builder) {
        this.executor = (mb.h_2) ((kotlin.jvm.functions.Function0) builder.a.g).invoke();
        this.maxAttempts = builder.b;
        this.retryPolicy = (mb.m_2) ((kotlin.jvm.functions.Function0) builder.c.g).invoke();
    }
}
