package xi

/**
 * Whether the device is inside the park (missing; written from the pass details' collector, TicketDetailCollector,
 * whose case 0 sets the state's isInPark from it). Nothing in the tree emits it: the location listener gives fixes only.
 */
sealed class ParkStatus

object InsidePark : ParkStatus()

object OutsidePark : ParkStatus()
