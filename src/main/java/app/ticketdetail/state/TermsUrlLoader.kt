/*
 * Looks up the pass detail terms URL by its FunPixUrl key through the view model's urlLauncher and
 * copies it into the state as passDetailsTermsUrl.
 */
package app.ticketdetail.state

import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import kotlinx.coroutines.flow.update
import yq.ConfigKey as FunPixUrl

/**
 * パス詳細の利用規約 URL を読み込み、状態に反映する。
 */
class TermsUrlLoader(
    private val viewModel: TicketDetailViewModel
) {
    suspend fun load() {
        val termsUrl = viewModel
            .urlLauncher
            .getUrl(FunPixUrl.PASS_DETAIL_TERMS_URL)
        viewModel.state.update { it.copy(passDetailsTermsUrl = termsUrl) }
    }
}
