/*
 * Zero-argument callback whose kind, fixed at construction, picks one of three actions on the
 * add-pass view model and always returns Unit. Kind 0 launches CameraScanCoroutine in the view
 * model's scope, kind 1 rewrites the view model's state flow, and any other kind sends
 * OnShowDatePicker(false) to its action handler.
 */
package app.addpass;

import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddPassActionLambda implements kotlin.jvm.functions.Function0 {
  public final AddPassOrTicketViewModel $viewModel;
  public final int kind;

  public AddPassActionLambda(AddPassOrTicketViewModel addPassOrTicketViewModel, int kind) {
    this.kind = kind;
    this.$viewModel = addPassOrTicketViewModel;
  }

  @Override
  public final Object invoke() {
    Unit unit = kotlin.Unit.INSTANCE;
    int kind = this.kind;
    AddPassOrTicketViewModel addPassOrTicketViewModel = this.$viewModel;
    switch (kind) {
      case 0:
        addPassOrTicketViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(addPassOrTicketViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CameraScanCoroutine(addPassOrTicketViewModel, null));
        break;
      case 1:
        MutableStateFlow mutableStateFlow = addPassOrTicketViewModel.state;
        // Retry until the state update is applied atomically.
        while (true) {
          // The current value is reread on each pass. If another writer changed the flow between
          // getValue and compareAndSet, the copy is rebuilt from the newer state instead of
          // overwriting it.
          Object value = mutableStateFlow.getValue();
          if (mutableStateFlow.compareAndSet(value, AddPassOrTicketState.copy((AddPassOrTicketState) value, null, null, false, null, null, false, 119))) {
            break;
          }
        }
        break;
      default:
        addPassOrTicketViewModel.actionHandler.invoke(new OnShowDatePicker(false));
        break;
    }
    return unit;
  }
}
