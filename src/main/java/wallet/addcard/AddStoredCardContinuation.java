package wallet.addcard;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel;

import m60.e_2;

import o60.c_2;

/**
 * Keeps the suspended state of addStoredCard; resuming goes back into the same function with this
 * frame.
 */
public final class AddStoredCardContinuation extends c_2 {
    public int label;
    public AddStoredCardViewModel viewModel;
    public Object result;
    public final AddStoredCardViewModel this$0;

    public AddStoredCardContinuation(AddStoredCardViewModel addStoredCardViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = addStoredCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells addStoredCard to resume from label and not build a fresh
        // frame.
        this.label |= 0x80000000;
        return AddStoredCardViewModel.addStoredCard(this.this$0, this);
    }
}
