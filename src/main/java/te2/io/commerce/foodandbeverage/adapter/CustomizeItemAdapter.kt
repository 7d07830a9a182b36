/*
 * Builds one RecyclerView list for customizing a food and beverage product: a description header,
 * the product's required modifiers with their options, the customize sections with their items, a
 * special request box and, when a link is set, a nutrition information row. Positions are not
 * stored anywhere; getCount, getItemType and getItem each walk the same order over
 * productData.requiredModifiers and then items, so the three must change together.
 * setDescriptionData has to run before the list is counted or bound, because every walk reads
 * productData. Choices leave through the constructor callbacks, and option rows also flip
 * isChecked on the shared OptionData objects directly.
 */
package te2.io.commerce.foodandbeverage.adapter

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.common.SimpleTextWatcher
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.model.CustomizeSection
import te2.io.commerce.foodandbeverage.model.CustomizedOption
import te2.io.commerce.foodandbeverage.model.ModifierData
import te2.io.commerce.foodandbeverage.model.OptionData
import te2.io.commerce.foodandbeverage.rest.ApiMenuLinks
import te2.io.commerce.foodandbeverage.view.CreateOrderCustomizeConstraintLayout

/**
 * The callbacks are the adapter's only outputs: customizedItemClicked on a section item's checkbox
 * change, specialRequestAdded on each special request edit or setSpecialRequestData call,
 * openNutritionLink with the link's ref when the nutrition row is tapped, and optionDataSelected
 * after a required modifier option is toggled or picked.
 */
class CustomizeItemAdapter(private val context: Context,
                           private val customizedItemClicked: (CustomizedOption) -> Unit,
                           private val specialRequestAdded: (String) -> Unit,
                           private val openNutritionLink: (String) -> Unit,
                           private val optionDataSelected: (OptionData) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Companion object which holds the ViewHolder types.
     * The view types declared here can be used in the [getItemViewType] method
     */
    companion object {
        /**
         * Values returned by getItemType and switched on in onCreateViewHolder; each maps to one
         * layout and one ViewHolder class.
         */
        const val VIEW_TYPE_SECTION_TITLE = 0
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_SPECIAL_REQUEST = 2
        const val VIEW_TYPE_DESCRIPTION = 3
        const val VIEW_TYPE_ITEM_OPTION = 4
        const val VIEW_TYPE_NUTRITION_INFORMATION = 5
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * Customize sections drawn after all required modifiers; setData turns null into an empty list
     * so the walks simply see no sections.
     */
    private var items: List<CustomizeSection> = listOf()
    /**
     * Kept alongside the EditText so a recycled special request row is refilled with the latest
     * text; the text watcher writes each edit back here.
     */
    private var specialRequest = ""
    /**
     * Has no default, and getItemCount, getItemType, getItem and the description row all read it,
     * so using the adapter before setDescriptionData throws UninitializedPropertyAccessException.
     */
    private lateinit var productData: CreateOrderProductData
    /**
     * Whether this is null decides if a nutrition information row follows the special request row.
     */
    private var link: ApiMenuLinks? = null
    /**
     * This caches getItemCount. Zero means "recompute". setData, setDescriptionData and setLink
     * reset it.
     */
    private var count = 0

    /**
     * Sets the [CustomizeSection] data sections
     * @param items List of type CustomizeSection
     */
    fun setData(items: List<CustomizeSection>?) {
        when (items) {
            null -> this.items = listOf()
            else -> this.items = items
        }
        // Resetting makes the next getItemCount walk the new sections instead of returning the old
        // total.
        this.count = 0
    }

    /**
     * Sets the special request data
     * @param specialRequest String value of special request text
     */
    fun setSpecialRequestData(specialRequest: String) {
        this.specialRequest = specialRequest
        // Reports the value the same way typing does, so callers see programmatic and typed text
        // through one callback.
        this.specialRequestAdded(specialRequest)
    }

    /**
     * Sets the footer description
     * @param productData create order product data
     */
    fun setDescriptionData(productData: CreateOrderProductData) {
        this.productData = productData
        this.count = 0
    }

    /**
     * Sets Link
     * @param link ApiMenuLinks
     */
    fun setLink(link: ApiMenuLinks) {
        this.link = link
        this.count = 0
    }

    /**
     * Fills the character count string resource with the given length, for example 12 for a 12
     * character request.
     */
    private fun getCharacterCount(length: Int) = context.getString(R.string.food_and_bev_character_count, length)

    /**
     * Inflates a layout and returns a ViewHolder type to onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_SECTION_TITLE -> SectionTitleViewHolder(inflater.inflate(R.layout.customize_item_section_title_layout, parent, false))
        VIEW_TYPE_ITEM -> ItemViewHolder(inflater.inflate(R.layout.customize_item_layout, parent, false))
        VIEW_TYPE_SPECIAL_REQUEST -> SpecialRequestViewHolder(inflater.inflate(R.layout.customize_item_special_request_layout, parent, false))
        VIEW_TYPE_DESCRIPTION -> DescriptionViewHolder(inflater.inflate(R.layout.customize_item_description, parent, false))
        VIEW_TYPE_ITEM_OPTION -> OptionViewHolder(inflater.inflate(R.layout.create_order_list_item_option, parent, false))
        VIEW_TYPE_NUTRITION_INFORMATION -> NutritionInformationViewHolder(inflater.inflate(
                R.layout.customize_item_nutrition_information_layout, parent, false))
        else -> DefaultViewHolder(TextView(context))
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(position)
    }

    override fun getItemCount(): Int {
        if (count == 0) {
            // getCount returns at least 2 (description plus special request), so a computed total
            // can never be mistaken for the zero recompute marker.
            count = getCount()
        }
        return count
    }

    /**
     * Binds text values to a ViewHolder based on the [ViewHolder]
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is SectionTitleViewHolder -> {
                val customizeDataItem = getItem(position)
                if (customizeDataItem is CustomizeSection) {
                    val customizeSection: CustomizeSection = customizeDataItem
                    var quantityText = ""
                    // A maxOptionsModifiers of 0 leaves the quantity text empty rather than
                    // showing a maximum of 0.
                    if (customizeSection.maxOptionsModifiers != 0) {
                        quantityText = context.resources.getString(R.string.create_order_list_item_maximum,
                                customizeSection
                                        .maxOptionsModifiers
                                        .toString())
                    }
                    viewHolder.bind(customizeSection.sectionTitle, quantityText)
                } else if (customizeDataItem is ModifierData) {
                    val customizeDataItem: ModifierData = customizeDataItem
                    val quantityText: String
                    // The header text comes from the first option only: if it is required its
                    // minCount is shown, otherwise its maxCount; the modifier must hold at least
                    // one option or this indexing throws.
                    if (customizeDataItem.optionData[0].isRequired) {
                        quantityText = context.resources.getString(R.string.create_order_list_item_required,
                                customizeDataItem.optionData[0].minCount.toString())
                    } else {
                        quantityText = context.resources.getString(R.string.create_order_list_item_maximum,
                                customizeDataItem.optionData[0].maxCount.toString())
                    }
                    val displayName = context.resources.getString(R.string.create_order_list_item_select_quantity,
                            customizeDataItem.displayName)
                    viewHolder.bind(displayName, quantityText)
                }
            }
            is ItemViewHolder -> {
                // Cleared before bind sets isChecked, so the listener left from the view's
                // previous position does not report a change for the wrong option.
                viewHolder.checked.setOnCheckedChangeListener(null)
                val customizedOption = getItem(position) as CustomizedOption
                viewHolder.bind(getItem(position) as CustomizedOption)
                // Row taps respect the section limit: once isMaxItemSelectedFulfilled is true a
                // tap can only uncheck an already checked option, otherwise (also when no section
                // holds the option) it toggles. The adapter never sets customizedOption.isChecked;
                // the checkbox listener below only reports the option.
                viewHolder.layout.setOnClickListener {
                    val customizeSection = findCustomizedSection(customizedOption)
                    if (customizeSection?.isMaxItemSelectedFulfilled == true) {
                        if (customizedOption.isChecked) {
                            viewHolder.checked.isChecked = false
                        }
                    } else {
                        viewHolder.checked.isChecked = viewHolder.checked.isChecked.not()
                    }
                }
                viewHolder.checked.setOnCheckedChangeListener { _, _ ->
                    customizedItemClicked(customizedOption)
                }
            }
            is SpecialRequestViewHolder -> {
                // Removing the watcher from an earlier bind keeps the setText in bind from firing
                // it, which would re-send the text through specialRequestAdded and update a stale
                // counter.
                viewHolder.textWatcher?.let { viewHolder.editText.removeTextChangedListener(it) }
                viewHolder.bind(specialRequest)
                viewHolder.characterCount.text = getCharacterCount(specialRequest.length)
                val textWatcher = object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        val specialRequest = s.toString()
                        // Qualified with the adapter label because the local val shadows the
                        // field.
                        this@CustomizeItemAdapter.specialRequest = specialRequest
                        specialRequestAdded.invoke(specialRequest)
                        viewHolder.characterCount.text = getCharacterCount(specialRequest.length)
                    }
                }
                viewHolder.textWatcher = textWatcher
                viewHolder.editText.addTextChangedListener(textWatcher)
            }
            is NutritionInformationViewHolder -> {
                // Passes null when no link is set, in which case bind attaches no click listener.
                viewHolder.bind(link?.ref, openNutritionLink)
            }
            is DescriptionViewHolder -> {
                viewHolder.bind(productData)
            }
            is OptionViewHolder -> {
                val optionData = getItem(position) as OptionData
                viewHolder.bind(optionData, context)

                // Checkbox options follow the modifier's isRequiredFulfilled: once it is true a
                // click may only clear a checked option, otherwise it flips isChecked. The shared
                // OptionData is changed here and then handed to optionDataSelected.
                viewHolder.optionCheckBox.setOnClickListener {
                    val modifierData = findModifierData(optionData)
                    if (modifierData?.isRequiredFulfilled == true) {
                        if (optionData.isChecked) {
                            optionData.isChecked = false
                        }
                    } else {
                        optionData.isChecked = optionData.isChecked.not()
                    }
                    optionDataSelected(optionData)
                }
                // Radio options act as a single choice within their modifier: every option of the
                // matching modifier is cleared before this one is set. If no required modifier
                // holds it, only this option is set.
                viewHolder.optionRadioButton.setOnClickListener {
                    val modifierData = findModifierData(optionData)
                    modifierData?.optionData?.forEach{
                        it.isChecked = false
                    }
                    optionData.isChecked = true
                    optionDataSelected(optionData)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Compares with ==, so when options are equal by value the first modifier in requiredModifiers
     * holding one wins; returns null when none matches.
     */
    private fun findModifierData(optionData: OptionData): ModifierData? {
        for (modifierData in productData.requiredModifiers) {
            for (item in modifierData.optionData) {
                if (item == optionData)
                    return modifierData
            }
        }
        return null
    }

    /**
     * Same search over the customize sections; the first section holding an equal item is
     * returned, or null.
     */
    private fun findCustomizedSection(customizedOption: CustomizedOption): CustomizeSection? {
        for (customizeSection in items) {
            for (item in customizeSection.items) {
                if (item == customizedOption)
                    return customizeSection
            }
        }
        return null
    }


    /**
     * One row for the description, then a title plus one row per option for each modifier, a title
     * plus one row per item for each section, and one or two trailing rows. Example: one modifier
     * with 2 options, one section with 3 items and a link gives 1 + 3 + 4 + 2 = 10.
     */
    private fun getCount(): Int {
        var index = 1
        for (modifierData in productData.requiredModifiers) {
            index++
            index += modifierData.optionData.size
        }

        for (customizeSection in items) {
            index++
            for (item in customizeSection.items) {
                index++
            }
        }
        index += if (link == null) {
            1
        } else {
            2
        }
        return index
    }



    /**
     * Walks the same order as getCount. With the example of 10 rows, position 6 passes the
     * modifier (index reaches 4), misses the section title at 4, then steps index to 5 and 6
     * inside the items and returns VIEW_TYPE_ITEM.
     */
    private fun getItemType(position: Int): Int {
        if (position == 0)
            return VIEW_TYPE_DESCRIPTION

        var index = 1
        for (modifierData in productData.requiredModifiers) {
            if (index == position)
                return VIEW_TYPE_SECTION_TITLE
            index++
            for (option in modifierData.optionData) {
                if (index == position)
                    return VIEW_TYPE_ITEM_OPTION
                index++
            }
        }

        for (customizeSection in items) {
            if (index == position)
                return VIEW_TYPE_SECTION_TITLE
            // index is advanced before each item check because it still points at the section
            // title here; after the items it is advanced once more onto the next title.
            for (item in customizeSection.items) {
                index++
                if (index == position)
                    return VIEW_TYPE_ITEM
            }
            index++
        }

        // Uses the cached count, so it relies on getItemCount having run since the last reset;
        // with a null link the last position is the special request instead.
        if (position == count - 1 && link != null)
            return VIEW_TYPE_NUTRITION_INFORMATION

        // After both loops index sits on the special request row, and any position not matched
        // above ends up here.
        return VIEW_TYPE_SPECIAL_REQUEST
    }

    /**
     * Covers only modifier and section rows in the getItemType order; position 0, the special
     * request and the nutrition positions reach the throw, so only the title, item and option bind
     * branches call it.
     */
    private fun getItem(position: Int): Any {
        var index = 1
        for (modifierData in productData.requiredModifiers) {
            if (index == position)
                return modifierData
            index++
            for (option in modifierData.optionData) {
                if (index == position)
                    return option
                index++
            }
        }

        for (customizeSection in items) {
            if (index == position)
                return customizeSection
            for (item in customizeSection.items) {
                index++
                if (index == position)
                    return item
            }
            index++
        }
        throw IndexOutOfBoundsException()
    }

    /**
     * ViewHolder for a single section title.
     * @param itemView View with a title and quantity [TextView]
     */
    class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.customize_item_title)
        val quantity: TextView = itemView.findViewById(R.id.customize_item_quantity_text)

        fun bind(title: String, quantity: String) {
            this.title.text = title
            this.quantity.text = quantity
        }
    }

    /**
     * ViewHolder for a single item.
     * @param itemView View with title, price and [CheckBox]
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val item: TextView = itemView.findViewById(R.id.customize_item_title)
        val price: TextView = itemView.findViewById(R.id.customize_item_price)
        val checked: CheckBox = itemView.findViewById(R.id.customize_item_checkbox)
        val layout : ConstraintLayout = itemView.findViewById(R.id.customize_item_layout)

        fun bind(item: CustomizedOption) {
            this.item.text = item.label
            price.text = item.displayPrice
            checked.isChecked = item.isChecked
        }
    }

    /**
     * ViewHolder for the Special Request section of the Customize Item List.
     * @param itemView View with special request [EditText]
     */
    class SpecialRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val editText: EditText = itemView.findViewById(R.id.special_request_et)
        val characterCount: TextView = itemView.findViewById(R.id.character_count_tv)
        /**
         * Remembers the watcher attached in the last bind so the next bind can remove it;
         * otherwise watchers would pile up on a recycled EditText.
         */
        var textWatcher: SimpleTextWatcher? = null

        fun bind(specialRequest: String) {
            editText.setText(specialRequest)
        }
    }

    class NutritionInformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val linkTV: TextView = itemView.findViewById(R.id.nutrition_facts_link)

        fun bind(nutritionLink: String?, openNutritionLink: (String) -> Unit) {
            if (nutritionLink != null) {
                linkTV.setOnClickListener {
                    openNutritionLink(nutritionLink)
                }
            }
        }
    }

    class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTex: TextView = itemView.findViewById(R.id.customize_item_description_title_tv)
        private val descriptionTex: TextView = itemView.findViewById(R.id.customize_item_description_description_tv)
        private val priceTex: TextView = itemView.findViewById(R.id.customize_item_description_price_tv)
        private val footerView: CreateOrderCustomizeConstraintLayout = itemView.findViewById(R.id.create_order_list_item_customize_root_cl)

        fun bind(productData: CreateOrderProductData) {
            titleTex.text = productData.title
            descriptionTex.text = productData.description
            priceTex.text = productData.displayPrice
            // Reuses the footer view with the same product data and three empty lambdas, so its
            // actions do nothing inside this list.
            footerView.setData(productData, {}, {}, {}, true)
        }
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable types let a layout without these ids leave the title or price unset, while the
         * two buttons below must exist.
         */
        private val tvTitle: TextView? = itemView.findViewById(R.id.create_order_list_item_option_title_tv)
        private val tvPrice: TextView? = itemView.findViewById(R.id.create_order_list_item_option_price_tv)
        val optionRadioButton: RadioButton = itemView.findViewById(R.id.create_order_item_option_radio_button)
        val optionCheckBox: CheckBox = itemView.findViewById(R.id.create_order_item_option_check_box)

        fun bind(optionData: OptionData, context: Context) {
            tvTitle?.text = optionData.title
            tvPrice?.text = context.resources.getString(R.string.food_and_bev_price_option_product_each, optionData.displayPrice)
            // A minCount of exactly 1 shows a radio button; any other minCount, 0 or above 1,
            // shows a checkbox. Only the visible control receives isChecked.
            if (optionData.minCount == 1) {
                optionRadioButton.visibility = View.VISIBLE
                optionCheckBox.visibility = View.GONE
                optionRadioButton.isChecked = optionData.isChecked
            } else {
                optionRadioButton.visibility = View.GONE
                optionCheckBox.visibility = View.VISIBLE
                optionCheckBox.isChecked = optionData.isChecked
            }
        }
    }

    /**
     * Default ViewHolder type, used for unknown view types.
     * @param itemView Defaults to a TextView
     */
    class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
