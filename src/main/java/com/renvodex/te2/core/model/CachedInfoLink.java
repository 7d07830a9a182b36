/*
 * Public-field record of an id, a label, a url and two optional detail items.
 */
package com.renvodex.te2.core.model;

public class CachedInfoLink {
    public String id;
    public String label;
    public String url;
    public InfoDetailItem infoLink;
    public InfoEmailDetailItem emailLink;
}
