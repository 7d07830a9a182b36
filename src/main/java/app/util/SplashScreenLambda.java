/*
 * No-argument callback that sends NavigationEvent.INSTANCE on the view model's navigationEvents
 * and returns Unit. The index picks the branch, and index 0 checks that the view model is non-null
 * before sending.
 */
package app.util;

import app.navigation.NavigationEvent;

import kotlin.jvm.internal.Intrinsics;

import com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SplashScreenLambda implements Function0 {

    public final int index;
    public final SplashViewModel viewModel;

    public SplashScreenLambda(SplashViewModel splashViewModel, int index) {
        this.index = index;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        SplashViewModel splashViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        // Every index sends the same event. Any value other than 0 takes the default branch, which
        // skips the null check.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(splashViewModel, "this$0");
                splashViewModel.navigationEvents.send(NavigationEvent.INSTANCE);
                return unit;
            default:
                splashViewModel.navigationEvents.send(NavigationEvent.INSTANCE);
                return unit;
        }
    }
}
