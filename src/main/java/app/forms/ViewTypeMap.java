/*
 * Builds a table once, at class load, that maps ComponentType ordinals to case numbers 1 to 24.
 * This lets switch statements over component types branch on plain ints. Callers index the array
 * with a constant's ordinal and switch on the stored number.
 */
package app.forms;

import layout.ComponentType;

// Maps each component type to its switch index.
public abstract class ViewTypeMap {
    /**
     * For example, map[CONTAINER.ordinal()] is 1 and map[UNKNOWN.ordinal()] is 24, while any
     * constant not listed below keeps the default 0.
     */
    public static final int[] $SwitchMap$layout$ComponentType;

    static {
        // The size comes from the enum at run time, so a constant added to the enum later still
        // gets a slot, holding 0.
        int[] map = new int[ComponentType.values().length];
        // Each assignment has its own catch, so if a listed constant no longer exists in the enum
        // at run time, only that entry is skipped. The rest of the table is still filled.
        try {
            map[ComponentType.CONTAINER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.LINEAR_LAYOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.SCROLL_LAYOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.EMPTY_VIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.WEB_VIEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.MEDIA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.LABEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.LABEL_BUTTON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.IMAGE_BUTTON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.PAGER_CONTROLLER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.PAGER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.PAGER_INDICATOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.STORY_INDICATOR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.FORM_CONTROLLER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.NPS_FORM_CONTROLLER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.CHECKBOX_CONTROLLER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.CHECKBOX.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.TOGGLE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.RADIO_INPUT_CONTROLLER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.RADIO_INPUT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.TEXT_INPUT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.SCORE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.STATE_CONTROLLER.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.UNKNOWN.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted.
        $SwitchMap$layout$ComponentType = map;
    }
}
