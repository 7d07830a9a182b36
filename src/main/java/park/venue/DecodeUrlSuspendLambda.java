/*
 * Coroutine block that builds the URI held in a Uri.Builder and returns its string form
 * percent-decoded as UTF-8. create makes a new instance that shares the same builder, and invoke
 * calls create and then invokeSuspend, which finishes without suspending.
 */
package park.venue;

import android.net.Uri;

import kotlin.Unit;

import java.net.URLDecoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class DecodeUrlSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri.Builder builder;

    public DecodeUrlSuspendLambda(Uri.Builder builder, Continuation continuation) {
        super(2, continuation);
        this.builder = builder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DecodeUrlSuspendLambda(this.builder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeUrlSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // The builder is built only now, so parameters added to it after construction are
            // included. URLDecoder also turns + into a space, so "a%20b+c" gives "a b c", and a
            // malformed escape such as a trailing "%" throws IllegalArgumentException.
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
