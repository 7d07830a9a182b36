package com.renvodex.android.te2.messages.commerce.model

/**
 * The barcode of an offer as the commerce back end sends it; the format is a name of
 * [com.renvodex.te2.core.model.Barcode.Type], in any case.
 */
class Barcode {
    var label: String? = null
    var data: String? = null
    var format: String? = null

    enum class Format {
        CODE128, CODE_128, IMAGE, ITF, QR_CODE, QR, TEXT
    }
}
