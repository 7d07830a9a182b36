/*
 * Reads and writes InfoDetailItem as a JSON object with intro and sections keys, using an Intro
 * adapter and a List<Section> adapter obtained from moshi. fromJson always builds a plain
 * InfoDetailItem through its no-argument constructor and then sets its properties, so it never
 * produces subclasses of this open class.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InfoDetailItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoDetailItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("intro", "sections")

  private val nullableIntroAdapter: JsonAdapter<Intro?> = moshi.adapter(Intro::class.java,
      emptySet(), "intro")

  /**
   * Types.newParameterizedType gives moshi the full List<Section> type, so each element is read
   * with the Section adapter.
   */
  private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "sections")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InfoDetailItem").append(')') }

  override fun fromJson(reader: JsonReader): InfoDetailItem {
    var intro: Intro? = null
    var sections: List<Section>? = null

    // The seen flags separate an absent key from one given as JSON null: a null from the JSON
    // overwrites, while absence keeps the value the constructor set.
    var seenIntro = false
    var seenSections = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          seenIntro = true
          intro = nullableIntroAdapter.fromJson(reader)
        }
        1 -> {
          seenSections = true
          sections = nullableListOfSectionAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoDetailItem().apply {
      this.intro = if (seenIntro) intro else this.intro
      this.sections = if (seenSections) sections else this.sections
    }
  }

  override fun toJson(writer: JsonWriter, value: InfoDetailItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("intro")
    nullableIntroAdapter.toJson(writer, value.intro)
    writer.name("sections")
    nullableListOfSectionAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}
