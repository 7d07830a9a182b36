package com.renvodex.te2.core.form

/**
 * The values of a submitted form, by the id of the field that holds each.
 */
class FormData(private val values: Map<Int, String>) {

    fun getString(fieldId: Int): String = values[fieldId] ?: ""
}
