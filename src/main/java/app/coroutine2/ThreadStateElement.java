/*
 * A coroutine context element, registered under the shared KEY, that swaps thread state in and
 * out. updateThreadContext hands back ContextStateImpl.INSTANCE. restoreThreadContext takes the
 * object it is given, which must be a ContextState, and closes it.
 */
package app.coroutine2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

import app.ui.compose2.ThreadStateHandler;

import app.context.ContextElementBase;
import app.context.ExecutionContext;

import app.contextkey.CoroutineKey;

public final class ThreadStateElement extends ContextElementBase implements ThreadStateHandler {
    /**
     * Every instance shares this one key, so a context holds at most one of these elements.
     */
    public static final CoroutineKey KEY = new CoroutineKey();
    public final ContextStateSource state;

    public ThreadStateElement(ContextStateSource contextStateSource) {
        super(KEY);
        this.state = contextStateSource;
    }

    @Override
    public final Object updateThreadContext(ExecutionContext coroutineContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "context");
        ((ContextStateImpl) this.state).getClass();
        return ContextStateImpl.INSTANCE;
    }

    @Override
    public final void restoreThreadContext(ExecutionContext coroutineContext, Object obj) {
        try {
            // A non-ContextState value fails here with ClassCastException, which the catch below
            // rethrows.
            Closeable oldState = (ContextState) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldState, "oldState");
            oldState.close();
        } catch (Throwable thrown) {
            // Checked exceptions from close(), such as IOException, propagate unwrapped even
            // though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
