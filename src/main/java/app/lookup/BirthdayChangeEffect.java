/*
 * Coroutine body bound to one Boolean and one LookupViewModel. create copies both into a fresh
 * instance for each run, and invoke runs that instance's invokeSuspend once with Unit.
 * invokeSuspend finishes without suspending, so the effect runs straight through in the launching
 * coroutine.
 */
package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

/**
 * Effect that forwards a non-null verification result to the view model as OnTicketsConfirmed; a
 * null result sends nothing.
 */
public final class BirthdayChangeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Boolean $result;
    public final LookupViewModel this$0;

    public BirthdayChangeEffect(Boolean result, LookupViewModel lookupViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$result = result;
        this.this$0 = lookupViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BirthdayChangeEffect(this.$result, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BirthdayChangeEffect) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the resume value is a failed Result. invoke passes
        // Unit, so it does not throw on that path.
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean result = this.$result;
        if (result != null) {
            // The value is unboxed only after the null check. For example, TRUE sends
            // OnTicketsConfirmed(true).
            this.this$0.actionHandler.invoke(new OnTicketsConfirmed(result.booleanValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
