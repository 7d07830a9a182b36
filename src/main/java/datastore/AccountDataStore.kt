package datastore

import beldavex.ProductUpgrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.ProfileRepository
import store.sync.ProductUpgradeManager

/** The account's store: ValviLixViewModel calls no member of it; SelectTicketViewModel reads the account's passes. */
class AccountDataStore @JvmOverloads constructor(private val upgrades: ProductUpgradeManager? = null) {

    /** The signed-in account's passes with the upgrades each can take, from the product-upgrades back end; none when signed out. */
    @Suppress("UNCHECKED_CAST")
    fun observeAccount(): Flow<List<ProductUpgrade>> = flow {
        val signedIn = runCatching { (upgrades!!.first as ProfileRepository).fetchProfile()() }.isSuccess
        emit(if (signedIn) upgrades!!.fetchProductUpgrades() as List<ProductUpgrade> else emptyList())
    }
}
