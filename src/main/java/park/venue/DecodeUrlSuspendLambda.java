package park.venue;

import android.net.Uri;

import i60.b0_2;

import java.net.URLDecoder;

import app.ui.compose2.e0_2;

import v60.n_2;

import m60.e_2;

public final class DecodeUrlSuspendLambda extends o60.i_2 implements n_2 {
    public final Uri.Builder builder;

    public DecodeUrlSuspendLambda(Uri.Builder builder, e_2 continuation) {
        super(2, continuation);
        this.builder = builder;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new DecodeUrlSuspendLambda(this.builder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call, so one instance's state is never shared between
        // runs.
        return ((DecodeUrlSuspendLambda) create((e0_2) obj, (e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
            // Throws if the incoming result carries a failure before decoding starts.
            at.i_2.F(obj);
            // Decodes the whole built URI as UTF-8; a malformed percent escape throws, and any
            // exception reaches the caller unchanged.
            return URLDecoder.decode(this.builder.build().toString(), "UTF-8");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
