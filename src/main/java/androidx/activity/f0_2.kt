package androidx.activity

import android.view.View
import com.cedarfair.dorneypark.R
import kotlin.jvm.internal.Lambda

class f0_2(@JvmField val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    companion object {
        @JvmField
        val parentFinder = f0_2(0)

        @JvmField
        val ownerFinder = f0_2(1)
    }

    // case 0 steps to the parent view; otherwise reads the back-pressed dispatcher owner tag
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        // A parent that is not a View, such as the view root, yields null, which ends an upward
        // walk.
        0 -> (receiver as View).parent as? View
        else -> (receiver as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
            as? OnBackPressedDispatcherOwner
    }
}
