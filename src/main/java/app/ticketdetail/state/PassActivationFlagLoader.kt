/*
 * Reads the pass activation remote config value through the view model's imageLoader and stores it
 * as the state's enablePassActivation flag.
 */
package app.ticketdetail.state

import app.remoteconfig.RemoteConfigRepository
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import kotlinx.coroutines.flow.update
import yq.ConfigKey as FunPixUrl

/**
 * パス有効化機能のフラグを読み込み、状態に反映する。
 */
class PassActivationFlagLoader(
    private val viewModel: TicketDetailViewModel
) {
    suspend fun load() {
        // toBoolean yields true only for "true" in any letter case; any other value leaves the
        // flag false.
        val enabled = (viewModel.imageLoader as RemoteConfigRepository)
            .remoteConfig.getString(FunPixUrl.ENABLE_PASS_ACTIVATION.keyName).toBoolean()
        viewModel.state.update { it.copy(enablePassActivation = enabled) }
    }
}
