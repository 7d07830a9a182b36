/*
 * Empty marker passed to variable queries such as getParameterCount.
 */
package typesystem;

public interface TypeVariableMarker {
}
