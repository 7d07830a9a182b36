/*
 * Wraps a Kotlin one-argument function as a java.util.function.Function so it can be passed to
 * CompletableFuture stages; apply hands its argument to the wrapped function and returns what that
 * function returns.
 */
package app.commerce2;

import io.vrap.rmf.base.client.ApiHttpResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to {@link Function}.
 * apply(result) calls function.invoke(result); mode 0 casts the outcome to ApiHttpResponse.
 */
public final class FunctionResponseAdapter implements Function {
    public final int mode;
    public final Function1 function;

    public FunctionResponseAdapter(int mode, Function1 onClick) {
        this.mode = mode;
        this.function = onClick;
    }

    /**
     * Both branches null-check the wrapped function and then invoke it. Mode 0 also casts the
     * result to ApiHttpResponse, so a function returning any other type throws ClassCastException
     * there; every other mode returns the result unchanged.
     */
    @Override
    public final Object apply(Object result) {
        int mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ApiHttpResponse) function.invoke(result);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                return function.invoke(result);
        }
    }
}
