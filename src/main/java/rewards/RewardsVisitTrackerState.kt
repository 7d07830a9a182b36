package rewards

/**
 * The perks tab's visit tracker (PassPerksStateCollector and PassPerksViewModel
 * named it visittracker.VisitTrackerState): its zone and the selected pass's visits this month and this season.
 */
data class RewardsVisitTrackerState(val zoneIds: String, val passHolderLimit: Int, val passHolderCount: Int)
