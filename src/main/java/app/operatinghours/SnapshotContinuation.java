/*
 * Keeps a label and the resume result for OperatingHoursRepository.getVenueHours, and on resume
 * calls getVenueHours again with 0, two nulls and this object.
 */
package app.operatinghours;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotContinuation extends ContinuationImpl {
    public int label;
    public final OperatingHoursRepository owner;
    public Object result;

    public SnapshotContinuation(OperatingHoursRepository operatingHoursRepository, Continuation continuation) {
        super(continuation);
        this.owner = operatingHoursRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the lower label bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getVenueHours(0, null, null, this);
    }
}
