/*
 * A floating action button the user can drag inside its parent view, which snaps to the nearest
 * edge when released. One touch listener tracks the finger, using raw screen coordinates plus an
 * offset taken at touch-down, and clamps each move to the parent's bounds. On release, a movement
 * under 10 pixels on both axes counts as a click. Otherwise the button animates to a 15-pixel
 * inset from the closest edge. The onItemClick callback reports true while a gesture is in
 * progress and false once a drag has ended.
 */
package welratec.flion.widget.movablebutton

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The !! makes a null context throw during construction.
 */
class MovableFloatingActionButton(context: Context?, attrs: AttributeSet?) : FloatingActionButton(context!!, attrs), View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Offsets between the view position and the touch-down point keep the grabbed spot under the
     * finger while dragging.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    var coordinatorLayout: CoordinatorLayout.LayoutParams? = null
    /**
     * Invoked with true on each down and move event, and with false only after a drag snaps; a
     * recognised click gets no false call.
     */
    var onItemClick: ((Boolean) -> Unit)? = null

    init {
        enableDragging()
    }

    private fun enableDragging() {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {

                onItemClick?.invoke(true)

                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // For example, view.x 100 with rawX 150 gives offsetX -50, so a later rawX of 300
                // places the view at x 250.
                offsetX = view.x - downRawX
                offsetY = view.y - downRawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                onItemClick?.invoke(true)

                val viewWidth = view.width
                val viewHeight = view.height

                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height

                // Clamped into the range 0 to parentWidth minus viewWidth. With a parent 400 wide
                // and a view 56 wide, 250 stays 250 and 380 becomes 344.
                var newX = motionEvent.rawX + offsetX
                newX = max(0f, newX) // Don't allow the FAB past the left hand side of the parent
                newX = min((parentWidth - viewWidth).toFloat(), newX) // Don't allow the FAB past the right hand side of the parent

                var newY = motionEvent.rawY + offsetY
                newY = max(0f, newY) // Don't allow the FAB past the top of the parent
                newY = min((parentHeight - viewHeight).toFloat(), newY) // Don't allow the FAB past the bottom of the parent

                // A zero-duration animation repositions the view at once on every move event.
                view.animate().x(newX).y(newY).setDuration(0).start()

                return true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // Both axes must move less than 10 pixels. If performClick returns false, the
                // gesture falls through to the snapping branch as if it were a drag.
                if (abs(upDX) < 10 && abs(upDY) < 10 && performClick()) {
                    return true
                } else {
                    val viewParent = view.parent as View
                    var newX = view.x
                    var newY = view.y
                    val topDiff = view.y - viewParent.top
                    val bottomDiff = viewParent.bottom - view.y
                    val leftDiff = view.x - viewParent.left
                    val rightDiff = viewParent.right - view.x
                    // Distances from each parent edge, compared below to choose whether to snap
                    // vertically or horizontally.
                    val closestDiff = minOf(topDiff, bottomDiff)

                    // Snap to the nearer horizontal edge when the button is closer to the top or bottom
                    if (minOf(leftDiff, rightDiff) > closestDiff) {
                        // The half-height test picks bottom or top, and the result is inset by 15
                        // pixels from that edge.
                        if (view.y > viewParent.height / 2) {
                            newY = (viewParent.bottom - view.height).toFloat()
                            newY = min((viewParent.height - view.height).toFloat(), newY) - 15f
                        } else {
                            newY = max(0f, viewParent.top.toFloat()) + 15f
                        }

                        // Along the snapped edge, x is pushed back to keep at least a 15-pixel gap
                        // from the side edges.
                        if (view.x + viewParent.left < 15)
                            newX = viewParent.left + 15f

                        if ((viewParent.right - view.x - view.width) < 15)
                            newX = viewParent.right - view.width - 15f
                    } else {
                        // The side edge is closer, so the half-width test picks right or left,
                        // inset by 15 pixels.
                        if (view.x > viewParent.width / 2) {
                            newX = (viewParent.right - view.width).toFloat()
                            newX = max(0f, newX) - 15f
                        } else {
                            newX = viewParent.left.toFloat()
                            newX = min((viewParent.width - view.width).toFloat(), newX) + 15f
                        }

                        // Along the snapped side, y is kept at least 15 pixels from the top and
                        // bottom edges.
                        if (view.y + viewParent.top < 15)
                            newY = viewParent.top + 15f

                        if ((viewParent.bottom - view.y - view.height) < 15)
                            newY = viewParent.bottom - view.height - 15f
                    }

                    // Unlike the instant moves while dragging, the snap animates over 400
                    // milliseconds.
                    view.animate().x(newX).y(newY).setDuration(400).start()

                    onItemClick?.invoke(false)
                }
            }
            else -> return super.onTouchEvent(motionEvent)
        }
        // Reached only after a drag-end snap, so the completed drag gesture is reported as not
        // consumed.
        return false
    }

    companion object
}
