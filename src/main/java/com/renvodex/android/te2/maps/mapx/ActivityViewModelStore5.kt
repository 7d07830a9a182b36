/*
 * Lazily yields the host activity's view-model store when invoked.
 */
package com.renvodex.android.te2.maps.mapx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore5(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
