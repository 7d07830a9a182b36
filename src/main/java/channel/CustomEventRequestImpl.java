/*
 * CustomEventRequest variant that adds an integer type code and an owner target to the identifiers
 * handed to its superclass.
 */
package channel;

import core.ActionTarget;
import util.Identifiers;

public final class CustomEventRequestImpl extends CustomEventRequest {

    public final int type;
    public final ActionTarget owner;

    public CustomEventRequestImpl(ActionTarget actionTarget, Identifiers identifiers, int i) {
        super(identifiers);
        this.type = i;
        this.owner = actionTarget;
    }
}
