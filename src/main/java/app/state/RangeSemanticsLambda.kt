package app.state

class RangeSemanticsLambda(
    val value: Float,
    val range: b70.f_2,
    val steps: Int,
) : (l3.x_2) -> Unit {

    /**
     * The value is coerced into range first so the published state never lies outside it.
     */
    override fun invoke(x: l3.x_2) {
        // Clamp the value into the range before publishing it.
        val coerced = (yp.c_2.j(value, range) as Number).toFloat()

        l3.s_2.d.a(x, l3.g_2(coerced, range, steps))
    }
}
