/*
 * Contract for objects that expose a string identifier, such as form items and socket matchers.
 */
package app.forms;

public interface IdentifiableInfo {
    String getIdentifier();
}
