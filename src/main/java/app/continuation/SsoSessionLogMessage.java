/*
 * Supplies a log line about an SSO session lazily. Kind 0 yields the cached-token message, and any
 * other kind yields the refresh-attempt message; both end with the session name.
 */
package app.continuation;

import kotlin.jvm.functions.Function0;

public final class SsoSessionLogMessage implements Function0 {
    public final int kind;
    public final SsoSession session;

    public SsoSessionLogMessage(SsoSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "using cached token for sso-session: " + session.name;
            default:
                return "attempting to refresh token for sso-session: " + session.name;
        }
    }
}
