/*
 * Observes a menu-and-flag pair and switches the POI detail fragment between its menu
 * call-to-action row and its general one. When a menu is present and the view model allows a link
 * button, it shows the menu row, hides the general row, sets the button label and sends taps to
 * the view model; otherwise it hides the menu row.
 */
package com.renvodex.android.te2.maps.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.renvodex.android.te2.maps.R
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu

internal class PoiDetailFragmentLetObserver (private val fragment: PoiDetailFragment) : Observer<Pair<ApiPoiMenu, Boolean>?> {
    override fun onChanged(pair: Pair<ApiPoiMenu, Boolean>?) {
        //unpack
        val theMenu = pair?.first
        // A null pair and a pair with a null menu both take the else branch.
        if (theMenu != null && fragment.poiModuleViewModel.showMenuLinkButton(theMenu)) {
            fragment.poiMenuCTALinearLayout.visibility = View.VISIBLE
            fragment.poiCTALinearLayout.visibility = View.GONE
            //setup cta text
            val ctaText = fragment.poiModuleViewModel.getMenuCTAText(theMenu)
            if (ctaText != null) {
                fragment.btnMenuCTA.text = ctaText
            } else {
                // Used when the view model returns no text for this menu.
                fragment.btnMenuCTA.text = fragment.resources.getText(R.string.poi_menu_cta)
            }
            //listener
            fragment.btnMenuCTA.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    fragment.poiModuleViewModel.poiMenuTap(theMenu)
                }

            })
        } else {
            // Only the menu row is hidden here; the general call-to-action row keeps whatever
            // visibility it had.
            fragment.poiMenuCTALinearLayout.visibility = View.GONE
        }
    }
}
