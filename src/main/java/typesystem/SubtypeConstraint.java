/*
 * Memberless BoundedType produced by asSubtypeConstraint for constraint-only checks.
 */
package typesystem;

public interface SubtypeConstraint extends BoundedType {
}
