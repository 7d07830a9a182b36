/*
 * Holds a WalletViewModel and suspends on its refresh each time run is called.
 */
package app.wallet2

import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel

class StateHolder(
    private val model: WalletViewModel
) {
    suspend fun run() {
        model.refresh()
    }
}
