/*
 * Records an account sign-up as an analytics event tagged with the AuthMethod used. It mirrors
 * Login, but the instanceof checks keep a SignUp and a Login from ever comparing equal.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SignUp extends AnalyticsEvent {
    public final AuthMethod method;

    public SignUp(AuthMethod method) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "method");
        this.method = method;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUp)) {
            return false;
        }
        SignUp other = (SignUp) obj;
        // Reference comparison is enough for enum constants such as AuthMethod.Email.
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
        return "SignUp(method=" + method + ")";
    }
}
