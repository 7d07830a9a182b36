@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// Library code that the decompiler put into MainScreens.kt (serde field descriptors, Compose text links, navigation arguments, lazy-layout item sizes); moved out of it.

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import descriptors.FieldDescriptor
import lazylayout.ItemInfo
import lazylayout.MeasuredItem
import traits.SerialNameTrait
import writer.StreamWriter
import writing.writeText

fun StreamWriter.writeNumber(number: Number) {
    // Writes the number's toString form, for example 1.5 becomes "1.5".
    writeText(number.toString())
}

/**
 * Copy of the descriptor whose serial name trait is replaced by [name].
 */
fun FieldDescriptor.withSerialName(name: String): FieldDescriptor {
    // Every existing SerialNameTrait is dropped before the new one is added, so the copy carries
    // exactly one serial name. All the other traits are kept.
    val traits = traits.filterNot { it is SerialNameTrait }.toMutableSet()
    traits.add(SerialNameTrait(name))
    return FieldDescriptor(kind, traits)
}

fun FieldDescriptor.serialName(): String {
    // The match is on the exact class, so a subclass of SerialNameTrait is not found here. A
    // descriptor without the trait makes requireNotNull throw an IllegalArgumentException.
    val trait = traits.firstOrNull { it.javaClass == SerialNameTrait::class.java }
    requireNotNull(trait) {
        "Expected to find trait ${SerialNameTrait::class} in $this but was not present."
    }
    return (trait as SerialNameTrait).name
}

/**
 * Whether a link annotation overlaps the whole text range.
 */
fun hasLinkAnnotations(text: AnnotatedString): Boolean {
    val length = text.text.length
    // Null annotations mean there are no links, so the result is false.
    val annotations = text.annotations ?: return false
    for (i in 0 until annotations.size) {
        val range = annotations[i]
        // True as soon as any LinkAnnotation range intersects 0 until the text length. One link
        // covering part of the text is enough.
        if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
            return true
        }
    }
    return false
}

fun buildNamedNavArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument {
    val argumentBuilder = NavArgumentBuilder()
    // The builder block is applied before build, so everything it sets ends up in the resulting
    // argument.
    argumentBuilder.builder()
    return NamedNavArgument(name, argumentBuilder.build())
}

/**
 * Size of the item along the main axis of [orientation].
 */
fun mainAxisSize(item: ItemInfo, orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) (item as MeasuredItem).size.height else (item as MeasuredItem).size.width
