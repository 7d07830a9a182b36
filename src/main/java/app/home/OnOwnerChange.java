/*
 * Event that carries a pass identifier, which the constructor rejects if null. Two events are
 * equal when their pass strings are equal, and hashCode uses the string's hash, so equal events
 * hash alike.
 */
package app.home;

import app.text.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class OnOwnerChange extends HomeEvent {

    public final String pass;

    public OnOwnerChange(String pass) {
        super();
        Intrinsics.checkNotNullParameter(pass, "pass");
        this.pass = pass;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnOwnerChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pass, ((OnOwnerChange) other).pass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.pass.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnOwnerChange(pass=");
        // The text is built by handing the builder, the pass value and a closing parenthesis to
        // StringHelpers.appendAndFinish.
        return StringHelpers.appendAndFinish(builder, this.pass, ")");
    }
}
