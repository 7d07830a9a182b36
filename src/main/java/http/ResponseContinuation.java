/*
 * Keeps the state of a suspended t1_2.b call: two responses, an o_2, the resumed result and a
 * label counter.
 */
package http;

import fb.o_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.poidetails.t1_2;

public final class ResponseContinuation extends ContinuationImpl {
    public DefaultHttpResponse L$0;
    public o_2 L$1;
    public DefaultHttpResponse L$2;
    public Object result;
    public int label;

    // Stores the resumed result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label intact, then t1_2.b is re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return t1_2.b(null, false, this);
    }

    public ResponseContinuation(Continuation completion) {
        super(completion);
    }
}
