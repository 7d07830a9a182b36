/*
 * Holds the locals RepositoryCollector.emit keeps across a suspension, such as the collections,
 * the iterator over them and the current bitmap, so the call can go on where it stopped.
 */
package app.repository.flow;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import ticket.models.TicketWithAddonEntity;

// Suspension state of RepositoryCollector.emit.
public final class BitmapCollectContinuation extends ContinuationImpl {
    public Collection collected;
    public Bitmap bitmap;
    public FlowCollector flowCollector;
    public Collection items;
    public Iterator iterator;
    public final RepositoryCollector owner;
    public Object result;
    public TicketWithAddonEntity image;
    /**
     * Low bits hold the point to resume at; invokeSuspend sets the sign bit before re-entering
     * emit.
     */
    public int label;
    public RepositoryCollector source;

    public BitmapCollectContinuation(RepositoryCollector repositoryCollector, Continuation continuation) {
        super(continuation);
        this.owner = repositoryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with null as the value and this object as the continuation carrying the
        // saved fields and result.
        return this.owner.emit(null, this);
    }
}
