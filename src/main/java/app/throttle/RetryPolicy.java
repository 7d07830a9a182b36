/*
 * Immutable snapshot of a BackoffConfig's four delay settings, read by RetryBackoff.awaitDelay.
 * The primitive fields are copied, so later edits to the config do not reach an existing policy.
 */
package app.throttle;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class RetryPolicy {
    public static final int FLAGS_NONE = 0;

    public final long initialDelay;
    public final long maxDelay;
    public final double multiplier;
    public final double jitter;

    public RetryPolicy(BackoffConfig backoffConfig) {
        this.initialDelay = backoffConfig.initialDelay;
        this.multiplier = backoffConfig.multiplier;
        this.jitter = backoffConfig.jitter;
        this.maxDelay = backoffConfig.maxDelay;
    }

    static {
        int durationInit = Duration.d;
        qu.p_2.B(10, DurationUnit.MILLISECONDS);
        qu.p_2.B(20, DurationUnit.SECONDS);
    }
}
