/*
 * Stand-in for the view property that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
 * made by the Kotlin compiler) generated for the layout list_item_answers_verticle_padding: it looks its view up by id
 * under the given view.
 */
package kotlinx.android.synthetic.main.list_item_answers_verticle_padding.view

import android.view.View
import android.widget.Button
import te2.io.userpreferences.R

val View.answerButton: Button get() = findViewById<Button>(R.id.answerButton)!!
