/*
 * Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
 * made by the Kotlin compiler) generated for the layout edit_preferences_header: each looks its view up by id under
 * the given view.
 */
package kotlinx.android.synthetic.main.edit_preferences_header.view

import android.view.View
import android.widget.TextView
import te2.io.userpreferences.R

val View.textViewQuestion: TextView get() = findViewById<TextView>(R.id.textViewQuestion)!!
val View.textViewRequiredQuestion: TextView get() = findViewById<TextView>(R.id.textViewRequiredQuestion)!!
val View.textViewSelectAllApplicable: TextView get() = findViewById<TextView>(R.id.textViewSelectAllApplicable)!!
