/*
 * Records a login as an analytics event tagged with the AuthMethod used. Two events are equal when
 * they share the same method constant.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class Login extends AnalyticsEvent {
    public final AuthMethod method;

    public Login(AuthMethod method) {
        super();
        // Requiring method here lets hashCode call method.hashCode() without a guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "method");
        this.method = method;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Login)) {
            return false;
        }
        Login other = (Login) obj;
        // Reference comparison is enough because each AuthMethod constant is a single instance.
        if (method != other.method) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }

    @Override
    public String toString() {
        return "Login(method=" + method + ")";
    }
}
