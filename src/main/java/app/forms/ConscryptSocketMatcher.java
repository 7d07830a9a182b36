/*
 * Recognises TLS sockets whose class lives under a given package prefix, a Conscrypt package by
 * default. It then builds a delegate around the socket's ancestor class named OpenSSLSocketImpl.
 * matches is a cheap name test, and createDelegate walks the class hierarchy to find that
 * ancestor.
 */
package app.forms;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;
import strings.StringParts;
import text.StringMatching;
import tls.ClassSocketDelegate;
import tls.SocketDelegate;
import tls.SocketMatcher;

public final class ConscryptSocketMatcher implements IdentifiableInfo, SocketMatcher {
    public final String identifier;

    public ConscryptSocketMatcher() {
        this.identifier = "com.google.android.gms.org.conscrypt";
    }

    public ConscryptSocketMatcher(String identifier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
    }

    @Override
    public final boolean matches(SSLSocket sslSocket) {
        // Appending "." makes this a package-prefix test: with identifier "a.b", a class "a.b.X"
        // matches but "a.bc.X" does not.
        return StringMatching.startsWith(sslSocket.getClass().getName(), this.identifier + ".", false);
    }

    @Override
    public final SocketDelegate createDelegate(SSLSocket sslSocket) {
        Class<?> sslSocketClass = sslSocket.getClass();
        Class<?> cls = sslSocketClass;
        // The socket's own class is checked first, then each superclass in turn, so the nearest
        // ancestor with that simple name wins.
        do {
            if (kotlin.jvm.internal.Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
                return new ClassSocketDelegate(cls);
            }
            cls = cls.getSuperclass();
        } while (cls != null);
        // Reached only when the walk passes Object and getSuperclass returns null without finding
        // a match.
        throw new AssertionError(StringParts.concat("No OpenSSLSocketImpl superclass of socket of type ", sslSocketClass));
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }
}
