/*
 * Resumption object for AddStoredCardViewModel.loadEmailAndParkCountry; when resumed it stores the
 * result and calls that function again, passing itself as the continuation.
 */
package wallet.addcard;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddStoredCardEmailContinuation extends ContinuationImpl {
    public int label;
    public String email;
    public AddStoredCardViewModel viewModel;
    public String parkCountry;
    public Object result;
    public final AddStoredCardViewModel this$0;

    public AddStoredCardEmailContinuation(AddStoredCardViewModel addStoredCardViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = addStoredCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entering, so it is already on this object when
        // loadEmailAndParkCountry runs; the OR sets only the sign bit of label and leaves its
        // lower 31 bits unchanged.
        this.result = result;
        this.label |= 0x80000000;
        return AddStoredCardViewModel.loadEmailAndParkCountry(this.this$0, this);
    }
}
