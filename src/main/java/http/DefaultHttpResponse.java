/*
 * Holds an HTTP response's status, headers and optional body, precomputes a status line from the
 * status, and defines equality and hashing over those three fields.
 */
package http;

import ba.c_2;

import kotlin.jvm.internal.Intrinsics;

import sa.h_2;
import sa.m_2;
import sa.w_2;

public final class DefaultHttpResponse implements c_2 {
    public final w_2 status;
    public final h_2 headers;
    public final m_2 body;
    public final String statusLine;

    /**
     * status and headers go through Intrinsics.m by name, but body does not.
     */
    public DefaultHttpResponse(w_2 status, h_2 headers, m_2 body) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headers, "headers");
        this.status = status;
        this.headers = headers;
        // body may be null; equals compares it with areEqual and hashCode counts a null body as 0.
        this.body = body;
        // Computed once here, so a() returns the same string without rebuilding it; status.a = 200
        // with status.b printing OK gives "HTTP 200 OK".
        this.statusLine = "HTTP " + this.status.a + " " + this.status.b;
    }

    // Returns the status line built from the status code and its description.
    @Override
    public final String a() {
        return this.statusLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DefaultHttpResponse) {
            DefaultHttpResponse r = (DefaultHttpResponse) other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.status, r.status) && kotlin.jvm.internal.Intrinsics.areEqual(this.headers, r.headers) && kotlin.jvm.internal.Intrinsics.areEqual(this.body, r.body)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes status.a rather than the whole status object, then folds in headers and body with
        // a multiplier of 31.
        int result = Integer.hashCode(this.status.a);
        int result2 = (result * 31) + this.headers.hashCode();
        return (result2 * 31) + (this.body == null ? 0 : this.body.hashCode());
    }

    @Override
    public final String toString() {
        return "DefaultHttpResponse(status=" + this.status + ", headers=" + this.headers + ", body=" + this.body + ')';
    }
}
