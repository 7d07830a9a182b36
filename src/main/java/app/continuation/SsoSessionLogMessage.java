package app.continuation;

import functions.ContextHolder;

public final class SsoSessionLogMessage implements ContextHolder {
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
