/*
 * Holds an id, label and barcode plus optional holder first and last names.
 */
package com.renvodex.te2.core.model.seasonpasses

data class BeldaVexBridge(val id: Long, val label: String, val barcode: String, val holderFirstName: String?, val holderLastName: String?)
