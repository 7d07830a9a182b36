/*
 * Shows a static error layout with no logic of its own, and exposes a TAG constant and a
 * no-argument newInstance factory.
 */
package com.renvodex.android.te2.events.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvodex.android.te2.events.R

class EventsErrorFragment : Fragment() {

    companion object {
        const val TAG = "EventsErrorFragment"

        fun newInstance() = EventsErrorFragment()
    }

    /**
     * Passing false for attachToRoot leaves attaching the view to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.events_error_fragment, container, false)
}
