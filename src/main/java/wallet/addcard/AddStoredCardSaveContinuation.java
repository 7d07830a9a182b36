/*
 * Resumption object for the view model's saveCard; when resumed it stores the result and calls
 * saveCard on the captured view model with itself.
 */
package wallet.addcard;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddStoredCardSaveContinuation extends ContinuationImpl {
    public int label;
    public AddStoredCardViewModel viewModel;
    public Object result;
    public final AddStoredCardViewModel this$0;

    public AddStoredCardSaveContinuation(AddStoredCardViewModel addStoredCardViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = addStoredCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entering, so it is already on this object when saveCard
        // runs; the OR sets only the sign bit of label and leaves its lower 31 bits unchanged.
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.saveCard(this);
    }
}
