/*
 * Prefixes a string with "(raw) ", so "abc" becomes "(raw) abc".
 */
package app.raw

public class RawPrefixer : (String) -> String {

  companion object {
    val instance = RawPrefixer()
  }

  override fun invoke(toFormat: String): String = "(raw) $toFormat"

}
