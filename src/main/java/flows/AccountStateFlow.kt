package flows

import beldavex.ProductUpgrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The account as the select-ticket screen reads it: its passes, each with the upgrades it can take. */
class AccountState(val passes: List<ProductUpgrade>)

fun Flow<List<ProductUpgrade>>.accountStateFlow(): Flow<AccountState> = map { AccountState(it) }
