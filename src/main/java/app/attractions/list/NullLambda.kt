/*
 * Function object that ignores its argument and always returns null.
 */
package app.attractions.list

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
