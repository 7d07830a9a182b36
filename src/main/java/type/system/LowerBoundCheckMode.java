/*
 * Three-valued enum with no fields or methods; only the identity of each constant matters.
 */
package type.system;

public enum LowerBoundCheckMode {
    CHECK_ONLY_LOWER,
    CHECK_SUBTYPE_AND_LOWER,
    SKIP_LOWER
}
