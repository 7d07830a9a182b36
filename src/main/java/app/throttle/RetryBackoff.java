/*
 * Waits before a retry attempt using a RetryPolicy's settings. awaitDelay turns a 1-based attempt
 * number into a delay in milliseconds and suspends through pu.e2_2.i. It passes back the
 * suspension marker or returns Unit once the wait finishes.
 */
package app.throttle;

import app.retry.RetryContinuation;

import app.retry.StrategyFactory;

import kotlin.Unit;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RetryBackoff implements Backoff {
    public static final StrategyFactory DEFAULT_RETRY_LIMIT = new StrategyFactory(3, 0);
    public final RetryPolicy policy;
    public final z60.c_2 randomSource;

    public RetryBackoff(RetryPolicy retryPolicy) {
        this.policy = retryPolicy;
        this.randomSource = z60.d_2.a;
    }

    // Exponential backoff capped at maxDelay, reduced by a random share of up to jitter.
    public final Object awaitDelay(int i, RetryContinuation continuation) {
        // Attempts start at 1; zero or a negative attempt throws IllegalArgumentException.
        if (i > 0) {
            RetryPolicy retryPolicy = this.policy;
            double baseDelay = Duration.d(retryPolicy.initialDelay);
            double min = Math.min(Duration.m(retryPolicy.maxDelay, DurationUnit.MILLISECONDS),
                    Math.pow(retryPolicy.multiplier, i - 1) * baseDelay);
            double jitter = retryPolicy.jitter;
            // A jitter of 0 or less skips the random draw. Example: from 22.5, a drawn fraction of
            // 0.25 gives 16.875, truncated to 16.
            double jitterFraction = jitter > 0.0d ? z60.d_2.b.b(jitter) : 0.0d;
            long delayMillis = (long) (min * (1.0d - jitterFraction));
            Object delayed = pu.e2_2.i(delayMillis, continuation);
            if (delayed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return delayed;
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException(i1.l_2.k("attempt was ", i, " but must be greater than 0").toString());
    }
}
