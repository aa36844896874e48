/*
 * Builds stoppage marker bitmaps for maps. getStoppageMarker inflates a layout and shows a flag
 * for start, end or continue labels, or the text for any other label. It renders the layout
 * through IconGenerator and, when called for the map, shrinks the result with scaleBitmap to a 20
 * dp box.
 */
package welratec.flion.extra

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import com.google.maps.android.ui.IconGenerator
import java.util.Locale
import welratec.flion.databinding.LayStoppageMarkerBinding
import welratec.startupvts.R

class MapHelper constructor(private val mContext: Context) {

    /**
     * Picks the limiting side by the box's shape, not the image's: a box wider than tall keeps its
     * full height, otherwise its full width. With a 60 px square box, a 120x60 icon (aspect 2)
     * becomes 60x30.
     */
    private fun scaleBitmap(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // Non-positive bounds skip scaling and return the original bitmap.
        if (maxHeight <= 0 || maxWidth <= 0) return image
        val aspectRatio = image.width.toFloat() / image.height.toFloat()
        val (w, h) = if (maxWidth.toFloat() / maxHeight.toFloat() > 1) {
            (maxHeight * aspectRatio).toInt() to maxHeight
        } else {
            maxWidth to (maxWidth / aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, w, h, true)
    }

    fun getStoppageMarker(label: String, isFromMap: Boolean): Bitmap {
        val generator = IconGenerator(mContext)
        val inflater = LayoutInflater.from(mContext)
        val markerBinding = LayStoppageMarkerBinding.inflate(inflater)

        // Matching ignores case in the default locale. Any other label, such as "3", is written
        // into the text view and no flag is set.
        when (label.lowercase(Locale.getDefault())) {
            "start" -> markerBinding.imgStoppage.setImageResource(R.drawable.start_flag)

            "end" -> markerBinding.imgStoppage.setImageResource(R.drawable.end_flag)

            "continue" -> markerBinding.imgStoppage.setImageResource(R.drawable.continue_flag)

            else -> markerBinding.tvLabel.text = label
        }
        generator.setContentView(markerBinding.root)
        generator.setBackground(null)
        if(isFromMap) {
            val icon = generator.makeIcon()
            return scaleBitmap(
                image = icon,
                Utility.dpToPixels(mContext, 20),
                Utility.dpToPixels(mContext, 20)
            )
        }
        return generator.makeIcon()
    }
}
