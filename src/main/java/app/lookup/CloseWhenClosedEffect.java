/*
 * Coroutine body that reads the observed state once per run and, when its value is
 * KeyboardState.Closed, sends OnValidateFields to the view model's action handler. Any other
 * value, including null, sends nothing. create copies the view model and the State into a new
 * instance for each run, and invokeSuspend completes without suspending.
 */
package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

public final class CloseWhenClosedEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The value of this State must be a forms.KeyboardState or null, because it is cast before the
     * comparison.
     */
    public final androidx.compose.runtime.State $calendarState;
    public final LookupViewModel this$0;

    public CloseWhenClosedEffect(LookupViewModel lookupViewModel, androidx.compose.runtime.State calendarState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = lookupViewModel;
        this.$calendarState = calendarState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CloseWhenClosedEffect(this.this$0, this.$calendarState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CloseWhenClosedEffect) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The value is read only at this moment, so a later change to Closed takes effect only
        // when the effect runs again.
        if (((forms.KeyboardState) this.$calendarState.getValue()) == forms.KeyboardState.Closed) {
            this.this$0.actionHandler.invoke(OnValidateFields.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
