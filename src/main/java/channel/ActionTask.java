/*
 * Runs one deferred action chosen by an integer code, casting the stored target to the type that
 * code expects. Codes 0, 1 and 2 each make one call: on a manager, on a notification callback or
 * on an event source. Any other code copies a contact consent flag from a model into its store,
 * then updates the consent state and notifies its listeners.
 */
package channel;

import consent.ConsentEntry;
import consent.ConsentState;
import consent.EntryType;
import core.ActionTarget;
import events.EventSource;
import notifications.NotificationManager;
import kotlin.jvm.internal.Intrinsics;
import tasks.Task;

import java.util.Iterator;

public final class ActionTask implements Task {
    public final int type;
    public final ActionTarget target;

    /**
     * The target comes first and the code second. A target whose class does not match the code
     * fails with ClassCastException only when run is called.
     */
    public ActionTask(ActionTarget actionTarget, int i) {
        this.type = i;
        this.target = actionTarget;
    }

    @Override
    public final void run() {
        int i = this.type;
        ActionTarget actionTarget = this.target;
        switch (i) {
            case 0:
                CustomEventManager manager = (CustomEventManager) actionTarget;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
                manager.update(2);
                return;
            case 1:
                ((NotificationManager) actionTarget).callback.run();
                return;
            case 2:
                EventSource source = (EventSource) actionTarget;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "this$0");
                source.refresh();
                return;
            default:
                ConsentState state = (ConsentState) actionTarget;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "this$0");
                // A null isChecked counts as false.
                Boolean bool = state.model.stateFlow.getValue().isChecked;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                // Linear search for the first entry whose type is CONTACT. obj stays null when
                // none matches, and any later CONTACT entries are ignored.
                Iterator it = ((Iterable) state.entries).iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        Object next = it.next();
                        if (((ConsentEntry) next).type == EntryType.CONTACT) {
                            obj = next;
                            break;
                        }
                    }
                }
                ConsentEntry consentEntry = (ConsentEntry) obj;
                // Writes only when the stored value differs, so an unchanged flag causes no store
                // write. With no CONTACT entry nothing is written, but the state is still updated
                // and listeners are still notified.
                if (consentEntry != null && consentEntry.store.getBoolean(consentEntry.key, consentEntry.defaultValue) != booleanValue) {
                    consentEntry.store.putBoolean(consentEntry.key, booleanValue);
                }
                state.updateState();
                state.notifyListeners();
                return;
        }
    }
}
