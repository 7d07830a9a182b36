/*
 * Picks the character at index i: kind 0 reads a CharSequence, any other kind a non-null
 * TextMatch's text, as the shared instance does.
 */
package app.text.ops

import app.text.TextMatch

public class CharAtSelector(private val kind: Int) : (Any?, Any?) -> Any? {

  companion object {
    val instance = CharAtSelector(1)
  }

  override fun invoke(o: Any?, i: Any?): Any? = when (kind) {
    0 -> (o as CharSequence)[((i as Number).toInt())]
    else -> ((o as TextMatch?)!!).text[((i as Number).toInt())]
  }

}
