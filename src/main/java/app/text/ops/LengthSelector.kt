/*
 * Gives a length: kind 0 of a CharSequence, any other kind of a non-null TextMatch's text, as the
 * shared instance does.
 */
package app.text.ops

import app.text.TextMatch

public class LengthSelector(private val kind: Int) : (Any?) -> Any? {

  companion object {
    val instance = LengthSelector(1)
  }

  override fun invoke(o: Any?): Any? = when (kind) {
    0 -> (o as CharSequence).length
    else -> ((o as TextMatch?)!!).text.length
  }

}
