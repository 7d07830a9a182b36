/*
 * Lists seven data-free control kinds used as PoiCategoryFilter.type; getEntries returns the
 * EnumEntries list built once when the class loads.
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum VelvoVoType {
    IMAGE_GRID,
    TIME_SLIDER,
    HEIGHT_SLIDER,
    CHECKBOX_LIST,
    BUTTON_LIST,
    TOGGLE_SWITCH,
    TOGGLE_SWITCH_LIST;

    @NotNull
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
