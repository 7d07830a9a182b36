package biz.te2.seasonpasses.custom.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import biz.te2.seasonpasses.fragments.BeldaVexDetailsFragment
import biz.te2.seasonpasses.model.BeldaVex

/**
 * Season Pass Details Adapter used by View Pager to display Season Passes.
 *
 * @param fragmentManager Fragment Manager to use.
 * @param seasonPasses    Season Passes to display
 */
class BeldaVexDetailsAdapter(
    fragmentManager: FragmentManager,
    private val seasonPasses: List<BeldaVex>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and call this again for them. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    override fun getItem(position: Int): Fragment {
        // In practice this will be the current season pass of the position
        val beldaVex = seasonPasses[position]
        return BeldaVexDetailsFragment.newInstance(beldaVex, position)
    }

    override fun getCount(): Int {
        return seasonPasses.size
    }
}
