/*
 * Returns the shared EventItemSerializer instance as a KSerializer; EventItem.Companion is the way
 * callers reach it.
 */
package app.events.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)EventItemSerializer.instance;
    }
}
