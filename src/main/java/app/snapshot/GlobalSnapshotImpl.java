/*
 * Snapshot standing for global state that cannot be applied or entered as a nested scope directly.
 * Initialising and creating child snapshots both go through the registry's global advance step.
 * Its observer is chosen from the registry's global observer list under the registry lock. dispose
 * releases its pinning handle at most once.
 */
package app.snapshot;

import java.util.List;

import app.dispatch.IndexedHandler;
import app.dispatch.IndexedTask;
import app.poidetails.ApplyOutcome;

import collections.CollectionJoiner;
import kotlin.jvm.functions.Function1;

public final class GlobalSnapshotImpl extends EditableSnapshot {
    public GlobalSnapshotImpl(int i, InvalidIds invalid) {
        super(i, invalid, null, observerOrDefault());
    }

    public final ApplyOutcome apply() {
        // Global changes are committed by advancing the global snapshot, so calling apply on it
        // always throws.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot".toString());
    }

    public final void notifyInitialized() {
        SnapshotRegistry.advanceGlobal(SnapshotFunctions.advanceAction);
    }

    public final void leaveNested() {
        SnapshotErrors.unsupported();
        throw null;
    }

    public final void enterNested() {
        SnapshotErrors.unsupported();
        throw null;
    }

    public final void dispose() {
        synchronized (SnapshotRegistry.lock) {
            // Holding the lock keeps the release and the reset together; setting -1 makes a second
            // dispose a no-op.
            int handle = this.pinHandle;
            if (handle >= 0) {
                SnapshotRegistry.releasePinning(handle);
                this.pinHandle = -1;
            }
        }
    }

    public final EditableSnapshot createNestedMutable(Function1 clickHandler, Function1 otherClickHandler) {
        // The nested snapshot is created inside the global advance step, with both handlers merged
        // into one observer.
        return (EditableSnapshot) SnapshotRegistry.advanceGlobal(new IndexedTask(10, new MergedObservers(clickHandler, otherClickHandler, 0)));
    }

    public final BaseSnapshot createNestedReadOnly(Function1 clickHandler) {
        // Only the single read handler is passed, wrapped for the read-only case before the global
        // advance runs it.
        return (BaseSnapshot) SnapshotRegistry.advanceGlobal(new IndexedTask(10, new IndexedTask(9, clickHandler)));
    }

    // Uses the single registered observer, or one built over the whole list.
    private static Function1 observerOrDefault() {
        Function1 clickHandler;
        // The list is read under the registry lock so it cannot change while the observer is
        // chosen.
        synchronized (SnapshotRegistry.lock) {
            List list = SnapshotRegistry.globalObservers;
            Function1 observer = (Function1) CollectionJoiner.singleOrNull(list);
            if (observer == null) {
                observer = new IndexedHandler(4, list);
            }
            clickHandler = observer;
        }
        return clickHandler;
    }
}
