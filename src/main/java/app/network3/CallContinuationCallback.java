/*
 * Resumes one suspended coroutine from callback results. a and onFailure resume the continuation
 * with a result, or with a failure built from the IOException. onResponse passes the response, and
 * a handler built from it, to the continuation's w.
 */
package app.network3;

public final class CallContinuationCallback implements ka0.f_2, v00.b_2 {
    public final l90.j_2 continuation;

    public CallContinuationCallback(l90.l_2 continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public void a(u.k1_2 ignored, u.k1_2 result) {
        // The first argument is unused but must still be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        this.continuation.resumeWith(result);
    }

    @Override
    public void onFailure(ka0.e_2 call, java.io.IOException exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        i60.n_2 failure = at.i_2.n(exception);
        this.continuation.resumeWith(failure);
    }

    @Override
    public void onResponse(ka0.e_2 call, ka0.k0_2 response) {
        b80.h_2 handler = new b80.h_2(response, 22);
        this.continuation.w(response, handler);
    }
}
