/*
 * When invokeSuspend runs, it saves the passed value in result, sets bit 31 of label, and calls
 * owner.handle again with null and this frame. The final owner used for that call is a separate
 * field from the mutable handler.
 */
package app.valvilix;

import continuations.Completion;

import suspending.SuspendStep;

import java.util.List;

/**
 * Resume frame for ValviLixHandler.handle, keeping handler and items across a suspension.
 */
public final class HandleContinuation extends SuspendStep {

    public ValviLixHandler handler;
    public List items;

    public Object result;
    public int label;

    public final ValviLixHandler owner;

    public HandleContinuation(final ValviLixHandler owner, final Completion completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.handle(null, this);
    }
}
