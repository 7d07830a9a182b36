/*
 * Holds the two flags returned by a password reset, with value equality over both.
 */
package app.auth.model;

public final class ResetPwdResult {
    public final boolean migrated;
    public final boolean nextStep;

    public ResetPwdResult(boolean migrated, boolean nextStep) {
        this.migrated = migrated;
        this.nextStep = nextStep;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPwdResult)) {
            return false;
        }
        ResetPwdResult resetPwdResult = (ResetPwdResult) other;
        if (this.migrated != resetPwdResult.migrated) {
            return false;
        }
        return this.nextStep == resetPwdResult.nextStep;
    }

    public int hashCode() {
        // The hash is the first flag's Boolean hash times 31, plus the second flag's hash. For
        // (true, false) that gives 1231 * 31 + 1237 = 39398, so swapping the flags changes the
        // hash.
        int i = Boolean.hashCode(this.migrated) * 31;
        return Boolean.hashCode(this.nextStep) + i;
    }

    public String toString() {
        return "ResetPwdResult(migrated=" + this.migrated + ", nextStep=" + this.nextStep + ")";
    }
}
