/*
 * Memberless f_2 extension taken by lowerBound, makeFlexible and getFlexibleBounds.
 */
package typesystem;

import typesystem.f_2;

public interface ConstrainedType extends f_2 {
}
