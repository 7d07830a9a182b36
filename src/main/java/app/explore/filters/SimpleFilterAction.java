/*
 * Three argument-free filter actions. equals is not overridden, so each constant is equal only to
 * itself.
 */
package app.explore.filters;

public final class SimpleFilterAction extends FilterAction {
    public static final SimpleFilterAction primary = new SimpleFilterAction();
    public static final SimpleFilterAction secondary = new SimpleFilterAction();
    public static final SimpleFilterAction tertiary = new SimpleFilterAction();
}
