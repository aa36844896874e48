/*
 * Draws section headers over RecyclerView rows. getItemOffsets reserves headerOffset pixels above
 * each row where isSectionStart is true. On each draw pass, onDrawOver inflates a header layout,
 * measures it to the list width and walks the visible children. It draws the header above a child
 * when the child's title differs from the previous child's or the child starts a section. With
 * sticky set, the header's top is clamped at 0, so a header whose row has scrolled partly off
 * stays pinned at the top.
 */
package welratec.flion.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.flion.databinding.LayStickyHeaderTripDetailBinding

class StickyItemDecorationTripDetail(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) :
    RecyclerView.ItemDecoration() {
    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // If the child's top is 20 and the header is 48 tall, the offset is -28. Sticky mode
        // clamps it to 0; otherwise the header is drawn at -28, partly off-screen.
        if (sticky) c.translate(
            0f,
            Math.max(0, child.top - headerView.height).toFloat()
        ) else c.translate(0f, (child.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun measureAndLayout(headerView: View, parent: ViewGroup) {
        // Width is fixed to the list width less its horizontal padding. Height is unspecified, so
        // the header takes its own natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            headerView.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerView.layoutParams.height
        )
        headerView.measure(childWidth, childHeight)
        // Laid out at the origin; drawHeader places it by translating the canvas.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The callback receives whatever position the adapter reports, including NO_POSITION (-1)
        // for rows being removed.
        val pos = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSectionStart(pos)) {
            outRect.top = headerOffset
        }
    }

    interface SectionCallback {
        fun isSectionStart(pos: Int): Boolean
        fun getSectionHeader(pos: Int): CharSequence
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layoutInflater = LayoutInflater.from(parent.context)
        // A fresh header view is inflated on every draw pass and reused for all visible children.
        val binding: LayStickyHeaderTripDetailBinding = LayStickyHeaderTripDetailBinding.inflate(layoutInflater, parent,false)
        measureAndLayout(binding.root, parent)
        val childCount = parent.childCount
        // Starting empty means the first visible child gets a header unless its title is empty and
        // it is not a section start.
        var previousHeader: CharSequence = ""
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val title = sectionCallback.getSectionHeader(pos)
            binding.sectionText.text = title
            if (previousHeader != title || sectionCallback.isSectionStart(pos)) {
                drawHeader(c, child, binding.root)
                previousHeader = title
            }
        }
    }
}
