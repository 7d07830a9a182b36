/*
 * Adapts a stored zero-argument callback into a Function0 that runs it and returns Unit, with
 * caseIndex picking only the parameter name reported if the callback is null. Every branch ends by
 * calling the same callback once.
 */
package search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickCallbackLambda implements Function0 {
    /**
     * Values 0 to 7 select a labelled null check; any other value, including negatives, falls to
     * the default branch.
     */
    public final int caseIndex;
    public final Function0 callback;

    public ClickCallbackLambda(int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // checkNotNullParameter throws a NullPointerException naming the label when
                // callback is null, so the failure points at the missing handler before invoke is
                // reached.
                Intrinsics.checkNotNullParameter(this.callback, "$onViewMapClick");
                this.callback.invoke();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.callback, "$onSeeAllClick");
                this.callback.invoke();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.callback, "$onTap");
                this.callback.invoke();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.callback, "$onShare");
                this.callback.invoke();
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.callback, "$onItemClick");
                this.callback.invoke();
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.callback, "$onDismiss");
                this.callback.invoke();
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this.callback, "$onRemove");
                this.callback.invoke();
                break;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.callback, "$onDismiss");
                this.callback.invoke();
                break;
            }
            // No null check here, so a null callback fails with a plain NullPointerException from
            // invoke.
            default:
                this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
