package com.pelvirel.eventlayr.flush

object CommaSeparatedJsonObjectIterator {
    /**
     * Collapses runs such as ",,," into a single comma so no empty strings reach the split.
     */
    private val MULTIPLE_COMMAS = ",{2,}".toRegex()
    /**
     * Splits only on a comma with a closing brace before it and an opening brace after it, so
     * "{a},{b}" yields "{a}" and "{b}".
     */
    private val COMMA_BETWEEN_OBJECTS = "(?<=\\}),(?=\\{)".toRegex()

    /**
     * Splits a line of comma-joined JSON objects into the single object strings.
     */
    fun String.commaSeparated(): Iterator<String> =
        MULTIPLE_COMMAS.replace(
            trimStart(',').trimEnd(',')
        , ",")
            .split(COMMA_BETWEEN_OBJECTS)
            .iterator()
}
