/*
 * Mutable tuning values for rate adaptation: a 0.5 s reset interval, smoothing 0.7, threshold 0.5,
 * initial value 1.0, backoff factor 0.4 and weight 0.8.
 */
package app.throttle;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class RateConfig {
    public double backoffFactor;
    public long resetInterval;
    public double smoothingFactor = 0.7;
    public double threshold;
    public double initialValue;
    public double weight;

    public RateConfig() {
        int durationInit = Duration.d;
        this.resetInterval = qu.p_2.A(0.5, DurationUnit.SECONDS);
        this.initialValue = 1.0;
        this.threshold = 0.5;
        this.backoffFactor = 0.4;
        this.weight = 0.8;
    }
}
