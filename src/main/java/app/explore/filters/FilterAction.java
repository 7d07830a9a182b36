package app.explore.filters;

/**
 * The events of the POI filter sheet: category click and check, filter value select, the wait-time,
 * height and thrill-level sliders and the plain filter actions.
 */
public abstract class FilterAction {
}
