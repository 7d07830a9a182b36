/*
 * Lazily returns a fixed message that in-app text infos need nonempty text.
 */
package app.inapp.info

public class EmptyTextMessage : () -> Any {
  companion object {
    val instance = EmptyTextMessage()
  }
  override fun invoke(): Any = "In-app text infos require nonempty text"
}
