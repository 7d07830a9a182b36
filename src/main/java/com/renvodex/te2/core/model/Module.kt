package com.renvodex.te2.core.model


/**
 * One entry of the venue's module set, as the app back end lists them.
 */
class Module {
    var id: String? = null
    var label: String? = null
    var url: String? = null
}
