package app.lazy

public class DelegatingThunk(
  private val source: ValueSource,
  private val kind: Int,
) : () -> Any? {

  // kind 0 computes a value from the source; any other kind yields the source itself
  override fun invoke(): Any? = when (kind) {
    // Nothing is cached: every call computes again from the source.
    0 -> source.compute()
    else -> source
  }

}
