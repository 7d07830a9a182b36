/*
 * Swaps fragments into the activity's R.id.container and forces an existing fragment to rebuild
 * its view, each through one fragment transaction committed at once. replaceFragment sets the
 * enter and exit animations, optionally records the change on the back stack, then replaces the
 * fragment. refreshFragment detaches and reattaches the same fragment.
 */
package io.te2.defaults.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import io.te2.defaults.R

class FragmentUtil {

  companion object {

    /**
     * Pass instead of a custom animation to use the default fade animations
     */
    const val NO_ANIMATION = 0

    @JvmStatic
    fun replaceFragment(
      activity: AppCompatActivity,
      fragment: Fragment,
      customAnimation: Int,
      shouldAddToBackStack: Boolean
    ) {
      val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()

      // A custom enter animation is paired with the platform fade-out exit, while NO_ANIMATION
      // selects the project's own fade animators for both.
      if (customAnimation != NO_ANIMATION) {
        transaction.setCustomAnimations(
          customAnimation,
          android.R.anim.fade_out
        )
      } else {
        transaction.setCustomAnimations(
          R.animator.fade_in,
          R.animator.fade_out
        )
      }

      if (shouldAddToBackStack) {
        // The back stack entry is named after the fragment's class simple name.
        transaction.addToBackStack(fragment.javaClass.simpleName)
      }

      // commit() runs the transaction later, and committing after the activity has saved its state
      // throws IllegalStateException.
      transaction
        .replace(R.id.container, fragment)
        .commit()
    }

    @JvmStatic
    fun refreshFragment(
      activity: AppCompatActivity,
      fragment: Fragment
    ) {
      // Detach and re-attach to rebuild the fragment's view, unless its state is already saved
      if (!fragment.isStateSaved) {
        activity.supportFragmentManager
          .beginTransaction()
          .detach(fragment)
          .attach(fragment)
          .commit()
      }
    }
  }
}
