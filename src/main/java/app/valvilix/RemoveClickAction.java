/*
 * Zero-argument callback that turns a click into a removal action and hands it to the stored
 * one-argument action function. Both paths use the selectedExpiredPassId of the state captured at
 * construction. The branch code decides which action type is sent, and the callback always returns
 * VoidResult.INSTANCE whatever the action function returns.
 */
package app.valvilix;

import results.VoidResult;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class RemoveClickAction implements Function0 {

    /**
     * Value 0 sends OnRemoveSelectedExpiredPassClick. Any other value, such as 1 or -1, falls to
     * the default branch and sends OnRemoveExpiredPassClick.
     */
    public final int branch;

    public final Function1 action;

    public final ValviLixState state;

    public RemoveClickAction(final Function1 action, final ValviLixState state, final int branch) {
        this.branch = branch;
        this.action = action;
        this.state = state;
    }

    public final Object invoke() {
        VoidResult body = VoidResult.INSTANCE;
        switch (this.branch) {
            case 0: {
                final Function1 action = this.action;
                // These checks run on fields that are already stored, so they throw only if the
                // constructor was given null.
                Intrinsics.checkNotNullParameter(action, "$action");
                final ValviLixState state = this.state;
                Intrinsics.checkNotNullParameter(state, "$state");
                // The id is read from the final state field. The action therefore gets whatever id
                // that snapshot held, not a later one.
                action.invoke(new OnRemoveSelectedExpiredPassClick(state.selectedExpiredPassId));
                return body;
            }
            default: {
                final Function1 action2 = this.action;
                Intrinsics.checkNotNullParameter(action2, "$action");
                final ValviLixState state2 = this.state;
                Intrinsics.checkNotNullParameter(state2, "$state");
                action2.invoke(new OnRemoveExpiredPassClick(state2.selectedExpiredPassId));
                return body;
            }
        }
    }
}
