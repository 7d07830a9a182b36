/*
 * Runs as a coroutine body that asks the camera view model's navigation dispatcher to navigate
 * with a string argument keyed "result_scanned_barcode" carrying the scanned barcode, then
 * completes with Unit. create copies the captured view model and barcode into a fresh instance
 * bound to the given continuation, and invoke runs that copy's body at once. The body has no
 * suspension point.
 */
package app.wallet.scan;

import com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraViewModel;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import navigation.StringArg;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BarcodeResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured barcode; create passes it unchanged to each new instance.
     */
    public final String $barcode;
    public final BarcodeCameraViewModel this$0;

    public BarcodeResultEmitter(BarcodeCameraViewModel barcodeCameraViewModel, String barcode, Continuation continuation) {
        super(2, continuation);
        this.this$0 = barcodeCameraViewModel;
        this.$barcode = barcode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BarcodeResultEmitter(this.this$0, this.$barcode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BarcodeResultEmitter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result, so navigation
        // happens only on a normal start.
        ResultKt.throwOnFailure(result);
        this.this$0.navigationDispatcher.navigate(new StringArg("result_scanned_barcode", this.$barcode));
        return Unit.INSTANCE;
    }
}
