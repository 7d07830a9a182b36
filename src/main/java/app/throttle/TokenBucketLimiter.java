/*
 * Estimates a request rate in requests per second, smoothed over fixed intervals. Each updateRate
 * call counts one request. Once at least one whole resetInterval has passed since lastTick, the
 * count is divided by the number of intervals and scaled to per-second. That value is blended into
 * smoothedRate with the config weight, and lastTick advances by exactly those intervals.
 */
package app.throttle;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class TokenBucketLimiter {

    public final double tokenRate;
    public k90.a_2 lastTick;
    public int requestCount;
    public double smoothedRate;
    public final RateLimitConfig config;

    public TokenBucketLimiter(RateLimitConfig config) {
        long reading = k90.e_2.b();
        k90.f_2 mark = new k90.f_2(reading);
        this.config = config;
        this.lastTick = mark;
        this.smoothedRate = 0.0;
        this.requestCount = 0;
        // Intervals per second: a 0.5 s interval gives 2.0.
        this.tokenRate = 1 / Duration.m(config.resetInterval, DurationUnit.SECONDS);
    }

    // Recomputes the smoothed rate once at least one full interval has passed since the last tick.
    public final double updateRate() {
        this.requestCount++;
        long elapsed = k90.f_2.a(((k90.f_2) this.lastTick).a);
        RateLimitConfig config = this.config;
        long interval = config.resetInterval;
        DurationUnit timeUnit = Duration.f(elapsed);
        DurationUnit timeUnit2 = Duration.f(interval);
        // Both durations are measured in the larger of their two units before they are divided.
        timeUnit = timeUnit.compareTo(timeUnit2) > 0 ? timeUnit : timeUnit2;
        double elapsedInUnit = Duration.m(elapsed, timeUnit);
        // Example: 1.3 s elapsed with a 0.5 s interval gives floor 2. Six requests then give 6 / 2
        // × 2 = 6 per second, and with weight 0.8 and a previous 1.0 the new rate is 4.8 + 0.2 =
        // 5.0.
        double floor = Math.floor(elapsedInUnit / Duration.m(interval, timeUnit));
        if (floor >= 1.0) {
            double rate = (this.requestCount / floor) * this.tokenRate;
            this.smoothedRate = (rate * config.weight) + ((1.0D - config.weight) * this.smoothedRate);
            k90.a_2 tick = this.lastTick;
            long step = config.resetInterval;
            int whole = pu.le_2.n(floor);
            // Advancing by whole intervals instead of jumping to now carries the leftover (0.3 s
            // in the example) into the next window.
            long advance = whole == floor
                    ? Duration.l(whole, step)
                    : qu.p_2.A(Duration.m(step, Duration.f(step)) * floor, Duration.f(step));
            int monotonicInit = k90.e_2.b;
            this.lastTick = new k90.f_2(pu.h1_2.K(((k90.f_2) tick).a, advance, DurationUnit.NANOSECONDS));
            this.requestCount = 0;
        }
        return this.smoothedRate;
    }
}
