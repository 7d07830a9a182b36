/*
 * Inflates one of two container layouts with no parent and returns it as a CustomTagView2, so each
 * layout's root must be that class or the cast throws. With no parent, the root's XML layout
 * parameters are not applied, and the caller must attach the returned view.
 */
package com.renvodex.android.te2.events.view

import android.content.Context
import android.view.LayoutInflater
import com.renvodex.android.te2.events.R
import com.renvodex.te2.core.CustomTagView2

class EventsDetailTagView {

    companion object {

        @JvmStatic
        fun createTagView(context: Context): CustomTagView2 {

            val inflater = LayoutInflater.from(context)
            val tagViewContainer = inflater.inflate(R.layout.events_detail_tag_view_container, null, false) as CustomTagView2

            return tagViewContainer
        }

        @JvmStatic
        fun createLocationTagView(context: Context): CustomTagView2 {

            val inflater = LayoutInflater.from(context)
            val tagViewContainer = inflater.inflate(R.layout.events_detail_location_tag_view_container, null, false) as CustomTagView2

            return tagViewContainer

        }
    }
}
