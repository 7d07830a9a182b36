/*
 * A thin facade over the car finder library. It creates the finder fragment, recognises it by
 * type, and forwards venue initialisation, current-venue and in-venue calls to CarFinderModule.
 */
package io.te2.refapp.user

import androidx.fragment.app.Fragment
import biz.te2.carfinder.CarFinderModule
import biz.te2.carfinder.fragments.CarFinderFragment
import kotlin.jvm.JvmStatic

object AppCarFinderManager {
    /**
     * CarfinderUtils also uses this value as the name of its SharedPreferences file.
     */
    const val TAG = "CarFinderFragment"

    /**
     * Because this is a getter, each read builds a new fragment instead of reusing one.
     */
    @JvmStatic
    val carFinderFragment: Fragment
        get() = CarFinderFragment.newInstance()

    @JvmStatic
    fun isCarFinder(fragment: Fragment): Boolean {
        return fragment is CarFinderFragment
    }

    fun  init(venueId: String) {
        CarFinderModule.init(venueId)
    }

    fun setCurrentVenue(venueId: String) {
        CarFinderModule.setCurrentVenue(venueId)
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        CarFinderModule.setInVenue(inVenue, venueId)
    }

}
