/*
 * Pairs an action target with an integer type code behind the ActionSource interface.
 */
package channel;

import core.ActionTarget;

public final class PendingAction implements actions.ActionSource {
    public final int type;
    public final ActionTarget target;

    public PendingAction(ActionTarget actionTarget, int i) {
        this.type = i;
        this.target = actionTarget;
    }
}
