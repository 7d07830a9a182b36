/*
 * Wraps a ComposeData so it can be passed where a no-argument Kotlin function is expected;
 * invoking it runs that data's run() and returns Unit.
 */
package app.compose;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import state.ComposeData;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int switchId;
    public final ComposeData val$data;

    public ActionLambda(ComposeData composeData, int i) {
        this.switchId = i;
        this.val$data = composeData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposeData composeData = this.val$data;
        // Every switchId value takes the same path, so the id given at construction does not
        // change what invoke does; a null val$data throws before run() is reached.
        switch (this.switchId) {
            case 0:
                Intrinsics.checkNotNullParameter(composeData, "$data");
                composeData.run();
                return unit;
            default:
                Intrinsics.checkNotNullParameter(composeData, "$data");
                composeData.run();
                return unit;
        }
    }
}
