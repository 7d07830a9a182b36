/*
 * Completion callback that cancels the held `ErrorController` each time it is invoked, whatever
 * its argument. Every kind runs the same body, and the `Throwable` passed in is cast but never
 * used.
 */
package app.wallet.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.input.ErrorController;

public final class CancelJobOnError implements Function1 {
    /**
     * Each kind runs identical code, so this value does not change behavior;
     * `LocationReceiverEffect` passes 0.
     */
    public final int kind;
    public final ErrorController controller;

    public CancelJobOnError(ErrorController errorController, int i) {
        this.kind = i;
        this.controller = errorController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // `invokeOnCompletion` passes null on normal completion, and the cast of null
                // succeeds, so cancel runs on success as well as on failure.
                Throwable it = (Throwable) obj;
                this.controller.cancel();
                return Unit.INSTANCE;
            case 1:
                Throwable it2 = (Throwable) obj;
                this.controller.cancel();
                return Unit.INSTANCE;
            case 2:
                Throwable it3 = (Throwable) obj;
                this.controller.cancel();
                return Unit.INSTANCE;
            default:
                Throwable it4 = (Throwable) obj;
                this.controller.cancel();
                return Unit.INSTANCE;
        }
    }
}
