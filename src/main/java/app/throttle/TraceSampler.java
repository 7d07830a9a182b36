/*
 * One class with two roles, chosen by constructor. The Context constructor draws two random bucket
 * ids in [0, 1), builds "Trace" and "Network" limiters, and then sets enabled from
 * p30.h_2.q(context). The RateLimitConfig constructor reuses the same fields for a CUBIC-style
 * rate curve. samplingBucket holds the rate at the last cut and fragmentBucket the curve's time
 * offset. traceLimiter holds the time source and networkLimiter the mark of the last cut. enabled
 * records whether a cut has happened.
 */
package app.throttle;

import android.content.Context;

import app.congestion.Reason;

import com.google.protobuf.i0_2;

import java.util.Random;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import yy.j0_2;
import yy.l0_2;

import app.automation.parse.b0_2;

public final class TraceSampler {
    public double fragmentBucket;
    public boolean enabled;
    public double samplingBucket;
    public Object networkLimiter;
    public Object traceLimiter;
    public final Object platformInfo;

    public TraceSampler(Context context, com.google.firebase.perf.util.h_2 clock) {
        b0_2 rate = new b0_2(12);
        double samplingId = new Random().nextDouble();
        double fragmentId = new Random().nextDouble();
        Object configResolver = py.a_2.e();
        this.traceLimiter = null;
        this.networkLimiter = null;
        this.enabled = false;
        // nextDouble already stays in [0, 1), so these checks only restate the invariant.
        boolean samplingInRange = 0.0d <= samplingId && samplingId < 1.0d;
        if (!samplingInRange) {
            throw new IllegalArgumentException("Sampling bucket ID should be in range [0.0, 1.0).");
        }
        boolean fragmentInRange = 0.0d <= fragmentId && fragmentId < 1.0d;
        if (!fragmentInRange) {
            throw new IllegalArgumentException("Fragment sampling bucket ID should be in range [0.0, 1.0).");
        }
        this.samplingBucket = samplingId;
        this.fragmentBucket = fragmentId;
        this.platformInfo = configResolver;
        Object resolver = this.platformInfo;
        // Both limiters receive enabled while it is still false, because the context value is
        // assigned only afterwards.
        this.traceLimiter = new xy.c_2(clock, rate, (py.a_2) resolver, "Trace", this.enabled);
        this.networkLimiter = new xy.c_2(clock, rate, (py.a_2) resolver, "Network", this.enabled);
        this.enabled = p30.h_2.q(context);
    }


    public TraceSampler(RateLimitConfig config) {
        k90.g_2 timeSource = k90.g_2.a;
        k90.f_2 mark = timeSource.a();
        this.platformInfo = config;
        this.traceLimiter = timeSource;
        this.samplingBucket = 0.0;
        this.networkLimiter = mark;
        // With samplingBucket 0 the offset is cbrt(0) = 0, so before any cut the curve is
        // backoffFactor × t^3.
        this.fragmentBucket = Math.cbrt(((1.0D - ((RateLimitConfig) this.platformInfo).smoothingFactor) * this.samplingBucket)
                / ((RateLimitConfig) this.platformInfo).backoffFactor);
    }

    /**
     * True only for a non-empty list whose first session has a positive B() and an A() equal to
     * GAUGES_AND_SYSTEM_EVENTS. Later sessions are ignored.
     */
    public static boolean hasGaugeEvents(i0_2 sessions) {
        return sessions.size() > 0 && ((j0_2) sessions.get(0)).B() > 0 &&
                ((j0_2) sessions.get(0)).A() == l0_2.GAUGES_AND_SYSTEM_EVENTS;
    }

    // Cubic curve: on throttling the rate is cut and the curve restarts; otherwise it grows with the time since then.
    public final double computeSamplingRate(Reason reason, double rate, double ceiling) {
        double result;
        if (reason == Reason.Throttling) {
            // The ceiling applies only after an earlier cut; the first cut takes rate as given.
            double min = this.enabled ? Math.min(rate, ceiling) : rate;
            this.enabled = true;
            this.samplingBucket = min;
            // The offset is the time the curve needs to climb from the reduced value back to min.
            // Example: min 10, smoothing 0.7 and backoff 0.4 give cbrt(3 / 0.4) ≈ 1.957 s, and 7.0
            // is returned.
            this.fragmentBucket = Math.cbrt((min * (1.0D - ((RateLimitConfig) this.platformInfo).smoothingFactor)) /
                    ((RateLimitConfig) this.platformInfo).backoffFactor);
            // Restarts the clock, so later calls count seconds from this cut.
            this.networkLimiter = ((k90.h_2) this.traceLimiter).a();
            result = ((RateLimitConfig) this.platformInfo).smoothingFactor * this.samplingBucket;
        } else {
            double elapsedSeconds = Duration.m(k90.f_2.a(((k90.f_2) this.networkLimiter).a),
                    DurationUnit.SECONDS);
            double scale = ((RateLimitConfig) this.platformInfo).backoffFactor;
            double base = this.samplingBucket;
            // At t equal to the offset the result is back to samplingBucket. Example with the
            // numbers above: t = 0 gives 0.4 × (−7.5) + 10 = 7.0, and t = 3 gives about 10.45.
            result = scale * Math.pow((elapsedSeconds - this.fragmentBucket), 3.0d) + base;
        }

        return result;
    }
}
