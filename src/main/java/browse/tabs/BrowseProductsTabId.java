/*
 * Serializable enum of the four browse-products tabs, with a lazily built kotlinx serializer
 * shared through its companion.
 */
package browse.tabs;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.LazyKt;

import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum BrowseProductsTabId {
    ParkAdmission,
    SingleUseFastLane,
    ExtrasAndAddons,
    PlacesToStay;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final BrowseProductsTabIdCompanion Companion = new BrowseProductsTabIdCompanion();
    @NotNull
    static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BrowseProductsTabId::tabIdSerializer);

    private static final KSerializer createTabIdSerializer() {
        // The serial name and the constant names make up the encoded form, so renaming either
        // changes how stored data decodes.
        return EnumsKt.createSimpleEnumSerializer("com.zenvinix.mobile.domain.datastore.BrowseProductsTabId", values());
    }

    public static KSerializer tabIdSerializer() {
        return createTabIdSerializer();
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
