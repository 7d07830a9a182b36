/*
 * A function object for walking a view tree: mode 0 yields the view's parent View, and any other
 * mode yields the tagged SavedStateRegistryOwner, or null.
 */
package app.viewtree

import android.view.View
import com.cedarfair.dorneypark.R

class ViewFinder(val mode: Int) : (View) -> Any?
{
    override fun invoke(view: View): Any? = when (mode)
    {
        0 -> view.parent as? View
        else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }
    companion object
    {
        @JvmField
        val parentViewFinder = ViewFinder(0)
        @JvmField
        val savedStateOwnerFinder = ViewFinder(1)
    }
}
