/*
 * Adds and removes a badge view inside items of a bottom navigation bar, reaching each item by
 * child position. The bar's first child is taken as its menu view, and the items are that view's
 * children. showBadge always targets the item at position 3 and runs removeBadge on it first.
 */
package io.te2.defaults.util

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.te2.defaults.R

object BottomNavigationBadgeView {

    fun showBadge(
        navigationView: BottomNavigationView,
        context: Context,
        resources: Resources
    ) {
        val bottomNavigationMenuView = navigationView.getChildAt(0) as BottomNavigationMenuView
        // Throws if the menu has fewer than four items, because getChildAt then returns null and
        // the cast fails.
        val itemView = bottomNavigationMenuView.getChildAt(3) as BottomNavigationItemView
        val badge =  LayoutInflater.from(context)
            .inflate(resources.getLayout(R.layout.notification_badge), bottomNavigationMenuView, false)

        // Clears any badge already on this item before adding the new one.
        removeBadge(navigationView, 3)
        itemView.addView(badge)
    }

    fun removeBadge(
        navigationView: BottomNavigationView,
        index: Int
    ) {
        val bottomNavigationMenuView = navigationView.getChildAt(0) as BottomNavigationMenuView
        val itemView = bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
        // Returns null when no badge is present, and then nothing is removed.
        val badge = itemView.findViewById<ImageView>(R.id.notifications_badge)
        badge?.let {
            // Removes the badge from its actual parent rather than from itemView, since the lookup
            // can find it deeper in the item's subtree.
            val parent = it.parent as ViewGroup
            parent.removeView(badge)
        }
    }
}
