package te2.io.home.view

import te2.io.home.R
import te2.io.home.model.Status
import te2.io.home.model.TrailInformation

/** The status dot of a lift or trail row; an unknown status shows as closed. */
fun getStatusIcon(status: Status?): Int = when (status) {
    Status.OPEN -> R.drawable.home_ic_status_open
    Status.HOLD -> R.drawable.home_ic_status_hold
    else -> R.drawable.home_ic_status_closed
}

/** The difficulty sign of a trail, chosen by the trail icon name that the back end sends. */
fun TrailInformation.getTrailIcon(): Int = when (trailIcon?.lowercase()) {
    "green", "beginner", "easy" -> R.drawable.home_ic_trail_easy
    "blue", "intermediate" -> R.drawable.home_ic_trail_intermediate
    "black", "advanced", "expert", "double_black" -> R.drawable.home_ic_trail_advanced
    else -> R.drawable.home_ic_trail_park
}
