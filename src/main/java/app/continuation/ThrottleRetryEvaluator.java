/*
 * Decides retry behaviour from a Result-style value. Anything that is not a Failure yields
 * NoDecision. A failure carrying a CredentialsProviderException is retried on throttling or
 * server-side errors, and every other failure yields NoRetry.
 */
package app.continuation;

import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProviderException;

import kotlin.jvm.internal.Intrinsics;
import errors.ErrorKind;
import retry.NoDecision;
import retry.NoRetry;
import retry.RetryDecision;
import retry.RetryDecisionOf;
import retry.RetryEvaluator;
import retry.RetryReason;
import stdlib.Failure;
import stdlib.ResultUtils;

public final class ThrottleRetryEvaluator implements RetryEvaluator {
    @Override
    public final RetryDecision evaluate(Object obj) {
        RetryDecision retryDecision;
        boolean z = obj instanceof Failure;
        NoRetry noRetry = NoRetry.instance;
        if (z) {
            Throwable exceptionOrNull = ResultUtils.exceptionOrNull(obj);
            // A Failure is expected to carry an exception; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(exceptionOrNull);
            if (exceptionOrNull instanceof CredentialsProviderException) {
                ErrorKind errorKind = ((CredentialsProviderException) exceptionOrNull).a;
                // Throttling is tested first, so an error kind that reports both throttling and
                // server-side is retried with reason Throttling.
                if (errorKind.isThrottling()) {
                    return new RetryDecisionOf(RetryReason.Throttling);
                }
                if (errorKind.isServerSide()) {
                    return new RetryDecisionOf(RetryReason.ServerSide);
                }
                return noRetry;
            } else {
                retryDecision = noRetry;
            }
        } else {
            retryDecision = NoDecision.instance;
        }
        return retryDecision;
    }
}
