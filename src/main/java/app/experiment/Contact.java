/*
 * Value object holding a contact's tags, attributes, subscriptions and channels lists. Equality,
 * hashing and text output are all built from those four lists in that order.
 */
package app.experiment;

import app.poidetails.Overrides;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Contact extends Overrides {
    public final List tags;

    public final List attributes;

    public final List subscriptions;

    public final List channels;

    public Contact(List tags, List attributes, List subscriptions, List channels) {
        this.tags = tags;
        this.attributes = attributes;
        this.subscriptions = subscriptions;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Contact instance qualifies. All four lists must then compare equal, with null equal
        // only to null.
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        if (!Intrinsics.areEqual(tags, other.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(attributes, other.attributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriptions, other.subscriptions)) {
            return false;
        }
        return Intrinsics.areEqual(channels, other.channels);
    }

    @Override
    public final int hashCode() {
        // A null list counts as 0, so four nulls hash to 0. If only tags is set, with hash 1, the
        // result is 1*31*31*31 = 29791.
        int result = (tags == null ? 0 : tags.hashCode()) * 31;
        result = (result + (attributes == null ? 0 : attributes.hashCode())) * 31;
        result = (result + (subscriptions == null ? 0 : subscriptions.hashCode())) * 31;
        return result + (channels != null ? channels.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form Contact(tags=..., attributes=..., subscriptions=...,
        // channels=...), with appendAndClose adding the channels value and the closing
        // parenthesis.
        return BoolHashUtils.appendAndClose(new StringBuilder("Contact(tags=").append(tags).append(", attributes=")
                .append(attributes).append(", subscriptions=").append(subscriptions).append(", channels="), channels, ')');
    }
}
