package app.mappers

import app.tickets2.WalletCategory
import app.tickets2.WalletSubCategory
import app.wallet.NetworkWalletPassType
import org.json.JSONObject
import ticket.models.WalletCategoryEntity

/**
 * A stored wallet category as the wallet shows it: its wallet is the category's type, its pass types its sub
 * categories. TicketRepository reads the categories through it.
 */
object WalletCategoryMapper {
    fun toWalletCategory(entity: WalletCategoryEntity): WalletCategory =
        WalletCategory(entity.category, entity.label, entity.wallet, entity.types?.mapNotNull { toSubCategory(it) })

    // Rows read back from the table hold each pass type as its JSON object; rows kept in memory hold the type itself.
    private fun toSubCategory(type: Any?): WalletSubCategory? = when (type) {
        is NetworkWalletPassType -> WalletSubCategory(type.typeId, type.label)
        is JSONObject -> WalletSubCategory(type.optString("typeId"), type.optString("label"))
        else -> null
    }
}
