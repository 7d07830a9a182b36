/*
 * Empty interface with no members, extended by InfoPopulator.
 */
package channel;

public interface Marker {
}
