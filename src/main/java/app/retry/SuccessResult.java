/*
 * Pairs the number of attempts with the response they produced, which may be null; equals and
 * hashCode cover both fields.
 */
package app.retry;

public final class SuccessResult extends lb.j_2 {
    public final int attempts;
    public final Object response;

    public SuccessResult(int i, Object obj) {
        this.attempts = i;
        this.response = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        app.retry.SuccessResult successResult = (app.retry.SuccessResult) obj;
        return this.attempts == successResult.attempts && kotlin.jvm.internal.Intrinsics.areEqual(this.response, successResult.response);
    }

    @Override
    public final int hashCode() {
        int hashCode = java.lang.Integer.hashCode(this.attempts) * 31;
        Object obj = this.response;
        // A null response adds 0, so 3 attempts with no response hash to 3 × 31 = 93.
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final java.lang.String toString() {
        // The text starts with "Response(attempts=", followed by the count and ", response=".
        return t5.j_2.j(new java.lang.StringBuilder("Response(attempts=").append(this.attempts).append(", response="), this.response, ')');
    }
}
