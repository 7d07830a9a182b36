/*
 * Memberless BoundedType; the only argument type asSimpleType accepts.
 */
package typesystem;

public interface EqualityConstraint extends BoundedType {
}
