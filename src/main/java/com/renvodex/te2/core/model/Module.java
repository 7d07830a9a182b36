package com.renvodex.te2.core.model;

/**
 * One entry of the venue's module set, as the app back end lists them.
 */
public class Module {
    private String id;
    private String label;
    private String url;
    private String type;

    public Module() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The kind of entry: "info", or "separator" in the brand's info list. */
    public String getType() {
        return type;
    }
}
