/*
 * Contract for reading a value from a c_2 and exposing a g_2.
 */
package serialization;

import ea0.g_2;

import fa0.c_2;

public interface Deserializer {
    Object deserialize(c_2 decoder);

    g_2 getDescriptor();
}
