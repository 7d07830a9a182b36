/*
 * Stand-in for the sticky-header RecyclerView decoration (ca.barrenechea.header-decor), which no registry here
 * serves: only the members that program B calls. It draws, above the first item of each header group, the header
 * view that the adapter makes, and keeps the top group's header pinned.
 */
package ca.barrenechea.widget.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface StickyHeaderAdapter<T : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long
    fun onCreateHeaderViewHolder(parent: ViewGroup): T
    fun onBindHeaderViewHolder(viewholder: T, position: Int)
}

class StickyHeaderDecoration @JvmOverloads constructor(
    private val adapter: StickyHeaderAdapter<*>,
    private val renderInline: Boolean = false
) : RecyclerView.ItemDecoration() {

    companion object {
        const val NO_HEADER_ID = -1L
    }

    private val headers = HashMap<Long, RecyclerView.ViewHolder>()

    fun clearHeaderCache() = headers.clear()

    @Suppress("UNCHECKED_CAST")
    private fun header(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val id = adapter.getHeaderId(position)
        val typed = adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>
        val holder = headers.getOrPut(id) { typed.onCreateHeaderViewHolder(parent) }
        typed.onBindHeaderViewHolder(holder, position)
        val view = holder.itemView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return holder
    }

    private fun startsGroup(position: Int): Boolean =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != NO_HEADER_ID && startsGroup(position)) {
            outRect.set(0, if (renderInline) 0 else header(parent, position).itemView.height, 0, 0)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == NO_HEADER_ID) continue
            if (i == 0 || startsGroup(position)) {
                val view = header(parent, position).itemView
                // The pinned header of the first visible row stays at 0 even when the next group's
                // header reaches it. header-decor would push it up by the overlap; here the next
                // header is drawn over it instead.
                val top = if (i == 0) maxOf(0, child.top - view.height) else child.top - view.height
                canvas.save()
                canvas.translate(0f, top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
        }
    }
}
