/*
 * Zero-argument callback that asks the held permission state to request its permission and then
 * returns Unit.
 */
package permissions;

import permissionstate.PermissionState;
import permissionstate.PermissionStateImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PermissionStateAction implements Function0 {
    public final int kind;
    public final PermissionState permissionState;

    /**
     * Accepts the concrete implementation but stores it under the interface type, so invoke casts
     * it back.
     */
    public PermissionStateAction(PermissionStateImpl permissionStateImpl, int i) {
        this.kind = i;
        this.permissionState = permissionStateImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PermissionState state = this.permissionState;
        // Both branches call request on the same state, so kind does not change what happens.
        switch (i) {
            case 0:
                // The state is checked for null only when the callback runs, not at construction.
                Intrinsics.checkNotNullParameter(state, "$permissionState");
                ((PermissionStateImpl) state).request();
                return unit;
            default:
                Intrinsics.checkNotNullParameter(state, "$permissionState");
                ((PermissionStateImpl) state).request();
                return unit;
        }
    }
}
