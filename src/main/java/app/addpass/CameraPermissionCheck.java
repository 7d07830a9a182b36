/*
 * Handles a PassAction on the add-pass screen by checking the camera permission before scanning.
 * The action given to create is kept in pendingResult and examined in invokeSuspend. For
 * OpenCamera with the permission granted, it launches CameraScanCoroutine in the view model's
 * scope; otherwise it sets triggerCameraPermission in the shared state so the UI can ask for the
 * permission.
 */
package app.addpass;

import android.content.Context;

import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModelKt;

import bb.CoroutineLauncher;

import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class CameraPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Set only by create; invokeSuspend reads it as the PassAction to handle.
     */
    public Object pendingResult;
    public final AddPassOrTicketViewModel viewModel;

    public CameraPermissionCheck(Context context, AddPassOrTicketViewModel addPassOrTicketViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = addPassOrTicketViewModel;
    }

    @Override
    public final Continuation create(Object action, Continuation continuation) {
        CameraPermissionCheck cameraPermissionCheck = new CameraPermissionCheck(this.context, this.viewModel, continuation);
        // Each invocation gets a new instance carrying its own action.
        cameraPermissionCheck.pendingResult = action;
        return cameraPermissionCheck;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        CameraPermissionCheck cameraPermissionCheck = (CameraPermissionCheck) create((PassAction) action, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cameraPermissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (((PassAction) this.pendingResult) instanceof OpenCamera) {
            AddPassOrTicketViewModel addPassOrTicketViewModel = this.viewModel;
            // 0 means the camera permission is already granted
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                addPassOrTicketViewModel.getClass();
                // Navigation runs in a separate coroutine in viewModelScope, so it is cancelled
                // along with the view model, and this body returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(addPassOrTicketViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CameraScanCoroutine(addPassOrTicketViewModel, null));
            } else {
                MutableStateFlow mutableStateFlow = addPassOrTicketViewModel.state;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) value;
                    // Mask 119 clears only bit 8, so triggerCameraPermission becomes true and
                    // every other field is kept. The other masks in these files (121, 111, 95) all
                    // keep bit 8, so the flag survives those updates.
                    if (mutableStateFlow.compareAndSet(value, AddPassOrTicketState.copy(addPassOrTicketState, null, null, true, null, null, false, 119))) {
                        break;
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Reached for any PassAction other than OpenCamera, including a null action, since
        // instanceof is false for null.
        throw new NoWhenBranchMatchedException();
    }
}
