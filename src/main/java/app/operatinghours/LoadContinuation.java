/*
 * Keeps the suspended state of OperatingHoursRepository.getShowTimes (a saved state value, a label
 * and the resume result) and re-enters getShowTimes with this object when resumed.
 */
package app.operatinghours;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public j90.i_2 state;
    public int label;
    public final OperatingHoursRepository owner;
    public Object result;

    public LoadContinuation(OperatingHoursRepository operatingHoursRepository, Continuation continuation) {
        super(continuation);
        this.owner = operatingHoursRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getShowTimes(0, null, this);
    }
}
