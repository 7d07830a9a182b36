/*
 * Fills a RecyclerView with store products under a sticky header, followed by up to two banner
 * rows for ordering food and reserving dining. setData and setMenuAvailablity each rebuild the
 * flat list of ProductSection rows from the stored products and the two availability flags, then
 * refresh the whole list. Each row's view type is worked out from its position and those flags,
 * and its header group from the hash of its section name. Row clicks go back to the caller through
 * the three function parameters, and each bind of the food banner is reported to an
 * activity-scoped StoreViewModel.
 */
package te2.io.commerce.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter

import com.renvodex.te2.core.model.Product

import te2.io.commerce.R
import te2.io.commerce.viewmodel.StoreViewModel

/**
 * A product row passes its Product to onProductSelected, while the two banner rows call their
 * callbacks with no arguments.
 */
internal class StoreAdapter(
    private val context: Context,
    private val onProductSelected: (Product) -> Unit,
    private val foodAndBevSelected: () -> Unit,
    private val diningReservationSelected: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Index i here is adapter position i, so counts, header ids, view types and binding all read
     * from this list.
     */
    private var productSectionList: List<ProductSection> = emptyList()
    /**
     * Kept so a change in availability can rebuild the rows without new product data.
     */
    private var productList: List<Product> = emptyList()
    private val inflater = LayoutInflater.from(context)
    /**
     * The cast means construction throws ClassCastException unless the context is a
     * FragmentActivity.
     */
    private val storeViewModel = ViewModelProviders.of(context as FragmentActivity).get(StoreViewModel::class.java)
    /**
     * Both flags start false, so no banner rows exist until setMenuAvailablity is called with at
     * least one of them true.
     */
    private var isMenuAvailability: Boolean = false
    private var isDineInAvailability: Boolean = false

    fun setData(products: List<Product>) {
        productList = products
        // Uses the current flags, so banner rows are kept across a product refresh.
        productSectionList = createSectionProducts(productList)
        notifyDataSetChanged()
    }

    fun setMenuAvailablity(isMenuAvailable: Boolean, isDineInAvailable: Boolean = false) {
        // A call with both arguments false leaves flags and rows unchanged, so banners already
        // shown remain after such a call.
        if (isMenuAvailable || isDineInAvailable) {
            isMenuAvailability = isMenuAvailable
            isDineInAvailability = isDineInAvailable
            productSectionList = createSectionProducts(productList)
            notifyDataSetChanged()
        }
    }

    private fun createSectionProducts(products: List<Product>): List<ProductSection> {
        val sections = mutableListOf<ProductSection>()
        for (product in products) {
            // Every product gets the same section name, so all products sit under one sticky
            // header.
            sections.add(ProductSection(context.getString(R.string.cabana_shop_tickets_and_passes_header), product))
        }

        // Placeholder rows for the food order and dining reservation banners, appended after the products
        if (isMenuAvailability && isDineInAvailability) {
            // Both banners use one header string and so share one header; the empty Product is
            // never read when a banner row is bound.
            sections.add(ProductSection(context.getString(R.string.cabana_place_food_and_dining_header), Product()))
            sections.add(ProductSection(context.getString(R.string.cabana_place_food_and_dining_header), Product()))
        } else if (isMenuAvailability) {
            sections.add(ProductSection(context.getString(R.string.cabana_place_food_order_header), Product()))
        } else if (isDineInAvailability) {
            sections.add(ProductSection(context.getString(R.string.cabana_place_reserve_dining_header), Product()))
        }

        return sections
    }

    override fun getHeaderId(position: Int): Long {
        // Equal section names give equal ids, which the sticky header decoration treats as one
        // group: all product rows share one id and the two banners share another.
        return productSectionList[position].sectionName.hashCode().toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.store_list_view_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        when (viewholder) {
            is HeaderViewHolder -> viewholder.headerTextView.text = productSectionList[position].sectionName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType; both banner types inflate the same layout and
        // differ only in what their bind sets.
        val viewHolder = when (viewType) {
            VIEW_TYPE_STORE_ITEM -> {
                val view = inflater.inflate(R.layout.store_list_item, parent, false)
                StoreItemViewHolder(view)
            }
            VIEW_TYPE_FOOD_AND_BEV -> {
                val view = inflater.inflate(R.layout.food_and_bev_order_dining_list_layout, parent, false)
                FoodAndBevViewHolder(view)
            }
            VIEW_TYPE_DINING_RESERVATION -> {
                val view = inflater.inflate(R.layout.food_and_bev_order_dining_list_layout, parent, false)
                ReserveDiningViewHolder(view)
            }
            else -> {
                // Reached only for a view type outside the three constants; nothing is ever bound
                // to this bare TextView.
                val view = TextView(context)
                DefaultViewHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        when (viewholder) {
            is StoreItemViewHolder -> {
                val label = productSectionList[position].product.label
                viewholder.bind(label)

                viewholder.itemTextView.setOnClickListener {
                    onProductSelected(productSectionList[position].product)
                }
            }
            is FoodAndBevViewHolder -> {

                val description = context.getString(R.string.food_and_bev_entry_banner_description)
                val ctaString = context.getString(R.string.food_and_bev_dining_list_order_string)
                viewholder.bind(description, ctaString)

                viewholder.layout.setOnClickListener {
                    foodAndBevSelected()
                }
                // Runs on every bind of this row, which can recur when it scrolls back into view
                // or after notifyDataSetChanged.
                storeViewModel.reportOrderNowScreenDisplayed()
            }

            is ReserveDiningViewHolder -> {

                val description = context.getString(R.string.food_and_bev_dining_reservation_banner_description)
                val ctaString = context.getString(R.string.food_and_bev_dining_reservation_cta)
                viewholder.bind(description, ctaString)

                viewholder.layout.setOnClickListener {
                    diningReservationSelected()
                }
            }
        }
    }

    // The banner rows sit at the end of the list: food order first, dining reservation last
    override fun getItemViewType(position: Int): Int {
        // Banners are found from the tail of the list. With 3 products and both flags true,
        // itemCount is 5: position 3 meets itemCount - 1 == position + 1 and is the food banner,
        // position 4 meets itemCount == position + 1 and is dining. With one flag true only the
        // last position is that banner.
        return if (isMenuAvailability && !isDineInAvailability && itemCount == position + 1 ||
            (isMenuAvailability && isDineInAvailability && itemCount - 1 == position + 1)
        ) {
            VIEW_TYPE_FOOD_AND_BEV
        } else if (!isMenuAvailability && isDineInAvailability && itemCount == position + 1 ||
            (isMenuAvailability && isDineInAvailability && itemCount == position + 1)) {
            VIEW_TYPE_DINING_RESERVATION
        } else {
            // Every other position, including all product rows, is a store item.
            VIEW_TYPE_STORE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return productSectionList.size
    }

    override fun getItemId(position: Int): Long {
        // The id follows the slot rather than the product, so it changes for a product whose
        // position changes.
        return position.toLong()
    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder to pick layout and holder.
         */
        const val VIEW_TYPE_STORE_ITEM = 0
        const val VIEW_TYPE_FOOD_AND_BEV = 1
        const val VIEW_TYPE_DINING_RESERVATION = 2
    }

    internal class StoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTextView: TextView = itemView.findViewById(R.id.commerce_list_textview)

        fun bind(label: String) {
            itemTextView.text = label
        }
    }

    internal class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class FoodAndBevViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: ConstraintLayout = itemView.findViewById(R.id.food_and_bev_order_dining_list_layout)
        /**
         * The cast throws when the holder is built if the inflated layout lacks this id.
         */
        private val imageView = itemView.findViewById<View>(R.id.order_layout_image) as ImageView
        private val textView = itemView.findViewById<View>(R.id.order_tv_description) as TextView
        private val actionTextView = itemView.findViewById<View>(R.id.order_tv_cta) as TextView
        fun bind(description: String, ctaString: String) {
            // Only this icon differs from ReserveDiningViewHolder, which uses the same layout and
            // ids.
            imageView.setImageResource(R.drawable.ic_fastfood_48)
            textView.text = description
            actionTextView.text = ctaString
        }
    }

    internal class ReserveDiningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: ConstraintLayout =
                itemView.findViewById(R.id.food_and_bev_order_dining_list_layout)
        private val imageView = itemView.findViewById<View>(R.id.order_layout_image) as ImageView
        private val textView = itemView.findViewById<View>(R.id.order_tv_description) as TextView
        private val actionTextView = itemView.findViewById<View>(R.id.order_tv_cta) as TextView
        fun bind(description: String, ctaString: String) {
            imageView.setImageResource(R.drawable.ic_dining)
            textView.text = description
            actionTextView.text = ctaString
        }
    }

    internal class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerTextView: TextView = itemView.findViewById(R.id.store_list_header_title)
    }

    /**
     * Pairs a row's header text with its product, and banner rows carry a Product built by its
     * no-argument constructor.
     */
    internal class ProductSection(val sectionName: String, val product: Product)
}
