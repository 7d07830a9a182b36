package rewards

/**
 * The perks tab's visit tracker (missing from the tree; written from PassPerksStateCollector and PassPerksViewModel,
 * which named it visittracker.VisitTrackerState): its zone and the selected pass's visits this month and this season.
 */
data class RewardsVisitTrackerState(val zoneIds: String, val passHolderLimit: Int, val passHolderCount: Int)
