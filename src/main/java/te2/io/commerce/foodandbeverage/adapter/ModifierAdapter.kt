/*
 * Shows modifier groups as one flat list: each ModifierData gives a header row followed by one row
 * per OptionData. getItemCount, getItem and getItemType walk the groups in the same order to map a
 * flat position, so the three must stay in step. Clicks change isChecked on the shared OptionData
 * objects in place and report the clicked option through optionDataSelected. The adapter calls no
 * notify method itself, so other rows show changed flags only when they are next bound.
 */
package te2.io.commerce.foodandbeverage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.ModifierData
import te2.io.commerce.foodandbeverage.model.OptionData

class ModifierAdapter (
        private val context: Context,
        private val modifierData: List<ModifierData>,
        private val optionDataSelected: (optionData: OptionData) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return getItemCount(modifierData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_MODIFIER_CATEGORY_HEADER -> {
                val view = inflater.inflate(R.layout.create_order_list_item_option_label, parent, false)
                ModifierHeaderViewHolder(view)
            }
            VIEW_TYPE_OPTION_DATA -> {
                val view = inflater.inflate(R.layout.create_order_list_item_option, parent, false)
                OptionsViewHolder(view)
            }
            else -> {
                // getItemType returns only the two constants, so this plain TextView row is just a
                // fallback.
                val view = TextView(context)
                DefaultViewHolder(view)
            }
        }
    }

    /**
     * The id is the flat position, so it follows the row's place in the list, not the option it
     * shows.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = getItemType(modifierData, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItem and getItemType agreeing: a header position yields
        // ModifierData and an option position yields OptionData.
        val item = getItem(modifierData, position)
        when(holder) {
            is ModifierHeaderViewHolder -> {
                holder.bind(item as ModifierData, context)
            }
            is OptionsViewHolder -> {
                holder.bind(item as OptionData, context)
                // When the group's isRequiredFulfilled is true, a click can only uncheck; an
                // unchecked option stays unchecked, yet optionDataSelected still fires. Otherwise,
                // including when no group holds the option, the click flips isChecked.
                holder.optionCheckBox.setOnClickListener {
                    val data = findModifierData(item)
                    if(data != null && data.isRequiredFulfilled) {
                        if(item.isChecked) {
                            item.isChecked = false
                        }
                    } else {
                        item.isChecked = !item.isChecked
                    }
                    optionDataSelected.invoke(item)
                }
                holder.optionRadioButton.setOnClickListener {

                    // Every option of the owning group is cleared before this one is checked, so
                    // at most one option per group ends up checked. Options of other groups are
                    // not touched.
                    findModifierData(item)?.let { modifierData ->
                        modifierData.optionData?.forEach {
                            it.isChecked = false
                        }
                    }

                    item.isChecked = true
                    optionDataSelected.invoke(item)
                }
            }
        }
    }

    /**
     * A linear search by ==. It returns the first group holding an equal option, so the earliest
     * group wins when equal options appear in several groups, and it returns null when none
     * matches.
     */
    private fun findModifierData(optionData: OptionData): ModifierData? {
        modifierData.forEach {
            it.optionData.forEach { option ->
                if(option == optionData) return it
            }
        }
        return null
    }

    /**
     * Each group adds one header plus its options. For example, groups of 2 and 3 options give
     * 1+2+1+3 = 7 rows.
     */
    private fun getItemCount(modifierDataList: List<ModifierData>): Int {
        var count = 0
        for (group in modifierDataList) {
            count++
            count += group.optionData.size
        }
        return count
    }

    /**
     * With groups A and B of 2 and 3 options, position 0 is A, 1-2 are A's options, 3 is B and 4-6
     * are B's options. Any position outside 0..6 ends in the throw.
     */
    private fun getItem(modifierDataList: List<ModifierData>, index: Int): Any {
        var currentIndex = 0
        for (group in modifierDataList) {
            // Check if the index corresponds to the group header
            if (currentIndex == index) {
                return group
            }
            currentIndex++

            // Check if the index corresponds to any of the options in the group
            for (option in group.optionData) {
                if (currentIndex == index) {
                    return option
                }
                currentIndex++
            }
        }
        throw IndexOutOfBoundsException()
    }

    private fun getItemType(modifierDataList: List<ModifierData>, index: Int): Int {
        var currentIndex = 0
        for (group in modifierDataList) {
            // Check if the index corresponds to the group header
            if (currentIndex == index) {
                return VIEW_TYPE_MODIFIER_CATEGORY_HEADER
            }
            currentIndex++

            // Check if the index corresponds to any of the options in the group
            for (option in group.optionData) {
                if (currentIndex == index) {
                    return VIEW_TYPE_OPTION_DATA
                }
                currentIndex++
            }
        }
        throw IndexOutOfBoundsException()
    }

    class ModifierHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val categoryTitle: TextView = itemView.findViewById(R.id.item_modifier_option_category_label)
        /**
         * This view is nullable, so the label is skipped when findViewById finds no view with this
         * id.
         */
        private val quantityLabel: TextView? = itemView.findViewById(R.id.item_modifier_option_quantity_label)

        /**
         * The group needs at least one option, since optionData[0] throws on an empty group. The
         * first option's isRequired, minCount and maxCount stand for the whole group.
         */
        fun bind(modifierData: ModifierData, context: Context) {
            categoryTitle.text = context.resources.getString(
                R.string.create_order_list_item_select_quantity, modifierData.displayName
            )
            if(modifierData.optionData[0].isRequired) {
                quantityLabel?.text = context.resources.getString(
                    R.string.create_order_list_item_required, modifierData.optionData[0].minCount.toString()
                )
            } else {
                quantityLabel?.text = context.resources.getString(
                    R.string.create_order_list_item_maximum, modifierData.optionData[0].maxCount.toString()
                )
            }
        }
    }

    class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle = itemView.findViewById<TextView?>(R.id.create_order_list_item_option_title_tv)
        private val tvPrice = itemView.findViewById<TextView?>(R.id.create_order_list_item_option_price_tv)
        val optionRadioButton: RadioButton = itemView.findViewById(R.id.create_order_item_option_radio_button)
        val optionCheckBox: CheckBox = itemView.findViewById(R.id.create_order_item_option_check_box)

        fun bind(optionData: OptionData, context: Context) {

            tvTitle?.text = optionData.title
            tvPrice?.text = context.resources.getString(R.string.food_and_bev_price_option_product_each,
                    optionData.displayPrice)

            // A minCount of exactly 1 gets a radio button; any other value gets a check box. Only
            // the visible control's checked state is set, and the hidden one keeps whatever it
            // last had.
            when(optionData.minCount) {
                1 -> {
                    optionRadioButton.visibility = RadioButton.VISIBLE
                    optionCheckBox.visibility = CheckBox.GONE
                    optionRadioButton.isChecked = optionData.isChecked
                }
                else -> {
                    optionRadioButton.visibility = RadioButton.GONE
                    optionCheckBox.visibility = CheckBox.VISIBLE
                    optionCheckBox.isChecked = optionData.isChecked
                }
            }
        }
    }

    class DefaultViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    companion object {
        private const val VIEW_TYPE_MODIFIER_CATEGORY_HEADER = 0
        private const val VIEW_TYPE_OPTION_DATA = 1
    }
}
