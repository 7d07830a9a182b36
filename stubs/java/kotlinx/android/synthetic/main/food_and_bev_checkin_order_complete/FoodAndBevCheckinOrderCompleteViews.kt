/*
 * Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
 * made by the Kotlin compiler) generated for the layout food_and_bev_checkin_order_complete: each looks its view up
 * by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.food_and_bev_checkin_order_complete

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import te2.io.commerce.R

/**
 * These throw before the fragment has a view (requireView) or when the id is missing (!!), where
 * the plugin's properties gave null. They also search the view on each read, with no cache.
 */
val Fragment.loading_container: View get() = requireView().findViewById<View>(R.id.loading_container)!!
val Fragment.checked_image_view: ImageView get() = requireView().findViewById<ImageView>(R.id.checked_image_view)!!
val Fragment.order_complete_check_in_iv: ImageView get() = requireView().findViewById<ImageView>(R.id.order_complete_check_in_iv)!!
val Fragment.order_complete_check_in_tv: TextView get() = requireView().findViewById<TextView>(R.id.order_complete_check_in_tv)!!
val Fragment.order_number_text_view: TextView get() = requireView().findViewById<TextView>(R.id.order_number_text_view)!!
val Fragment.next_steps_first_icon: ImageView get() = requireView().findViewById<ImageView>(R.id.next_steps_first_icon)!!
val Fragment.next_steps_first_text_view: TextView get() = requireView().findViewById<TextView>(R.id.next_steps_first_text_view)!!
val Fragment.next_steps_second_icon: ImageView get() = requireView().findViewById<ImageView>(R.id.next_steps_second_icon)!!
val Fragment.next_steps_second_text_view: TextView get() = requireView().findViewById<TextView>(R.id.next_steps_second_text_view)!!
val Fragment.next_steps_get_directions: View get() = requireView().findViewById<View>(R.id.next_steps_get_directions)!!
val Fragment.next_steps_check_in_cta_button: Button get() = requireView().findViewById<Button>(R.id.next_steps_check_in_cta_button)!!
val Fragment.next_steps_disclaimer_label: TextView get() = requireView().findViewById<TextView>(R.id.next_steps_disclaimer_label)!!
