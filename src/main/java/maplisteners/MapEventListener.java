package maplisteners;

/**
 * Receives the events of the map itself (clicks, long clicks, the my-location button) from the map SDK's binder stubs,
 * which keep it.
 */
public interface MapEventListener {
}
