/*
 * Holds an optional intro and an optional list of sections.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class InfoDetailItem {
  var intro: Intro? = null
  var sections: List<Section>? = null
}
