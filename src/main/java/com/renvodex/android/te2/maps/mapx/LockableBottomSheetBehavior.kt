package com.renvodex.android.te2.maps.mapx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The map's bottom sheet behaviour, whose swiping can be switched off while a search result list is fixed in place.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Whether the user may drag the sheet. */
    var isSwipeEnabled: Boolean
        get() = isDraggable
        set(value) {
            isDraggable = value
        }
}
