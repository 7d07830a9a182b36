/*
 * Zero-argument click callback that sends one fixed action to a sink. The index chosen at
 * construction decides which action invoke passes to submitAction, so each instance always sends
 * the same object. invoke always returns Unit, whatever submitAction returns.
 */
package app.lookup;

import wallet.addcard.AddCardEvent;
import cardevents.CardEvent;
import app.editcard.EditCardSimpleAction;
import app.valvilix.OnBackClick;
import app.valvilix.OnConfirmRemoveClick;
import valvilix.OnDialogClick;
import app.valvilix.OnRetryClick;
import app.valvilix.OnSelectAllToggle;
import passes.AddPass;
import passes.OnOpenSettings;
import passes.OnRefresh;
import passes.OnRemovePass;
import passes.OnScanPass;
import app.passes.ui.OnShowExpiredBeldaVex;
import app.ticket.TicketEventNone;
import app.verification.VerificationChoice;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the action to send. Values 0 to 28 map to specific actions; any other value maps to
     * TicketEventNone.
     */
    public final int index;
    /**
     * Receives the chosen action object. Its return value is discarded.
     */
    public final kotlin.jvm.functions.Function1 submitAction;

    public ActionDispatcher(int index, kotlin.jvm.functions.Function1 submitAction) {
        this.index = index;
        this.submitAction = submitAction;
    }

    @Override
    public final Object invoke() {
        // Example: new ActionDispatcher(13, f).invoke() calls f once with
        // VerificationChoice.Accept and then returns Unit.
        switch (this.index) {
            // Indices 0 to 2 send this package's CloseForm, GoNext and SubmitForm singletons, in
            // that order.
            case 0:
                this.submitAction.invoke(CloseForm.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.submitAction.invoke(GoNext.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.submitAction.invoke(SubmitForm.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Indices 3 to 7 send EditCardSimpleAction constants in the order Edit, Done, Delete,
            // Save, Back.
            case 3:
                this.submitAction.invoke(EditCardSimpleAction.Edit);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.submitAction.invoke(EditCardSimpleAction.Done);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.submitAction.invoke(EditCardSimpleAction.Delete);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.submitAction.invoke(EditCardSimpleAction.Save);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.submitAction.invoke(EditCardSimpleAction.Back);
                return kotlin.Unit.INSTANCE;
            // Indices 8 to 11 send the pass-list actions OnRefresh, OnRemovePass, OnScanPass and
            // AddPass.
            case 8:
                this.submitAction.invoke(OnRefresh.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.submitAction.invoke(OnRemovePass.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.submitAction.invoke(OnScanPass.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // This is the only case that builds a new object on each call; every other case passes
            // a shared constant or singleton.
            case 11:
                this.submitAction.invoke(new AddPass());
                return kotlin.Unit.INSTANCE;
            // The lower index declines: 12 sends Decline and 13 sends Accept.
            case 12:
                this.submitAction.invoke(VerificationChoice.Decline);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.submitAction.invoke(VerificationChoice.Accept);
                return kotlin.Unit.INSTANCE;
            // Indices 14 to 17 send OnShowExpiredBeldaVex, OnOpenSettings, OnRetryClick and
            // OnBackClick.
            case 14:
                this.submitAction.invoke(OnShowExpiredBeldaVex.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.submitAction.invoke(OnOpenSettings.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.submitAction.invoke(OnRetryClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.submitAction.invoke(OnBackClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // The dialog outcomes are not adjacent: 18 sends Confirm, 20 sends Dismiss, and 19
            // between them sends OnSelectAllToggle.
            case 18:
                this.submitAction.invoke(OnDialogClick.Confirm);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.submitAction.invoke(OnSelectAllToggle.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.submitAction.invoke(OnDialogClick.Dismiss);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.submitAction.invoke(OnConfirmRemoveClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Indices 22 to 25 send CardEvent values, and 24 and 25 both send Removed.
            case 22:
                this.submitAction.invoke(CardEvent.Added);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.submitAction.invoke(CardEvent.Failed);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.submitAction.invoke(CardEvent.Removed);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.submitAction.invoke(CardEvent.Removed);
                return kotlin.Unit.INSTANCE;
            // Indices 26 and 28 both send AddCardEvent.Cancel, and 27 sends Submit.
            case 26:
                this.submitAction.invoke(AddCardEvent.Cancel);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.submitAction.invoke(AddCardEvent.Submit);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.submitAction.invoke(AddCardEvent.Cancel);
                return kotlin.Unit.INSTANCE;
            // Any index outside 0 to 28, negatives included, sends TicketEventNone instead of
            // throwing. For example, index 29 or -1 ends up here.
            default:
                this.submitAction.invoke(TicketEventNone.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
