/*
 * Adapts a lifecycle observer to seven optional no-argument callbacks. Each event delivered to
 * onStateChanged runs only the callback stored for that event, and a null callback turns the event
 * into a no-op. The owner argument is never read, so one instance holds no tie to a particular
 * owner.
 */
package app.filter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallbacks implements LifecycleEventObserver {
    public final Function0 onCreate;
    public final Function0 onStart;
    public final Function0 onResume;
    public final Function0 onPause;
    public final Function0 onStop;
    public final Function0 onDestroy;
    public final Function0 onAny;

    /**
     * Any argument may be null, and the fields are final, so the callbacks cannot be swapped after
     * construction.
     */
    public LifecycleCallbacks(Function0 onCreate, Function0 onStart, Function0 onResume, Function0 onPause, Function0 onStop, Function0 onDestroy, Function0 onAny) {
        super();
        this.onCreate = onCreate;
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
        this.onAny = onAny;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Function0 callback;
        // A null event makes this switch throw NullPointerException; for example, ON_PAUSE runs
        // onPause alone and leaves the other six untouched.
        switch (event) {
            case ON_CREATE:
                callback = this.onCreate;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case ON_START:
                callback = this.onStart;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case ON_RESUME:
                callback = this.onResume;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case ON_PAUSE:
                callback = this.onPause;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case ON_STOP:
                callback = this.onStop;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case ON_DESTROY:
                callback = this.onDestroy;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            // onAny runs only when ON_ANY itself arrives as the event, because the other cases
            // break instead of falling through to it.
            case ON_ANY:
                callback = this.onAny;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            // Reached only for an enum constant outside the seven handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
