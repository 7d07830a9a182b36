/*
 * Re-invokes one of two reset-password composables with a captured view model: tag 0 calls
 * launchRefresh, and every other tag calls ResetPasswordUpdateContent. Both receive the Composer,
 * the stored $changed with bit 0 set and passed through updateChangedFlags, and $$changed
 * unchanged.
 */
package compose.lambdas;

import authscreens.ResetPasswordScreens;

import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import shared.CoroutineLauncher;

import kotlin.Unit;

public final class ViewModelContentLambda implements Function2 {
    /**
     * Passed on untouched as the last argument, unlike $changed, which gets bit 0 set; a stored 0
     * arrives as 0.
     */
    public final int $$changed;
    public final int $changed;
    public final ResetPasswordUpdateViewModel $viewModel;
    public final int $tmp0_rcvr;

    public ViewModelContentLambda(ResetPasswordUpdateViewModel resetPasswordUpdateViewModel, int i, int i2, int i3) {
        this.$tmp0_rcvr = i3;
        this.$viewModel = resetPasswordUpdateViewModel;
        this.$changed = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object patternFragment, Object metadataRepository) {
        int i2 = this.$$changed;
        int i3 = this.$changed;
        ResetPasswordUpdateViewModel viewModel = this.$viewModel;
        // The Composer cast runs before the switch, so a non-Composer argument fails for either
        // tag.
        Composer $composer2 = (Composer) patternFragment;
        Unit unit = Unit.INSTANCE;
        int i4 = this.$tmp0_rcvr;
        switch (i4) {
            case 0:
                ((Integer) metadataRepository).intValue();
                // Example: a stored $changed of 2 goes in as updateChangedFlags(3).
                CoroutineLauncher.launchRefresh(viewModel, $composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i2);
                break;
            default:
                ((Integer) metadataRepository).intValue();
                ResetPasswordScreens.ResetPasswordUpdateContent(viewModel, $composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i2);
                break;
        }
        return unit;
    }
}
