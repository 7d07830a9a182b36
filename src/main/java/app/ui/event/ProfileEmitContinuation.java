/*
 * Resume frame for ProfileEmitter.emit holding the label and the value it is resumed with.
 */
package app.ui.event;

import app.profile.ProfileEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ProfileEmitter.emit.
public final class ProfileEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileEmitter source;

    public ProfileEmitContinuation(ProfileEmitter profileCollector, Continuation continuation) {
        super(continuation);
        this.source = profileCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this frame after storing the result and flagging
        // the label.
        return this.source.emit(null, this);
    }
}
