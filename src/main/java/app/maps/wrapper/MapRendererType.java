/*
 * Two renderer choices, LEGACY and LATEST, with no other members.
 */
package app.maps.wrapper;

public enum MapRendererType {
    LEGACY,
    LATEST
}
