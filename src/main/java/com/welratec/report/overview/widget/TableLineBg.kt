/*
 * Builds flat cell backgrounds whose edges show 1-pixel divider lines. Each of the six functions
 * stacks two plain rectangles in a LayerDrawable: the divider color fills the whole bounds at
 * index 0, and the background color at index 1 is inset by 1 pixel on chosen sides. The divider
 * shows only along those inset sides. Insets are raw pixels, so the lines stay one physical pixel
 * wide at any screen density.
 */
package com.welratec.report.overview.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

object TableLineBg {

    /**
     * Insets (0,1,1,0) expose the divider along the top and right edges. For 100x40 bounds, the
     * background spans x 0 to 99 and y 1 to 40.
     */
    fun createBottomLineDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        // Divider
        val divider: Drawable = ShapeDrawable(RectShape())
        (divider as ShapeDrawable).paint.color = dividerColor

        // Background
        var background: Drawable? = ShapeDrawable(RectShape())
        (background as ShapeDrawable).paint.color = backgroundColor


        // Layer order matters: index 0 is drawn first, so the divider sits underneath, and
        // swapping the layers would hide every line.
        val dividers = listOf(divider, background).toTypedArray()
        // Layer Drawable
        val layerDrawable = LayerDrawable(dividers)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 0, 1, 1, 0)
        return layerDrawable
    }

    /**
     * Produces exactly the same layers and insets as createBottomLineDrawable.
     */
    fun createBottomLineDrawableAlt(dividerColor: Int, backgroundColor: Int): Drawable {
        // Divider
        val divider: Drawable = ShapeDrawable(RectShape())
        (divider as ShapeDrawable).paint.color = dividerColor

        // Background
        var background: Drawable? = ShapeDrawable(RectShape())
        (background as ShapeDrawable).paint.color = backgroundColor

        val dividers = listOf(divider, background).toTypedArray()
        // Layer Drawable
        val layerDrawable = LayerDrawable(dividers)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 0, 1, 1, 0)
        return layerDrawable
    }

    /**
     * Insets (0,0,1,1) expose the divider along the right and bottom edges.
     */
    fun createRightLineDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        // Divider
        val divider: Drawable = ShapeDrawable(RectShape())
        (divider as ShapeDrawable).paint.color = dividerColor

        // Background
        var background: Drawable? = ShapeDrawable(RectShape())
        (background as ShapeDrawable).paint.color = backgroundColor

        val dividers: Array<Drawable> = listOf(divider, background).toTypedArray()
        // Layer Drawable
        val layerDrawable = LayerDrawable(dividers)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 0, 0, 1, 1)
        return layerDrawable
    }

    /**
     * Lines show on the right and bottom, and on the top too when isUpLine is true.
     */
    fun createBottomLineWithTopDrawable(
        dividerColor: Int,
        backgroundColor: Int,
        isUpLine: Boolean
    ): Drawable {
        // Divider
        val divider: Drawable = ShapeDrawable(RectShape())
        (divider as ShapeDrawable).paint.color = dividerColor

        // Background
        var background: Drawable? = ShapeDrawable(RectShape())
        (background as ShapeDrawable).paint.color = backgroundColor


        val dividers: Array<Drawable> = listOf(divider, background).toTypedArray()
        // Layer Drawable
        val layerDrawable = LayerDrawable(dividers)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 0, if (isUpLine) 1 else 0, 1, 1)
        return layerDrawable
    }

    /**
     * Insets (1,0,1,1) expose the divider on the left, right and bottom.
     */
    fun createLeftLineDrawable(dividerColor: Int, backgroundColor: Int): Drawable {
        // Divider
        val divider: Drawable = ShapeDrawable(RectShape())
        (divider as ShapeDrawable).paint.color = dividerColor

        // Background
        var background: Drawable? = ShapeDrawable(RectShape())
        (background as ShapeDrawable).paint.color = backgroundColor

        val dividers: Array<Drawable> = listOf(divider, background).toTypedArray()
        // Layer Drawable
        val layerDrawable = LayerDrawable(dividers)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 1, 0, 1, 1)
        return layerDrawable
    }

    /**
     * Lines show on the left, right and bottom, with a top line added when isUpLine is true.
     */
    fun createLeftLineWithTopDrawable(
        dividerColor: Int,
        backgroundColor: Int,
        isUpLine: Boolean
    ): Drawable {
        // Divider
        val divider: Drawable = ShapeDrawable(RectShape())
        (divider as ShapeDrawable).paint.color = dividerColor

        // Background
        var background: Drawable? = ShapeDrawable(RectShape())
        (background as ShapeDrawable).paint.color = backgroundColor

        val dividers: Array<Drawable> = listOf(divider, background).toTypedArray()
        // Layer Drawable
        val layerDrawable = LayerDrawable(dividers)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 1, if (isUpLine) 1 else 0, 1, 1)
        return layerDrawable
    }
}
