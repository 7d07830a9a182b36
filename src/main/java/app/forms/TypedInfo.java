/*
 * Contract for anything that reports its layout component type.
 */
package app.forms;

import layout.ComponentType;

public interface TypedInfo {
    ComponentType getType();
}
