package dao

import ticket.models.WalletCategoryEntity

/**
 * The stored wallet categories (table walletCategories): remote config's sync replaces
 * them, the ticket repository reads them.
 */
interface WalletCategoryDao {
    suspend fun deleteAll()

    suspend fun insertAll(categories: List<WalletCategoryEntity>)

    suspend fun getAllCategories(): List<WalletCategoryEntity>

    suspend fun getCategoriesByWalletId(walletId: String): List<WalletCategoryEntity>

    suspend fun getCategory(category: String?): WalletCategoryEntity?
}
