package torrovex

import com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel
import events.AppErrorEvent
import events.AppEvent
import events.AppSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import yq.ConfigKey

// The perks tab's loads that PassPerksViewModel launches.

/** Signed out, the tab asks to sign in; signed in, the perks of the passes go to the state through its collector. */
fun PassPerksLambda(viewModel: PassPerksViewModel): suspend CoroutineScope.() -> Unit = {
    if (!viewModel.passRepository.getSignInResult().isSignedIn) {
        viewModel.mutableState.update { it.copy(state = UnauthenticatedState.INSTANCE) }
    } else {
        val enableVisitTracker = viewModel.urlProvider.getUrl(ConfigKey.ENABLE_VISIT_TRACKER).toBoolean()
        flow<AppEvent> { emit(AppSuccessEvent(viewModel.perkRepository.loadPerks(viewModel.tracker))) }
            .catch { emit(AppErrorEvent(it)) }
            .collect(PassPerksStateCollector(viewModel, "", enableVisitTracker))
    }
}

/** Buying a pass: the passes' page (remote config's passes_url) goes to the screen as a PurchaseEffect. */
fun PurchasePassLambda(viewModel: PassPerksViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.sendEffect(PurchaseEffect(viewModel.urlProvider.getUrl(ConfigKey.PASSES_URL)))
}
