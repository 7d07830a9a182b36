/*
 * Holds the suspended state of a FavoriteLookup.lookup call: invokeSuspend stores the resumed
 * value, sets the top bit of label and calls lookup again with null as its first argument and this
 * object as the continuation.
 */
package app.venue2;

public final class FavoriteLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FavoriteLookup repository;
    public Object result;
    public int label;
    public FavoriteLookup caller;
    public String fimsId;

    public FavoriteLookupContinuation(FavoriteLookup repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.lookup(null, this);
    }
}
