/*
 * Describes one experiment as a value with final fields: id, holdout type, resolution type,
 * creation and update timestamps, reporting metadata, audience, an exclusion list and an optional
 * time window. equals, hashCode and toString each cover the same nine fields, so two instances
 * built from equal parts compare and hash alike.
 */
package experiment;

import json.JsonMap;
import kotlin.jvm.internal.Intrinsics;
import targeting.Audience;
import java.util.ArrayList;
import java.util.List;

public final class Experiment {
    public final Audience audience;
    public final long created;
    public final List exclusions;
    public final String id;
    public final long lastUpdated;
    public final JsonMap reportingMetadata;
    public final ResolutionType resolutionType;
    public final TimeCriteria timeCriteria;
    public final HoldoutGroup type;

    /**
     * Only id is null-checked here, but hashCode dereferences type, resolutionType,
     * reportingMetadata and audience, so those must be non-null for hashing to work. timeCriteria
     * may be null. The exclusions list is stored by reference, not copied.
     */
    public Experiment(String id, HoldoutGroup type, ResolutionType resolutionType, long created, long lastUpdated, JsonMap reportingMetadata, Audience audience, ArrayList exclusions, TimeCriteria timeCriteria) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = type;
        this.resolutionType = resolutionType;
        this.created = created;
        this.lastUpdated = lastUpdated;
        this.reportingMetadata = reportingMetadata;
        this.audience = audience;
        this.exclusions = exclusions;
        this.timeCriteria = timeCriteria;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Experiment)) {
            return false;
        }
        Experiment experiment = (Experiment) other;
        String thisId = this.id;
        String otherId = experiment.id;
        // Enums are compared by identity and timestamps by value. The remaining fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(thisId, otherId) && this.type == experiment.type && this.resolutionType == experiment.resolutionType && this.created == experiment.created && this.lastUpdated == experiment.lastUpdated && Intrinsics.areEqual(this.reportingMetadata, experiment.reportingMetadata) && Intrinsics.areEqual(this.audience, experiment.audience) && Intrinsics.areEqual(this.exclusions, experiment.exclusions) && Intrinsics.areEqual(this.timeCriteria, experiment.timeCriteria);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain: for id, type and resolutionType with hashes a, b
        // and c, the value is ((a*31+b)*31+c)*31 before HashUtils.hash folds in created and then
        // lastUpdated.
        int hashCode = (this.resolutionType.hashCode() + ((this.type.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31;
        int timestampsHash = strings.HashUtils.hash(this.lastUpdated, strings.HashUtils.hash(this.created, hashCode, 31), 31);
        TimeCriteria timeCriteria2 = this.timeCriteria;
        // reportingMetadata contributes the hash of its inner map rather than its own hash, then
        // audience and exclusions are folded in. A null timeCriteria adds 0.
        return strings.HashUtils.hash(this.exclusions, (this.audience.hashCode() + ((this.reportingMetadata.map.hashCode() + timestampsHash) * 31)) * 31, 31) + (timeCriteria2 == null ? 0 : timeCriteria2.hashCode());
    }

    @Override
    public final String toString() {
        return "Experiment(id=" + this.id + ", type=" + this.type + ", resolutionType=" + this.resolutionType + ", created=" + this.created + ", lastUpdated=" + this.lastUpdated + ", reportingMetadata=" + this.reportingMetadata + ", audience=" + this.audience + ", exclusions=" + this.exclusions + ", timeCriteria=" + this.timeCriteria + ")";
    }
}
