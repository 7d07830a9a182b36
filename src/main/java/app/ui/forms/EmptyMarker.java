/*
 * Declares two distinct instances of an empty BaseMarker subclass, both created when the class
 * loads.
 */
package app.ui.forms;

// FILE: app/ui/forms/EmptyMarker.java
public final class EmptyMarker
extends BaseMarker {
    public static final EmptyMarker defaultInstance = new EmptyMarker();
    public static final EmptyMarker alternateInstance = new EmptyMarker();
}
