/*
 * Navigation command for going back while carrying a list of arguments. Equality, hash code and
 * text are all derived from that list alone, so two commands holding equal lists are
 * interchangeable.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BackWithArguments extends NavCommand {
    public final List args;

    public BackWithArguments(List args) {
        this.args = args;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackWithArguments)) {
            return false;
        }
        BackWithArguments backWithArguments = (BackWithArguments) other;
        if (!Intrinsics.areEqual(this.args, backWithArguments.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on args directly, so args must be non-null whenever the command is
        // hashed.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "BackWithArguments(args=" + this.args + ")";
    }
}
