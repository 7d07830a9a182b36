/*
 * Takes a host it does not keep, plus a kind. invoke never returns normally: a null argument fails
 * at the !!, and a non-Number argument fails at the cast.
 */
package app.mapping2

import app.core.Host

class ThrowingFunction(host: Host, private val kind: Int) :
    Function1<Any?, Any?> {

    // Both kinds read the number and then always fail
    override operator fun invoke(value: Any?): Any? {
        if (this.kind != 0) {
            val number = value as Number?
            number!!.toInt()
            throw NullPointerException()
        }
        val number = value as Number?
        number!!.toInt()
        throw NullPointerException()
    }
}
