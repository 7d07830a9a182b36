package routes

import app.navigation.WalletRouteBase

/** A pass's expired and redeemed perks, as the wallet's graph names it (`passId`, which ZalveRixViewModel reads). */
object ExpiredRedeemedPerkRoute : WalletRouteBase() {
    override fun getKey() = "zalveRix/{passId}"
}
