package maplisteners;

/**
 * Receives the events of one map item (a circle, polygon, ground overlay or info window) from the map SDK's binder
 * stubs, which keep it.
 */
public interface ItemEventListener {
}
