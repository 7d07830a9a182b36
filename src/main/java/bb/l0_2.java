package bb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine builder that the compiled view models call, under the name the decompiled files import: it hands
 * on to kotlinx.coroutines' {@code launch}.
 */
public final class l0_2 {
    private l0_2() {
    }

    /**
     * {@code scope.launch(context, start, block)} with Kotlin's default-argument mask: bit 1 takes the empty
     * context, bit 2 the default start.
     */
    public static Job f0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                         Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
