/*
 * Zero-argument callback that maps its fixed index to a ZalveRixAction, passes it to the view
 * model's actionHandler and returns Unit.
 */
package app.zalverix;

import com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZalveRixClickHandler implements Function0 {
    public final int index;
    public final ZalveRixViewModel viewModel;

    public ZalveRixClickHandler(ZalveRixViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ZalveRixAction action;
        // Indices 0 and 1 both send DEFAULT and 2 sends TERTIARY. Any other value, including a
        // negative one, sends SECONDARY.
        switch (index) {
            case 0:
                action = ZalveRixAction.DEFAULT;
                break;
            case 1:
                action = ZalveRixAction.DEFAULT;
                break;
            case 2:
                action = ZalveRixAction.TERTIARY;
                break;
            default:
                action = ZalveRixAction.SECONDARY;
                break;
        }
        viewModel.actionHandler.invoke(action);
        return Unit.INSTANCE;
    }
}
