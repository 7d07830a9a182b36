/*
 * Describes a request to show one embedded view instance, carrying its IDs, JSON extras and lazy
 * providers for layout and display arguments. Equality and hashing ignore the provider lambdas, so
 * two requests with equal IDs and extras match.
 */
package app.embedded

import json.JsonValue
import java.util.Objects

/** Equality and hash code only take the view IDs and the extras into account, not the providers. */
class EmbeddedDisplayRequest(
    val embeddedViewId: String,
    val viewInstanceId: String,
    val extras: JsonValue,
    val layoutInfoProvider: () -> Any?,
    val displayArgsProvider: () -> Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime classes are compared, so an instance of a subclass never equals a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as EmbeddedDisplayRequest

        if (embeddedViewId != other.embeddedViewId) return false
        if (viewInstanceId != other.viewInstanceId) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(embeddedViewId, viewInstanceId, extras)
    }

    override fun toString(): String {
        return "EmbeddedDisplayRequest(embeddedViewId=" + embeddedViewId + ", viewInstanceId=" + viewInstanceId +
            ", extras=" + extras + ", layoutInfoProvider=" + layoutInfoProvider +
            ", displayArgsProvider=" + displayArgsProvider + ")"
    }
}
