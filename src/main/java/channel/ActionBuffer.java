/*
 * Holds an initially empty raw list of actions together with the owning CustomEventManager and an
 * Identifiers value.
 */
package channel;

import util.Identifiers;

import java.util.ArrayList;

public final class ActionBuffer {
    public final ArrayList actions = new ArrayList();
    public final Identifiers identifiers;
    public final CustomEventManager owner;

    public ActionBuffer(CustomEventManager customEventManager, Identifiers identifiers) {
        this.owner = customEventManager;
        this.identifiers = identifiers;
    }
}
