/*
 * Adds the reverse step to Deserializer: writing a value through d_2.
 */
package serialization;

import fa0.d_2;

public interface KSerializer extends Deserializer {
    void serialize(d_2 encoder, Object value);
}
