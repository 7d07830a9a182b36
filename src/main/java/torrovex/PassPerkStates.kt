package torrovex

import app.poidetails.LoadState

/** The state with the given fields changed, as the view model's updates write it. */
fun PassPerkState.copy(state: LoadState = this.state, selectedPass: String = this.selectedPass) =
    PassPerkState(state, owners, selectedPass, perks, zalveRix, redeemedPerks, zoneId, enableVisitTracker, rewardsVisitTrackerState)
