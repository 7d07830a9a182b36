/*
 * Carries the suspended state of an OperatingHoursCache.load call: invokeSuspend records the
 * resumed value, sets the top bit of label (0x80000000, the same bit as Integer.MIN_VALUE) and
 * calls load again with null as the first argument and this continuation.
 */
package app.venue2;

public final class FavoriteSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final OperatingHoursCache repository;

    public Object result;
    public int label;

    public OperatingHoursCache caller;

    public String fimsId;

    public FavoriteSyncContinuation(OperatingHoursCache repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.load(null, this);
    }
}
