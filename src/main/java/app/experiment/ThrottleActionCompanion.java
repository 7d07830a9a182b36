/*
 * Empty holder exposed as ThrottleAction.Companion; it defines no members.
 */
package app.experiment;

public final class ThrottleActionCompanion {
}
