/*
 * Converts ApiProductContent to and from a JSON object with nine keys: four strings, a string
 * list, three lists of nested content objects, and one nested nutritional info object. Nested
 * values go through adapters obtained from moshi at construction, so their parsing is delegated to
 * whatever moshi supplies for those types. fromJson reads keys in any order into local variables,
 * then builds the object once at the end; toJson writes all nine names in options order. The
 * allergySubtext key is carried through the id property in both directions.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiProductContentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductContent>() {

    /**
     * Index order matters: selectName returns 0 for allergySubtext through 8 for ribbonItems, or
     * -1 for other names, and fromJson's branches are numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allergySubtext",
        "description",
        "headerText",
        "featureFlag",
        "ingredients",
        "links",
        "customizationTabs",
        "nutritionalInfo",
        "ribbonItems")

    /**
     * One nullable string adapter serves all four string fields: allergySubtext, description,
     * headerText and featureFlag.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ingredients")
    private val nullableListOfApiProductContentLinkAdapter:
            JsonAdapter<List<ApiProductContentLink>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ApiProductContentLink::class.java), emptySet(), "links")
    private val nullableListOfApiProductContentCustomizationTabAdapter:
            JsonAdapter<List<ApiProductContentCustomizationTab>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiProductContentCustomizationTab::class.java), emptySet(), "customizationTabs")
    /**
     * Unlike the neighbouring adapters this one is not a list; nutritionalInfo is a single nested
     * object or null.
     */
    private val nullableApiProductContentNutritionalInfoAdapter:
            JsonAdapter<ApiProductContentNutritionalInfo?> =
            moshi.adapter(ApiProductContentNutritionalInfo::class.java, emptySet(),
            "nutritionalInfo")
    private val nullableListOfApiProductContentRibbonItemsAdapter:
            JsonAdapter<List<ApiProductContentRibbonItems>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiProductContentRibbonItems::class.java), emptySet(), "ribbonItems")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ApiProductContent").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductContent? {
        // Every field starts null, so any key missing from the JSON ends up null in the result; a
        // repeated key keeps its last value.
        var allergySubtext: String? = null
        var description: String? = null
        var headerText: String? = null
        var featureFlag: String? = null
        var ingredients: List<String>? = null
        var links: List<ApiProductContentLink>? = null
        var customizationTabs: List<ApiProductContentCustomizationTab>? = null
        var nutritionalInfo: ApiProductContentNutritionalInfo? = null
        var ribbonItems: List<ApiProductContentRibbonItems>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // No else branch is needed: selectName only returns an options index or -1.
            when (reader.selectName(this.options)) {
                0 -> allergySubtext = this.nullableStringAdapter.fromJson(reader)
                1 -> description = this.nullableStringAdapter.fromJson(reader)
                2 -> headerText = this.nullableStringAdapter.fromJson(reader)
                3 -> featureFlag = this.nullableStringAdapter.fromJson(reader)
                4 -> ingredients = this.nullableListOfStringAdapter.fromJson(reader)
                5 -> links = this.nullableListOfApiProductContentLinkAdapter.fromJson(reader)
                6 -> customizationTabs =
                        this.nullableListOfApiProductContentCustomizationTabAdapter.fromJson(reader)
                7 -> nutritionalInfo =
                        this.nullableApiProductContentNutritionalInfoAdapter.fromJson(reader)
                8 -> ribbonItems =
                        this.nullableListOfApiProductContentRibbonItemsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // unknown keys of any shape are passed over without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The allergySubtext value is passed as id, and toJson writes value.id back under
        // allergySubtext, so a read-then-write round trip keeps the value under the same key.
        return ApiProductContent(
            id = allergySubtext,
            description = description,
            headerText = headerText,
            featureFlag = featureFlag,
            ingredients = ingredients,
            links = links,
            customizationTabs = customizationTabs,
            nutritionalInfo = nutritionalInfo,
            ribbonItems = ribbonItems
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductContent?) {
        if (value == null) {
            // A null object is rejected rather than written as JSON null; only a nullSafe()
            // wrapper can emit null for the whole object.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written every time; whether a null value appears depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("allergySubtext")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("headerText")
        this.nullableStringAdapter.toJson(writer, value.headerText)
        writer.name("featureFlag")
        this.nullableStringAdapter.toJson(writer, value.featureFlag)
        writer.name("ingredients")
        this.nullableListOfStringAdapter.toJson(writer, value.ingredients)
        writer.name("links")
        this.nullableListOfApiProductContentLinkAdapter.toJson(writer, value.links)
        writer.name("customizationTabs")
        this.nullableListOfApiProductContentCustomizationTabAdapter.toJson(writer,
                value.customizationTabs)
        writer.name("nutritionalInfo")
        this.nullableApiProductContentNutritionalInfoAdapter.toJson(writer, value.nutritionalInfo)
        writer.name("ribbonItems")
        this.nullableListOfApiProductContentRibbonItemsAdapter.toJson(writer, value.ribbonItems)
        writer.endObject()
    }
}
