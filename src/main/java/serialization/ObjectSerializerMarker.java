/*
 * Memberless extension of g_2, adding nothing beyond that interface.
 */
package serialization;

import serialization.g_2;

public interface ObjectSerializerMarker extends g_2 {
}
