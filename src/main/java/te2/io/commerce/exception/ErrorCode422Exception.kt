/*
 * Declares an exception type with no message, cause or data.
 */
package te2.io.commerce.exception

/**
 * Callers can tell it apart only by its type.
 */
class ErrorCode422Exception(): Exception()
