/*
 * Mutable backoff defaults: 10 ms initial delay, growth factor 1.5, jitter 1.0 and a 20 s cap.
 * RetryPolicy copies these values when it is built.
 */
package app.throttle;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class BackoffConfig {
    public long initialDelay;
    public long maxDelay;
    public double multiplier;
    public double jitter;

    public BackoffConfig() {
        int durationInit = Duration.d;
        this.initialDelay = qu.p_2.B(10, DurationUnit.MILLISECONDS);
        this.multiplier = 1.5;
        this.jitter = 1.0;
        this.maxDelay = qu.p_2.B(20, DurationUnit.SECONDS);
    }
}
