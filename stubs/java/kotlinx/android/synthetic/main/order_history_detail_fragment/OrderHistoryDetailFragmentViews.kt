/*
 * Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
 * made by the Kotlin compiler) generated for the layout order_history_detail_fragment: each looks its view up by id
 * in the fragment's view (null before the view exists, as the plugin's were).
 */
package kotlinx.android.synthetic.main.order_history_detail_fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import te2.io.commerce.R

val Fragment.order_detail_recycler_view: RecyclerView? get() = view?.findViewById<RecyclerView>(R.id.order_detail_recycler_view)
val Fragment.textViewCartAmount: TextView get() = requireView().findViewById<TextView>(R.id.textViewCartAmount)!!
val Fragment.food_and_bev_checkout_button: Button get() = requireView().findViewById<Button>(R.id.food_and_bev_checkout_button)!!
val Fragment.loading_container: View get() = requireView().findViewById<View>(R.id.loading_container)!!
