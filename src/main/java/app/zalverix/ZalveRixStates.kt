package app.zalverix

/** The state with the given fields changed, as the view model's updates write it. */
fun ZalveRixState.copy(
    selectedPass: String = this.selectedPass,
    redeemedPerks: List<*> = this.redeemedPerks,
    zalveRix: List<*> = this.zalveRix,
    seeAllRedeemed: Boolean = this.seeAllRedeemed,
    seeAllExpired: Boolean = this.seeAllExpired,
    zoneId: String = this.zoneId,
) = ZalveRixState(selectedPass, redeemedPerks, zalveRix, seeAllRedeemed, seeAllExpired, zoneId)
