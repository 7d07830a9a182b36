/*
 * Supplies the tab pages: position 0 builds a TodayEventsListFragment, position 1 a
 * TrendingEventsListFragment, and any other position throws. The page count is the constructor's
 * mNumOfTabs and is not checked against these two cases.
 */
package com.renvodex.android.te2.events.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renvodex.android.te2.events.fragment.TodayEventsListFragment
import com.renvodex.android.te2.events.fragment.TrendingEventsListFragment

class EventsPagerAdapter(fm: FragmentManager, private var mNumOfTabs: Int) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TodayEventsListFragment()
            1 -> TrendingEventsListFragment()
            else -> throw IllegalArgumentException("argument must be 0 or 1")
        }
    }

    override fun getCount(): Int {
        return mNumOfTabs
    }

    /**
     * This empty override means any saved pager state is not restored.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
