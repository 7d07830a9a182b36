/*
 * Memberless extension of f_2, taken by many TypeSystemContext queries.
 */
package typesystem;

import typesystem.f_2;

public interface BoundedType extends f_2 {
}
