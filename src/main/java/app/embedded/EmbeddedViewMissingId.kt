package app.embedded

/** Log message for a pending embedded view that has no embedded view ID. */
object EmbeddedViewMissingId : () -> Any {
    /**
     * Returns a constant string; the object itself serves as the message supplier.
     */
    override fun invoke(): Any {
        return "Failed to add pending embedded view. Required embedded view ID is null!"
    }
}
