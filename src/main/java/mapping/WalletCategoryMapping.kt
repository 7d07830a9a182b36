package mapping

import app.wallet.NetworkWalletCategory
import ticket.models.WalletCategoryEntity

/** The stored form of a wallet category that remote config lists (RemoteConfigRepository.syncWalletCategories). */
fun NetworkWalletCategory.toEntity(): WalletCategoryEntity = WalletCategoryEntity(category, wallet, label, types)
