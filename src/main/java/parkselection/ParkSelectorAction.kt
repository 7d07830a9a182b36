package parkselection

import app.park.Park
import splash.SplashScreenEvent

/** The park selector's actions: a park picked, or back. */
sealed interface ParkSelectorAction : SplashScreenEvent

data class ParkSelected(val park: Park) : ParkSelectorAction

object ParkSelectorBack : ParkSelectorAction
