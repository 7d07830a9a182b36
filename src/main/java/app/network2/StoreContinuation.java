/*
 * Resume point for ContentRepository.store. On resume it saves the result, sets the sign bit of
 * label, and calls store again with a null argument and this continuation, which carries key and
 * label.
 */
package app.network2;

public final class StoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public final ContentRepository this$0;
    public int label;

    public StoreContinuation(ContentRepository contentRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContentRepository.store(this.this$0, null, this);
    }
}
