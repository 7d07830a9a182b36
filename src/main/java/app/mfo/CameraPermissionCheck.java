/*
 * Coroutine body that checks the camera permission for a context and records the outcome in
 * MfoViewModel's state flow. When the permission is granted, triggerCameraPermission is cleared;
 * otherwise it is set so the permission can be requested. The body contains no suspension point,
 * so a single invokeSuspend call runs it to completion. The url in the state is never changed
 * here.
 */
package app.mfo;

import android.content.Context;

import android.content.pm.PackageManager;

import kotlin.ResultKt;

import com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function2;

public final class CameraPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MfoViewModel viewModel;

    public CameraPermissionCheck(Context context, MfoViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation; the scope argument is not stored,
        // and context and viewModel carry over.
        return new CameraPermissionCheck(this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a bound copy and runs its body right away with Unit, returning Unit instead of a
        // suspension marker.
        CameraPermissionCheck cameraPermissionCheck = (CameraPermissionCheck) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cameraPermissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableStateFlow mutableStateFlow;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            MfoViewModel mfoViewModel = this.viewModel;
            MutableStateFlow mutableStateFlow2 = mfoViewModel.state;
            while (true) {
                Object value = mutableStateFlow2.getValue();
                Object obj2 = value;
                // Mask 1 keeps the current url, so only triggerCameraPermission becomes false; the
                // loop retries until no other write landed between the read and compareAndSet.
                MfoViewState copy = MfoViewState.copy((MfoViewState) value, null, false, 1);
                mutableStateFlow = mutableStateFlow2;
                boolean compareAndSet = mutableStateFlow.compareAndSet(obj2, copy);
                mutableStateFlow2 = mutableStateFlow;
                if (compareAndSet) {
                    break;
                }
            }
        } else {
            MfoViewModel mfoViewModel2 = this.viewModel;
            MutableStateFlow mutableStateFlow3 = mfoViewModel2.state;
            while (true) {
                Object value2 = mutableStateFlow3.getValue();
                mutableStateFlow = mutableStateFlow3;
                // Permission not granted: the same retry loop stores triggerCameraPermission =
                // true, keeping the url.
                if (mutableStateFlow.compareAndSet(value2, MfoViewState.copy((MfoViewState) value2, null, true, 1))) {
                    break;
                }
                mutableStateFlow3 = mutableStateFlow;
            }
        }
        return Unit.INSTANCE;
    }
}
