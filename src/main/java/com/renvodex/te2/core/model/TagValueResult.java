/*
 * Holds one tag of a search result: its name and value with their display labels, whether it is
 * shown, its display order, an action and icons. Only name, label, value and valueLabel have
 * setters here; the other four fields are only read.
 */
package com.renvodex.te2.core.model;

/**
 * A tag of a point of interest as the search answers it.
 */
public class TagValueResult {
    private String name;
    private String label;
    private String value;
    private String valueLabel;
    /**
     * Starts as true, so isUiVisible reports a visible tag until something assigns the field.
     */
    private boolean uiVisible = true;
    private String displayOrder;
    private Action action;
    private java.util.List<Image> icons;

    public TagValueResult() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public void setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;
    }

    public boolean isUiVisible() {
        return uiVisible;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Returns the list itself, or null when none was assigned.
     */
    public java.util.List<Image> getIcons() {
        return icons;
    }
}
