package app.filter.model;

/**
 * The companion object of FilterCategory.
 */
public final class FilterCategoryCompanion {
}
