/*
 * Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
 * made by the Kotlin compiler) generated for the layout customize_item_fragment: each looks its view up by id in
 * the fragment's view.
 */
package kotlinx.android.synthetic.main.customize_item_fragment

import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import te2.io.commerce.R

val Fragment.app_bar_layout: AppBarLayout get() = requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)!!
val Fragment.collapsing_toolbar: CollapsingToolbarLayout get() = requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!
val Fragment.customize_toolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.customize_toolbar)!!
val Fragment.customize_order_rv: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.customize_order_rv)!!
val Fragment.apply_to_order_button: Button get() = requireView().findViewById<Button>(R.id.apply_to_order_button)!!
val Fragment.menuItemImage: ImageView get() = requireView().findViewById<ImageView>(R.id.menuItemImage)!!
