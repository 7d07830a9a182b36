package u2

object h0_2 {
    /** Compose's DefaultFillType (PathFillType.NonZero) as the int that compiled Java reads. */
    @JvmField
    val a: Int = 0
}
