/*
 * Pairs two optional JSON predicates, one for the message type and one for the campaign. equals,
 * hashCode and toString all accept either predicate being null.
 */
package experiment;

import json.JsonPredicate;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCriteria {
    public final JsonPredicate campaignPredicate;
    public final JsonPredicate messageTypePredicate;

    /**
     * Argument order matters: the first argument becomes messageTypePredicate and the second
     * becomes campaignPredicate.
     */
    public MessageCriteria(JsonPredicate jsonPredicate, JsonPredicate jsonPredicate2) {
        this.messageTypePredicate = jsonPredicate;
        this.campaignPredicate = jsonPredicate2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageCriteria)) {
            return false;
        }
        MessageCriteria messageCriteria = (MessageCriteria) other;
        return Intrinsics.areEqual(this.messageTypePredicate, messageCriteria.messageTypePredicate) && Intrinsics.areEqual(this.campaignPredicate, messageCriteria.campaignPredicate);
    }

    @Override
    public final int hashCode() {
        JsonPredicate jsonPredicate = this.messageTypePredicate;
        int i = 0;
        // A null predicate counts as 0, so the hash is messageHash*31 + campaignHash. For example,
        // both null gives 0, and only a campaign predicate with hash 5 gives 5.
        int hashCode = (jsonPredicate == null ? 0 : jsonPredicate.hashCode()) * 31;
        JsonPredicate jsonPredicate2 = this.campaignPredicate;
        if (jsonPredicate2 != null) {
            i = jsonPredicate2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "MessageCriteria(messageTypePredicate=" + this.messageTypePredicate + ", campaignPredicate=" + this.campaignPredicate + ")";
    }
}
