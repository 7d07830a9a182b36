/*
 * Empty marker returned by getParameter and read by getParameterVariance.
 */
package typesystem;

public interface TypeParameterMarker {
}
