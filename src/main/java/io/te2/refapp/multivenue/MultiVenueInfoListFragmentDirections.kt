/*
 * Navigation directions out of the multi-venue info list. Only the detail action carries an
 * argument, a BrandInfo wrapped in a private data class, and its Bundle is built on each read. The
 * other two actions delegate to the graph-level directions.
 */
package io.te2.refapp.multivenue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.te2.defaults.multivenue.model.BrandInfo
import io.te2.refapp.MultiVenueNavGraphDirections
import io.te2.refapp.R
import java.io.Serializable

class MultiVenueInfoListFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal exactly when their BrandInfo values are equal.
   */
  private data class ActionInfoListFragmentToMultiVenueInfoDetailFragment(
    val ARGINFO: BrandInfo
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_infoListFragment_to_multiVenueInfoDetailFragment

    /**
     * Type support is checked when arguments is read, not when the action is created. A BrandInfo
     * that is neither Parcelable nor Serializable fails only at navigation.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both is stored with putParcelable. The
      // receiving screen must read the same "ARG_INFO" key in the matching form.
      if (Parcelable::class.java.isAssignableFrom(BrandInfo::class.java)) {
        result.putParcelable("ARG_INFO", this.ARGINFO as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BrandInfo::class.java)) {
        result.putSerializable("ARG_INFO", this.ARGINFO as Serializable)
      } else {
        throw UnsupportedOperationException(BrandInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionInfoListFragmentToMultiVenueInfoDetailFragment(info: BrandInfo):
        NavDirections = ActionInfoListFragmentToMultiVenueInfoDetailFragment(info)

    fun actionMultiVenueHomeFragmentToUserModuleNavigation(
      allowGuestEntry: Boolean = true,
      argsIsMultivenueIsComingFromMultiVenue: Boolean = true
  ): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)

    fun actionMultiVenueHomeFragment(): NavDirections =
        MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
  }
}
