/*
 * Contract for filling in a DeviceInfoBuilder and returning a builder.
 */
package channel;

public interface InfoPopulator extends Marker {
    DeviceInfoBuilder populate(DeviceInfoBuilder it);
}
