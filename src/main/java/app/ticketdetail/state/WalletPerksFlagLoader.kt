/*
 * Reads the wallet pass perks remote config value through the view model's imageLoader and stores
 * it as the state's isPassPerksEnabled flag.
 */
package app.ticketdetail.state

import app.remoteconfig.RemoteConfigRepository
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import kotlinx.coroutines.flow.update
import yq.ConfigKey as FunPixUrl

/**
 * ウォレットのパス特典機能のフラグを読み込み、状態に反映する。
 */
class WalletPerksFlagLoader(
    private val viewModel: TicketDetailViewModel
) {
    suspend fun load() {
        val enabled = (viewModel.imageLoader as RemoteConfigRepository)
            .remoteConfig.getString(FunPixUrl.ENABLE_WALLET_PASS_PERKS.keyName).toBoolean()
        viewModel.state.update { it.copy(isPassPerksEnabled = enabled) }
    }
}
