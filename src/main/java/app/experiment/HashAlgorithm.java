/*
 * Names the supported hash algorithms by their JSON strings; only one is defined, and
 * HashAlgorithmFinder maps strings back to constants.
 */
package app.experiment;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum HashAlgorithm {

    FARM("farm_hash");
    public static final HashAlgorithmFinder Companion = new HashAlgorithmFinder();
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<HashAlgorithm> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String jsonValue;

    @NotNull
    public static EnumEntries<HashAlgorithm> getEntries() {
        return entries;
    }

    HashAlgorithm(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @NotNull
    public final String getJsonValue() {
        return this.jsonValue;
    }

}
