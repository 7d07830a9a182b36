package xi

/**
 * Whether the device is inside the park (the pass details' collector, TicketDetailCollector,
 * sets the state's isInPark from it in its case 0). Nothing in the tree emits it: the location listener gives fixes only.
 */
sealed class ParkStatus

object InsidePark : ParkStatus()

object OutsidePark : ParkStatus()
