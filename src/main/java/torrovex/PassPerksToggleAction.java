/*
 * Callback that sets the view model's loading flag from the stored int and returns Unit.
 */
package torrovex;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PassPerksToggleAction implements Function0 {
    public final int enabled;
    public final PassPerksViewModel viewModel;

    public PassPerksToggleAction(PassPerksViewModel viewModel, int enabled) {
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.enabled;
        PassPerksViewModel passPerksViewModel = this.viewModel;
        // Only 0 clears the flag; any other value, negative included, sets it. Example: enabled 2
        // calls setLoading(true).
        switch (i) {
            case 0:
                passPerksViewModel.setLoading(false);
                break;
            default:
                passPerksViewModel.setLoading(true);
                break;
        }
        return unit;
    }
}
