package app.ui3

import app.tickets2.BeldaVex
import repository.WalletRepository

/**
 * The passes' loader that the pass list, account and top bar view models are handed (the pass
 * list counts what [load] returns).
 */
class TopBarCoroutineScope(private val walletRepository: WalletRepository) {
    /** The user's passes, as the wallet's repository fetches them. */
    suspend fun load(): List<BeldaVex> = walletRepository.fetchEntitlements()
}
