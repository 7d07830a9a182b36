package hours

import app.common.HoursSource

/**
 * The park hours source that the park info provider (park.venue.ParkInfoProvider) is handed; it reads it as the
 * operating hours repository, which implements it.
 */
interface OperatingHoursSource : HoursSource
