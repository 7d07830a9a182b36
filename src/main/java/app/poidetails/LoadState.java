package app.poidetails;

/**
 * Base type of a screen's load state (initial, loading, loaded, refreshing, empty, signed out).
 */
public abstract class LoadState {
}
