/*
 * Converts ApiUpsell to and from a JSON object, delegating the nested content object and the
 * images and products arrays to adapters resolved from the supplied Moshi when this adapter is
 * built. Because ApiUpsellContent is annotated for Moshi, its content is handled by
 * ApiUpsellContentJsonAdapter. Every property is optional, and a repeated key keeps the last value
 * read.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiUpsellJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUpsell>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in fromJson's when; the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "images", "products")

  private val nullableApiUpsellContentAdapter: JsonAdapter<ApiUpsellContent?> =
      moshi.adapter(ApiUpsellContent::class.java, emptySet(), "content")

  private val nullableListOfApiImageAdapter: JsonAdapter<List<ApiImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiImage::class.java), emptySet(),
      "images")

  private val nullableListOfApiProductAdapter: JsonAdapter<List<ApiProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiProduct::class.java),
      emptySet(), "products")

  /**
   * Capacity 31 matches the final string length: 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ApiUpsell").append(')') }

  override fun fromJson(reader: JsonReader): ApiUpsell {
    var content: ApiUpsellContent? = null
    var images: List<ApiImage>? = null
    var products: List<ApiProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableApiUpsellContentAdapter.fromJson(reader)
        1 -> images = nullableListOfApiImageAdapter.fromJson(reader)
        // An element of images or products that its delegate cannot read aborts the whole upsell
        // parse, since nothing here catches the exception.
        2 -> products = nullableListOfApiProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiUpsell(
        content = content,
        images = images,
        products = products
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiUpsell?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableApiUpsellContentAdapter.toJson(writer, value_.content)
    writer.name("images")
    nullableListOfApiImageAdapter.toJson(writer, value_.images)
    writer.name("products")
    nullableListOfApiProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
