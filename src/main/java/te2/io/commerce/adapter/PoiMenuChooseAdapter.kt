/*
 * Shows ApiPoiMenu entries as rows, each with a rounded image, a label and up to two tags. setData
 * replaces the list and redraws every row. Taps on a row pass through one debounce shared by the
 * whole adapter before the entry reaches poiClickListener.
 */
package te2.io.commerce.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.model.Tag
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import io.te2.poi.util.ImageUtils
import io.te2.poi.util.TagUtil
import io.te2.poi.view.CustomTagView
import te2.io.commerce.R

class PoiMenuChooseAdapter(val context: Context, private val poiClickListener: (ApiPoiMenu) -> (Unit), private val isThemePark: Boolean) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Created from the first parent's context on the first onCreateViewHolder call and reused
   * afterwards.
   */
  var inflater: LayoutInflater? = null
  private var poiMenuList: List<ApiPoiMenu> = emptyList()
  private val CLICK_TIME_INTERVAL: Long = 500
  /**
   * Starts at construction time, so a tap within 500 ms of creating the adapter is ignored too.
   */
  private var mLastClickTime: Long = System.currentTimeMillis()


  /**
   * Keeps the given list as is. notifyDataSetChanged rebinds every visible row.
   */
  fun setData(it: List<ApiPoiMenu>) {
    this.poiMenuList = it
    this.notifyDataSetChanged()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val inflater = inflater ?: LayoutInflater.from(parent.context).also { this.inflater = it }
    val view = inflater.inflate(R.layout.choose_menu_item, parent, false)
    return PoiMenuViewHolder(view)
  }

  override fun getItemCount(): Int {
    return poiMenuList.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder only creates PoiMenuViewHolder, so this check always passes for holders
    // this adapter created.
    if (holder is PoiMenuViewHolder) {
      val poiMenu = poiMenuList[position]
      // A null or empty image list gives a null URL. The placeholder drawable is passed along with
      // it.
      val imageUrl = poiMenu.images?.firstOrNull()?.src
      ImageUtils.loadRoundedImage(context, imageUrl, holder.poiMenuIV, R.drawable.img_placeholder_poi_marker)
      val tags = poiMenu.tags
      // A missing label shows as empty text.
      val poiMenuName = poiMenu.label ?: ""
      if (!tags.isNullOrEmpty()) {
        // Keeps at most the first two tags from the builder's order. For example, three preferred
        // tags show the first two, and none hides both tag views.
        val preferredTags = TagUtil.buildPreferredTags(tags).take(2)
        when (preferredTags.size) {
          1 -> holder.bind(poiMenuName, preferredTags[0], null)
          2 -> holder.bind(poiMenuName, preferredTags[0], preferredTags[1])
          else -> holder.bind(poiMenuName, null, null)
        }
      } else {
        holder.bind(poiMenuName, null, null)
      }
      // The listener is set again on every bind, so a recycled row reports the entry it now shows.
      holder.chooseMenuLayout.setOnClickListener {
        val currentClickTime = System.currentTimeMillis()
        // For example, with the last accepted tap at 1000 ms, a tap at 1300 ms is dropped.
        // mLastClickTime stays at 1000, so a tap at 1500 ms is accepted.
        if (currentClickTime - mLastClickTime < CLICK_TIME_INTERVAL) {
          return@setOnClickListener
        }
        mLastClickTime = currentClickTime
        poiClickListener(poiMenu)
      }
    }
  }

  /**
   * Only the layout and image view are public. The adapter sets the image and click listener
   * itself, and text and tags go through bind.
   */
  class PoiMenuViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    val chooseMenuLayout: ConstraintLayout = rootView.findViewById(R.id.choose_menu_item_layout)
    private val poiMenuTV: TextView = rootView.findViewById(R.id.poi_menu_title_text_view)
    val poiMenuIV: ImageView = rootView.findViewById(R.id.poi_menu_icon_image_view)
    private val poiMenuTag: CustomTagView = rootView.findViewById(R.id.poi_menu_custom_tag_view)
    private val poiMenuTagTwo: CustomTagView = rootView.findViewById(R.id.poi_menu_custom_tag_view_two)

    /**
     * A null tag hides its view, so a recycled row does not keep a tag from the item it
     * showed before.
     */
    fun bind(poiMenuName: String, tagOne: Tag?, tagTwo: Tag?) {
      poiMenuTV.text = poiMenuName
      if (tagOne != null) {
        poiMenuTag.visibility = View.VISIBLE
        poiMenuTag.setTagContent(tagOne)
      } else {
        poiMenuTag.visibility = View.GONE
      }
      if (tagTwo != null) {
        poiMenuTagTwo.visibility = View.VISIBLE
        poiMenuTagTwo.setTagContent(tagTwo)
      } else {
        poiMenuTagTwo.visibility = View.GONE
      }
    }
  }
}
