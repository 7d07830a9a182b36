/*
 * Logging tree that keeps in memory only messages tagged api-call, ignoring priority and
 * throwable.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ApiCallLogTree extends timber.log.Timber.Tree {
    public final ArrayList<String> messages = new ArrayList<>();

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "api-call")) {
            // Clearing once size passes 10 caps the list at 11; the twelfth message leaves only
            // itself in the list.
            if (this.messages.size() > 10) {
                this.messages.clear();
            }
            this.messages.add(message);
        }
    }
}
