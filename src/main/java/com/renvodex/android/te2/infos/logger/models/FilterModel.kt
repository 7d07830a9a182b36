package com.renvodex.android.te2.infos.logger.models

/**
 * One choice of the logger's filter spinner: the text it shows and the logger event key it filters by.
 */
class FilterModel {
    var textToShow: String? = null
    var key: String? = null
}
