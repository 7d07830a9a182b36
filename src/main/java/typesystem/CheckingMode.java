/*
 * Three modes that withCheckingMode applies and getCheckingMode returns.
 */
package typesystem;

public enum CheckingMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;
}
