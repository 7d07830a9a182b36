/*
 * Loads data for key through the view model's repository, reporting to a SplashCallback.
 */
package app.util

import com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel

suspend fun splashLoadCoroutine(viewModel: SplashViewModel, key: String) {
    viewModel.dataRepository.load(key, SplashCallback(viewModel, 1))
}
