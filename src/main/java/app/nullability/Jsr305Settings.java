/*
 * Holds the JSR-305 nullability settings: a global and a migration report level, a per-annotation
 * level map, and a flag for whether both levels are IGNORE. The constructor fills the map with the
 * shared empty map and computes the flag from the two levels. equals, hashCode and toString all
 * use the two levels and the map.
 */
package app.nullability;

import java.util.Map;

import app.poidetails.CoroutineUtils;

import app.text.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.MapCallback;

import app.collections.EmptyMap;

public final class Jsr305Settings {

    public final ReportLevel globalLevel;

    public final ReportLevel migrationLevel;

    public final Map userDefinedLevels;
    /**
     * Set once in the constructor, so it stays correct because the levels are final.
     */
    public final boolean isIgnored;

    public Jsr305Settings(ReportLevel globalLevel, ReportLevel migrationLevel) {
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevels = emptyMap;
        // the lazily created value is not kept
        CoroutineUtils.lazy(new MapCallback(this, 4));
        ReportLevel ignore = ReportLevel.IGNORE;
        // The flag needs both levels to be IGNORE, so (IGNORE, WARN) gives false.
        this.isIgnored = globalLevel == ignore && migrationLevel == ignore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
        // Levels are compared by reference, not with equals.
        if (this.globalLevel != jsr305Settings.globalLevel) {
            return false;
        }
        if (this.migrationLevel != jsr305Settings.migrationLevel) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.userDefinedLevels, jsr305Settings.userDefinedLevels);
    }

    @Override
    public int hashCode() {
        int hashCode = this.globalLevel.hashCode() * 31;
        ReportLevel reportLevel = this.migrationLevel;
        // The hash is (global*31 + migration)*31 + map, and a null migrationLevel counts as 0.
        return this.userDefinedLevels.hashCode() + ((hashCode + (reportLevel == null ? 0 : reportLevel.hashCode())) * 31);
    }

    @Override
    public String toString() {
        StringBuilder y = new StringBuilder("Jsr305Settings(globalLevel=");
        y.append(this.globalLevel);
        y.append(", migrationLevel=");
        y.append(this.migrationLevel);
        y.append(", userDefinedLevelForSpecificAnnotation=");
        // The map is printed under the label userDefinedLevelForSpecificAnnotation, and
        // appendAndBuild adds it and the closing ')'.
        return StringBuilderUtils.appendAndBuild(y, this.userDefinedLevels, ')');
    }
}
