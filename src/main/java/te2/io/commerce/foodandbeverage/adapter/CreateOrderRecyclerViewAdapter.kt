/*
 * Shows an order menu as one flat RecyclerView list. Each CreateOrderCategory becomes a label row
 * followed by one row per product, each selected product adds a row holding its required
 * modifiers, and an optional footer row comes last. The companion extension functions walk the
 * category list in one fixed order to count rows, fetch a row's data and pick its view type. Every
 * adapter method and the DiffUtil callback go through them, which keeps positions consistent.
 * setData diffs the old and new lists and dispatches the changes, and clicks and option edits go
 * back out through the constructor's callbacks.
 */
package te2.io.commerce.foodandbeverage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.model.OptionData
import te2.io.commerce.foodandbeverage.view.CreateOrderCustomizeConstraintLayout

/**
 * The four callbacks are how results leave the adapter. Row clicks go to
 * createOrderListDataSelectedListener, and the modifiers row's customize, add-to-order and
 * options-modified actions go to the other three, each with the product that row was bound to.
 */
class CreateOrderRecyclerViewAdapter(
        private val context: Context,
        private val createOrderListDataSelectedListener: (CreateOrderProductData) -> Unit,
        private val createOrderProductOptionsModified: (CreateOrderProductData) -> Unit,
        private val customizeItemClickListener: (CreateOrderProductData) -> Unit,
        private val addToOrderClickListener: (CreateOrderProductData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Current categories, replaced only by setData, which maps null to an empty list so every
     * position helper can walk it without null checks.
     */
    private var items: List<CreateOrderCategory> = emptyList()
    private var isThemePark: Boolean = false
    private var isLocationServicesDisabled: Boolean = false
    /**
     * Created once in init from the constructor context and reused for every image load.
     */
    private val glideRequests: RequestManager

    /**
     * Text of the optional last row, whose position is the display item count, one past the last
     * menu row. Null to text inserts that row, text to new text rebinds it, text to null removes
     * it, and null to null notifies nothing.
     */
    var footer: String? = null
        set(value) {
            if (value != null) {
                if (field == null) {
                    notifyItemInserted(items.getAdapterDisplayItemCount())
                } else {
                    notifyItemChanged(items.getAdapterDisplayItemCount())
                }
            } else if (field != null) {
                notifyItemRemoved(items.getAdapterDisplayItemCount())
            }
            field = value
        }

    init {
        glideRequests = Glide.with(context)
    }

    /**
     * The current list is diffed against the new one, where a null new list counts as zero rows in
     * the callback, and the changes are dispatched. Then the list and the theme park flag are
     * stored. The flag only affects rows bound after this call.
     */
    fun setData(items: List<CreateOrderCategory>?, themePark: Boolean) {
        val result = DiffUtil.calculateDiff(CreateOrderDiffUtilCallback(this.items, items))

        result.dispatchUpdatesTo(this)
        this.items = items ?: emptyList()
        isThemePark = themePark
    }

    fun setLocationServices(isLocationServicesDisabled: Boolean) {
        this.isLocationServicesDisabled = isLocationServicesDisabled
    }

    /**
     * View type numbers come from getItemViewType: 0 label, 1 product, 2 required modifiers, 3
     * footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_PRODUCT -> ProductViewHolder(inflater.inflate(R.layout.create_order_list_item, parent, false))
        VIEW_TYPE_REQUIRED_MODIFIERS -> RequiredModifiersViewHolder(inflater.inflate(R.layout.create_order_list_options_group, parent, false))
        VIEW_TYPE_FOOTER -> FooterViewHolder(inflater.inflate(R.layout.create_order_list_footer, parent, false))
        // The label row is a bare TextView given the label id, so LabelViewHolder's findViewById
        // finds the view itself.
        VIEW_TYPE_LABEL -> LabelViewHolder(TextView(context).apply { id = R.id.create_order_list_item_label_tv })
        else -> DefaultViewHolder(TextView(context))
    }

    /**
     * For categories A (p1 selected, p2) and B (p3) this is 6 rows, or 7 with a footer.
     */
    override fun getItemCount(): Int = items.getAdapterDisplayItemCount().let { if (footer != null) it + 1 else it }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is checked first because its position is one past the last menu row, where
        // getAdapterDisplayItem would throw.
        if (position == items.getAdapterDisplayItemCount()) {
            (holder as FooterViewHolder).tvFooter.text = footer

            return
        }

        val data = items.getAdapterDisplayItem(position)
        when (holder) {
            is ProductViewHolder -> {
                val item = data as CreateOrderProductData
                holder.apply {
                    tvTitle.text = item.title

                    // Once the title is laid out, the description gets two lines only when the
                    // title fits on a single line.
                    if (ViewCompat.isLaidOut(tvTitle) && !tvTitle.isLayoutRequested) {
                        // post defers the read until after the current layout pass, so lineCount
                        // reflects the new title text.
                        tvTitle.post {
                            if (tvTitle.lineCount >= 2) {
                                tvDescription.maxLines = 1
                            } else {
                                tvDescription.maxLines = 2
                            }
                        }
                    } else {
                        tvTitle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // The listener removes itself, so it adjusts the description once
                                // for this layout rather than on every later one.
                                view.removeOnLayoutChangeListener(this)

                                view.post {
                                    if (tvTitle.lineCount >= 2) {
                                        tvDescription.maxLines = 1
                                    } else {
                                        tvDescription.maxLines = 2
                                    }
                                }
                            }
                        })
                    }

                    tvDescription.text = item.description
                    val price = item.displayPrice
                    tvPrice.text = price

                    // An empty URL hides the image with GONE so it takes no space; otherwise the
                    // image is shown and loaded.
                    if (item.imageUrl.isEmpty()) {
                        ivImage.visibility = View.GONE
                    } else {
                        ivImage.visibility = View.VISIBLE
                        loadImage(ivImage, item.imageUrl)
                    }

                    // One listener instance serves both the whole row and the details view; it
                    // resolves the product from the holder's position at click time.
                    val recyclerViewAdapterOnClickListener = RecyclerViewAdapterOnClickListener(this@CreateOrderRecyclerViewAdapter, holder)
                    holder.itemView.setOnClickListener(recyclerViewAdapterOnClickListener)
                    vProductDetail.setOnClickListener(recyclerViewAdapterOnClickListener)
                }
            }
            is RequiredModifiersViewHolder -> {
                val item = data as CreateOrderProductData

                // Each bind gives the nested list a new layout manager and a new ModifierAdapter
                // over this product's requiredModifiers.
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // When an option changes, this recomputes requiredFulfilled only for groups that
                // contain that option. A group is fulfilled when its checked count equals its
                // requiredModifiers value. The holder's current position is then rebound.
                val requiredModifierAdapter = ModifierAdapter(context, item.requiredModifiers) { optionModifier: OptionData ->
                    for (modifier in item.requiredModifiers) {
                        val selectedData: OptionData? = modifier.optionData.firstOrNull { it == optionModifier }
                        if (selectedData != null) {
                            // Example: a group with requiredModifiers 2 and options a, b, c is
                            // fulfilled with exactly a and b checked, and not with one or three
                            // checked.
                            modifier.isRequiredFulfilled = modifier.optionData.count { it.isChecked } == modifier.requiredModifiers
                        }
                    }

                    // Read when the callback runs, not captured at bind, because the row may have
                    // moved since; NO_POSITION means the holder no longer maps to a row.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
                }
                requiredModifierAdapter.setHasStableIds(true)

                val recyclerView = holder.recyclerView

                recyclerView.layoutManager = layoutManager
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = requiredModifierAdapter
                recyclerView.itemAnimator = null

                // Each footer action forwards this same product to its matching constructor
                // callback.
                holder.footerView.setData(item, { customizeItemClickListener(item) }, { addToOrderClickListener(item) }, { createOrderProductOptionsModified(item) })

                if (item.isSelected) {
                    holder.expandGroup.visibility = View.VISIBLE
                } else {
                    holder.expandGroup.visibility = View.GONE
                }

                // Only the theme park case sets the icon; otherwise the icon is left as it is.
                if (isThemePark) {
                    holder.customizeItemIcon.setImageResource(R.drawable.ic_fastfood_48)
                }
            }
            is LabelViewHolder -> {
                val item = data as String
                bindLabel(item, holder)
            }
        }
    }

    /**
     * Any position other than the footer slot gets its type from the category walk, whose 0, 1 and
     * 2 equal the label, product and required modifiers constants.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == items.getAdapterDisplayItemCount() -> VIEW_TYPE_FOOTER
        else -> items.getAdapterDisplayItemType(position)
    }

    private fun bindLabel(data: String, holder: LabelViewHolder) {
        holder.tvLabel.text = data
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.create_order_list_item_title_tv)
        val tvDescription: TextView = itemView.findViewById(R.id.create_order_list_item_description_tv)
        val tvPrice: TextView = itemView.findViewById(R.id.create_order_list_item_price_tv)
        val ivImage: ImageView = itemView.findViewById(R.id.create_order_list_item_image_iv)
        val vProductDetail: View = itemView.findViewById<View>(R.id.create_order_list_item_details_cv)
    }

    class RequiredModifiersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView_modifiers)
        val customizeItemIcon: ImageView = itemView.findViewById(R.id.create_order_list_item_customize_icon_iv)
        val expandGroup: Group = itemView.findViewById(R.id.create_order_list_item_expand_group)
        val footerView: CreateOrderCustomizeConstraintLayout = itemView.findViewById(R.id.create_order_list_item_customize_root_cl)
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextView = itemView.findViewById(R.id.create_order_list_item_label_tv)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFooter: TextView = itemView.findViewById(R.id.create_order_list_footer)
    }

    class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Being inner, it can call the adapter's selection callback; the adapter is also passed in to
     * read its items.
     */
    inner class RecyclerViewAdapterOnClickListener(private val recyclerViewAdapter: CreateOrderRecyclerViewAdapter, val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(view: View?) {
            // adapterPosition is NO_POSITION while the holder has no valid row, and such clicks
            // are dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val selectedItem = recyclerViewAdapter.items.getAdapterDisplayItem(position) as CreateOrderProductData
            createOrderListDataSelectedListener(selectedItem)
        }
    }

    private fun loadImage(imageView: ImageView, imageUrl: String) {
        val cornerSize = imageView.context.resources.getDimensionPixelSize(R.dimen.rounded_corner_size)
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // bitmap.
        val options: RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(cornerSize))

        // The placeholder drawable shows until the URL's image has loaded.
        glideRequests.load(imageUrl)
                .placeholder(R.drawable.img_placeholder_poi_marker)
                .apply(options)
                .into(imageView)
    }

    /**
     * Compares flattened rows, not categories, and a null list counts as zero rows.
     */
    class CreateOrderDiffUtilCallback(private val oldList: List<CreateOrderCategory>?, private val newList: List<CreateOrderCategory>?) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList?.getAdapterDisplayItemCount() ?: 0

        override fun getNewListSize(): Int = newList?.getAdapterDisplayItemCount() ?: 0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Check if the two different view types, if so they are different.
            if (oldList?.getAdapterDisplayItemType(oldItemPosition) != newList?.getAdapterDisplayItemType(newItemPosition)) {
                return false
            }

            // For rows of the same type, products match by id even when other fields changed, and
            // labels match by equality. A product row and its modifiers row hold the same object,
            // so the type check above is what keeps them apart.
            val oldData = oldList?.getAdapterDisplayItem(oldItemPosition)
            val newData = newList?.getAdapterDisplayItem(newItemPosition)
            if (newData is CreateOrderProductData && oldData is CreateOrderProductData) {
                return oldData.id == newData.id
            } else {
                return oldData == newData
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both lists null means neither has rows.
            if (oldList == null && newList == null) return true

            if (oldList != null && newList != null) {
                val oldData = oldList.getAdapterDisplayItem(oldItemPosition)
                val newData = newList.getAdapterDisplayItem(newItemPosition)

                // Products take this branch only when equals holds; then a change in isSelected
                // counts as a content change, and otherwise their required modifiers are compared.
                if (oldData == newData && oldData is CreateOrderProductData && newData is CreateOrderProductData) {
                    // Need to take care of the required modifiers check here and not do this for labels
                    if (oldData.isSelected != newData.isSelected) {
                        return false
                    } else {
                        // The loop returns on its first pair, so the result is the equality of the
                        // first required modifier in each product. If either product has none,
                        // control falls through to the final comparison.
                        val oldRequiredModifierOptions = oldData.requiredModifiers
                        val newRequiredModifierOptions = newData.requiredModifiers

                        val oldModifierOptionIterator = oldRequiredModifierOptions.iterator()
                        val newModifierOptionIterator = newRequiredModifierOptions.iterator()

                        while (oldModifierOptionIterator.hasNext() && newModifierOptionIterator.hasNext()) {
                            val oldModifierOption = oldModifierOptionIterator.next()
                            val newModifierOption = newModifierOptionIterator.next()
                            return oldModifierOption == newModifierOption
                        }
                    }
                } else {
                    // Labels, and products that differ by equals, are compared directly.
                    return oldData == newList.getAdapterDisplayItem(newItemPosition)
                }
            }

            // Reached when exactly one list is null, or when the product branch found no modifier
            // pair to compare.
            return oldList?.getAdapterDisplayItem(oldItemPosition) == newList?.getAdapterDisplayItem(newItemPosition)
        }
    }

    companion object {
        /**
         * These values equal those returned by getAdapterDisplayItemType, so the when in
         * onCreateViewHolder matches them.
         */
        private const val VIEW_TYPE_LABEL = 0
        const val VIEW_TYPE_PRODUCT = 1
        const val VIEW_TYPE_REQUIRED_MODIFIERS = 2
        const val VIEW_TYPE_FOOTER = 3

        /**
         * One row per category label, one per product and one more per selected product. For A (p1
         * selected, p2) and B (p3) that is 2 + 3 + 1 = 6.
         */
        fun List<CreateOrderCategory>.getAdapterDisplayItemCount(): Int {
            var count = 0
            forEach {
                count++ // Label
                it.createOrderProductDataList.forEach {
                    count++
                    if (it.isSelected) count++
                }
            }
            return count
        }

        /**
         * Walks in the same order as the count. The label is tested before count moves to the
         * first product, and count steps once more after each category. A modifiers row returns
         * the same product object as its product row. In the example, index 1 and index 2 both
         * give p1, and index 4 gives B's label. Any index outside 0 until the count throws.
         */
        fun List<CreateOrderCategory>.getAdapterDisplayItem(index: Int): Any? {
            var count = 0
            forEach {
                if (count == index) return it.label

                it.createOrderProductDataList.forEach {
                    count++
                    if (count == index) return it

                    if (it.isSelected) {
                        count++
                        if (count == index) return it
                    }
                }
                count++
            }
            throw IndexOutOfBoundsException("requested index $index search got to $count")
        }

        /**
         * Mirrors getAdapterDisplayItem step for step, returning 0 for a label, 1 for a product
         * and 2 for a selected product's modifiers row. All three helpers must change together, or
         * positions, data and view types will disagree.
         */
        fun List<CreateOrderCategory>.getAdapterDisplayItemType(position: Int): Int {
            var count = 0
            forEach {
                if (count == position) return 0

                it.createOrderProductDataList.forEach {
                    count++
                    if (count == position) return 1

                    if (it.isSelected) {
                        count++
                        if (count == position) return 2
                    }
                }
                count++
            }
            throw IndexOutOfBoundsException()
        }
    }
}
