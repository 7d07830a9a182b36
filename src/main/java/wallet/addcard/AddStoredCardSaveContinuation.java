package wallet.addcard;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel;

import m60.e_2;

import o60.c_2;

/**
 * Keeps the suspended state of saveCard so it can resume where it paused.
 */
public final class AddStoredCardSaveContinuation extends c_2 {
    public int label;
    public AddStoredCardViewModel viewModel;
    public Object result;
    public final AddStoredCardViewModel this$0;

    public AddStoredCardSaveContinuation(AddStoredCardViewModel addStoredCardViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = addStoredCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resume; saveCard removes it and jumps to the saved label.
        this.label |= 0x80000000;
        return this.this$0.saveCard(this);
    }
}
