/*
 * Pairs the number of attempts with the exception that ended them; equals and hashCode use both
 * fields, and toString prints both.
 */
package app.retry;

public final class FailureResult extends lb.j_2 {
    public final int attempts;
    public final Throwable exception;

    public FailureResult(int i, Throwable th) {
        this.attempts = i;
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        app.retry.FailureResult failureResult = (app.retry.FailureResult) obj;
        return this.attempts == failureResult.attempts && kotlin.jvm.internal.Intrinsics.areEqual(this.exception, failureResult.exception);
    }

    @Override
    public final int hashCode() {
        // With 2 attempts the sum is 2 × 31 = 62, plus the exception's hash code.
        return this.exception.hashCode() + (java.lang.Integer.hashCode(this.attempts) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "Exception(attempts=" + this.attempts + ", exception=" + this.exception + ")";
    }
}
