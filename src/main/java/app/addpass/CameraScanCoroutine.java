/*
 * Coroutine body, launched by CameraPermissionCheck once the camera permission is granted, that
 * asks the view model's navigation dispatcher to go to CameraScanRoute. It has no suspension
 * point, so one invokeSuspend call finishes it.
 */
package app.addpass;

import app.navigation.CameraScanRoute;

import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class CameraScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPassOrTicketViewModel viewModel;

    public CameraScanCoroutine(AddPassOrTicketViewModel addPassOrTicketViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addPassOrTicketViewModel;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraScanCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CameraScanCoroutine cameraScanCoroutine = (CameraScanCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cameraScanCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // CameraScanRoute is a singleton, so every launch targets the same destination.
        this.viewModel.navigationDispatcher.navigateToAction(CameraScanRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
