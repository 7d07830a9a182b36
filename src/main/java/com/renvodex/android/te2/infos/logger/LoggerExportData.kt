/*
 * Holds one logger event's type, time and message fields for export.
 */
package com.renvodex.android.te2.infos.logger

import java.util.Date

data class LoggerExportData(
        val type: String,
        val timestamp: Date,
        val message: MutableMap<String, String>
)
