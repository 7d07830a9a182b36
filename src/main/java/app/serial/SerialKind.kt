/*
 * Instances print as their class's simple name, or "SerialKind" when anonymous.
 */
package app.serial

public abstract class SerialKind {

    private val name: String
        get() = this::class.simpleName ?: "SerialKind"

    final override fun toString(): String = name
}
